/*
 * Holds typed references to the views of the item_circle_tab layout, whose root is a
 * ConstraintLayout. inflate creates the views and passes the root to bind. bind finds each of the
 * five required children by id and builds the binding, or throws naming the first one that is
 * missing.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemCircleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView isadd;

  @NonNull
  public final TextView renshu;

  @NonNull
  public final TextView title;

  private ItemCircleTabBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvHead,
      @NonNull ImageView img, @NonNull TextView isadd, @NonNull TextView renshu,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.img = img;
    this.isadd = isadd;
    this.renshu = renshu;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the inflated root; when attachToParent is true the
    // root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that a break leaves it holding the id of the first absent
    // view; cv_head is checked first, so a layout lacking several views reports cv_head.
    missingId: {
      id = R.id.cv_head;
      CardView cvHead = rootView.findViewById(id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.isadd;
      TextView isadd = rootView.findViewById(id);
      if (isadd == null) {
        break missingId;
      }

      id = R.id.renshu;
      TextView renshu = rootView.findViewById(id);
      if (renshu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCircleTabBinding((ConstraintLayout) rootView, cvHead, img, isadd, renshu,
          title);
    }
    // Only reached by a break; the resource name of the missing id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
