/*
 * Binds the views of the fragment_mine_certification layout to typed final fields, so callers
 * never look them up themselves. Either inflate overload builds the view tree and passes it to
 * bind. A caller that already has an inflated tree can call bind directly. bind finds each
 * required child by id in a fixed order and only then calls the private constructor, so it throws
 * rather than return a partly filled binding. The root must be a LinearLayout, reachable through
 * both getRoot and the gen field.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineCertificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object as gen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clCellPhoneNumber;

  @NonNull
  public final LinearLayout clRealName;

  @NonNull
  public final AppCompatImageView fan;

  @NonNull
  public final ImageView fanhui;

  /**
   * Never looked up by id: bind fills it by casting the root view, so it always refers to the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final AppCompatEditText imgCellPhoneNumber;

  @NonNull
  public final AppCompatEditText imgRealName;

  @NonNull
  public final LinearLayout imgShengfen;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final AppCompatButton putin;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvShenfen;

  @NonNull
  public final AppCompatImageView zhen;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentMineCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCellPhoneNumber, @NonNull LinearLayout clRealName,
      @NonNull AppCompatImageView fan, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull AppCompatEditText imgCellPhoneNumber, @NonNull AppCompatEditText imgRealName,
      @NonNull LinearLayout imgShengfen, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull AppCompatButton putin, @NonNull TextView title, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tvShenfen,
      @NonNull AppCompatImageView zhen) {
    this.rootView = rootView;
    this.clCellPhoneNumber = clCellPhoneNumber;
    this.clRealName = clRealName;
    this.fan = fan;
    this.fanhui = fanhui;
    this.gen = gen;
    this.imgCellPhoneNumber = imgCellPhoneNumber;
    this.imgRealName = imgRealName;
    this.imgShengfen = imgShengfen;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.putin = putin;
    this.title = title;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvShenfen = tvShenfen;
    this.zhen = zhen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentMineCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mine_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids; findViewById checks the view itself
   * first, then its descendants.
   */
  @NonNull
  public static FragmentMineCertificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in field order, and the first absent one ends the search. For example, if
      // cl_cell_phone_number is found but cl_real_name is not, id stays R.id.cl_real_name and fan
      // through zhen are never looked up.
      id = R.id.cl_cell_phone_number;
      LinearLayout clCellPhoneNumber = rootView.findViewById(id);
      if (clCellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cl_real_name;
      LinearLayout clRealName = rootView.findViewById(id);
      if (clRealName == null) {
        break missingId;
      }

      id = R.id.fan;
      AppCompatImageView fan = rootView.findViewById(id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view exception, after the four earlier lookups have succeeded.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.img_cell_phone_number;
      AppCompatEditText imgCellPhoneNumber = rootView.findViewById(id);
      if (imgCellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_real_name;
      AppCompatEditText imgRealName = rootView.findViewById(id);
      if (imgRealName == null) {
        break missingId;
      }

      id = R.id.img_shengfen;
      LinearLayout imgShengfen = rootView.findViewById(id);
      if (imgShengfen == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.putin;
      AppCompatButton putin = rootView.findViewById(id);
      if (putin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_shenfen;
      AppCompatTextView tvShenfen = rootView.findViewById(id);
      if (tvShenfen == null) {
        break missingId;
      }

      id = R.id.zhen;
      AppCompatImageView zhen = rootView.findViewById(id);
      if (zhen == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new FragmentMineCertificationBinding((LinearLayout) rootView, clCellPhoneNumber,
          clRealName, fan, fanhui, gen, imgCellPhoneNumber, imgRealName, imgShengfen, ll1, ll2,
          putin, title, tv1, tv3, tvShenfen, zhen);
    }
    // Reached only through a break, so id holds one of this layout's R.id constants, and
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
