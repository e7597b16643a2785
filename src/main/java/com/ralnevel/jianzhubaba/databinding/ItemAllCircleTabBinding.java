/*
 * Binds one item_all_circle_tab layout: a ConstraintLayout root holding an indicator TextView and
 * a CheckBox. The inflate overloads create the tree and pass it to bind, which looks up both
 * children by ID. If either is absent, bind throws an exception naming it.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemAllCircleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final CheckBox tvPopupQylx;

  private ItemAllCircleTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicator, @NonNull CheckBox tvPopupQylx) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvPopupQylx = tvPopupQylx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root. When attachToParent is true
    // the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_all_circle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCircleTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the first missing ID. indicator is
    // checked before tv_popup_qylx.
    missingId: {
      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_popup_qylx;
      CheckBox tvPopupQylx = rootView.findViewById(id);
      if (tvPopupQylx == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when both children were found.
      return new ItemAllCircleTabBinding((ConstraintLayout) rootView, indicator, tvPopupQylx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
