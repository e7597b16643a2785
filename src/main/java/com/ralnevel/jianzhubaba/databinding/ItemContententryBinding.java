/*
 * Binds the item_contententry layout's image and title views, plus the root itself, to fields.
 * inflate builds the layout and delegates to bind. bind looks up img and then title, and throws a
 * NullPointerException naming the first one that is missing. The root is taken as serve without
 * any lookup.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.EatFoodyTextView;

public final class ItemContententryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout serve;

  @NonNull
  public final EatFoodyTextView title;

  private ItemContententryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout serve, @NonNull EatFoodyTextView title) {
    this.rootView = rootView;
    this.img = img;
    this.serve = serve;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContententryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContententryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contententry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContententryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // serve is the root view itself, so serve and rootView refer to the same ConstraintLayout
      // and this step never breaks to the missing-ID path.
      ConstraintLayout serve = (ConstraintLayout) rootView;

      id = R.id.title;
      // The assignment casts the result to EatFoodyTextView, so a view of another type under this
      // ID throws ClassCastException instead of the missing-ID exception.
      EatFoodyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemContententryBinding((ConstraintLayout) rootView, img, serve, title);
    }
    // id holds whichever of img or title was looked up last, so the message names the absent one;
    // if both are absent, it names img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
