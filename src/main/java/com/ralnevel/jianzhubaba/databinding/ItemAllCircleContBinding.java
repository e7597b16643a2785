/*
 * Holds direct references to the views of one item_all_circle_cont layout so callers need no
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind can also
 * wrap a tree inflated elsewhere: it finds each required child by ID and throws if any is absent.
 * The root and cl refer to the same ConstraintLayout.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemAllCircleContBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final CheckBox addJoin;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView pnum;

  @NonNull
  public final TextView title;

  private ItemAllCircleContBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull CheckBox addJoin, @NonNull ConstraintLayout cl, @NonNull CardView cvHead,
      @NonNull ImageView img, @NonNull TextView pnum, @NonNull TextView title) {
    this.rootView = rootView;
    this.about = about;
    this.addJoin = addJoin;
    this.cl = cl;
    this.cvHead = cvHead;
    this.img = img;
    this.pnum = pnum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCircleContBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to derive the root's layout
    // params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCircleContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root rather than the parent that
    // an attaching inflate would return. The view is added afterwards, so passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_all_circle_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCircleContBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing ID for the message below.
    // The checks run in the order about, add_join, cv_head, img, pnum, title.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.add_join;
      CheckBox addJoin = rootView.findViewById(id);
      if (addJoin == null) {
        break missingId;
      }

      // cl is the root itself, so no lookup is made for it. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException, not the missing-ID error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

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

      id = R.id.pnum;
      TextView pnum = rootView.findViewById(id);
      if (pnum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemAllCircleContBinding((ConstraintLayout) rootView, about, addJoin, cl, cvHead,
          img, pnum, title);
    }
    // getResourceName returns the full package:type/entry name, so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
