/*
 * Gives typed, non-null references to the four views of the fragment_nickname layout: an EditText,
 * an ImageView and two TextViews. inflate creates the tree and may attach it, and bind looks up
 * each ID. bind then calls the private constructor or throws NullPointerException naming the first
 * absent view.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView preserve;

  @NonNull
  public final TextView title;

  private FragmentNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView fanhui, @NonNull TextView preserve, @NonNull TextView title) {
    this.rootView = rootView;
    this.et = et;
    this.fanhui = fanhui;
    this.preserve = preserve;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attachment; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_nickname, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is et, fanhui, preserve, title. The first null breaks out, so the error names that
    // view even if later ones are missing too.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.preserve;
      TextView preserve = rootView.findViewById(id);
      if (preserve == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, so a root of another type gives
      // ClassCastException, not the missing-view error.
      return new FragmentNicknameBinding((LinearLayout) rootView, et, fanhui, preserve, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
