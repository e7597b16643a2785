/*
 * Binds a layout_item_comment_l view tree rooted in a ConstraintLayout and exposes two required
 * text views found by id. clHead is the root itself, so it and getRoot() return the same object.
 * inflate optionally attaches the new root to a parent and then calls bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LayoutItemCommentLBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView years;

  private LayoutItemCommentLBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull TextView day, @NonNull TextView years) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.day = day;
    this.years = years;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommentLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommentLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_comment_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommentLBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before any id is stored. Because no break comes before the first id
      // assignment, id is always set when the failure path reads it.
      ConstraintLayout clHead = (ConstraintLayout) rootView;

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.years;
      TextView years = rootView.findViewById(id);
      if (years == null) {
        break missingId;
      }

      // Reached only when both day and years were found; the root is passed twice, as rootView and
      // as clHead.
      return new LayoutItemCommentLBinding((ConstraintLayout) rootView, clHead, day, years);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
