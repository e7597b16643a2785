/*
 * Binds the views of the fragment_mine_getcode layout, whose root is a LinearLayout, to typed
 * final fields so callers can reach them without repeated lookups. Callers either use inflate,
 * which builds the view tree and hands it to bind, or call bind on a tree they already inflated.
 * bind looks up ten ids under the root and creates an instance only when every one is found. The
 * private constructor sets each field once, so a binding keeps pointing at the same view objects
 * for as long as it lives.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineGetcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * The root view itself rather than a looked-up child, so gen and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWenben;

  private FragmentMineGetcodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout gen, @NonNull LinearLayout ll, @NonNull Toolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvPhone, @NonNull TextView tvTime, @NonNull TextView tvWenben) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.gen = gen;
    this.ll = ll;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvWenben = tvWenben;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineGetcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineGetcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. Passing parent
    // still lets the inflater build layout params that suit that container. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_getcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGetcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that failed.
    // When several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.et_input;
      // findViewById searches the root and all its descendants. An id that exists but belongs to
      // another view type fails this assignment with ClassCastException, not with the missing-view
      // error.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout, before any later
      // lookup runs.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wenben;
      TextView tvWenben = rootView.findViewById(id);
      if (tvWenben == null) {
        break missingId;
      }

      return new FragmentMineGetcodeBinding((LinearLayout) rootView, etInput, gen, ll, toolbar, tv1,
          tv2, tv3, tv4, tvPhone, tvTime, tvWenben);
    }
    // Reached only through a break. getResourceName renders the id as "package:type/entry"; for
    // example, a missing tv_phone gives a message ending in ":id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
