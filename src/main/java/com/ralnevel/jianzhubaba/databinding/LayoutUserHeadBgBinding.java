/*
 * Wraps the user head background layout, rooted at a DisInterceptNestedScrollView, as a
 * ViewBinding that exposes an ImageView and a LinearLayout. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves both children by id, then either constructs the
 * binding or throws for the first one missing.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.DisInterceptNestedScrollView;

public final class LayoutUserHeadBgBinding implements ViewBinding {
  @NonNull
  private final DisInterceptNestedScrollView rootView;

  @NonNull
  public final ImageView ucZoomiv;

  @NonNull
  public final LinearLayout userHeadContainer;

  private LayoutUserHeadBgBinding(@NonNull DisInterceptNestedScrollView rootView,
      @NonNull ImageView ucZoomiv, @NonNull LinearLayout userHeadContainer) {
    this.rootView = rootView;
    this.ucZoomiv = ucZoomiv;
    this.userHeadContainer = userHeadContainer;
  }

  @Override
  @NonNull
  public DisInterceptNestedScrollView getRoot() {
    // Returns the scroll view root rather than a LinearLayout, so a caller that adds it to a
    // parent adds the whole scrolling container.
    return rootView;
  }

  @NonNull
  public static LayoutUserHeadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHeadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is only added afterwards,
    // so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.layout_user_head_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHeadBgBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.uc_zoomiv;
      ImageView ucZoomiv = rootView.findViewById(id);
      if (ucZoomiv == null) {
        break missingId;
      }

      id = R.id.user_head_container;
      LinearLayout userHeadContainer = rootView.findViewById(id);
      if (userHeadContainer == null) {
        break missingId;
      }

      // rootView must be the DisInterceptNestedScrollView root of this layout, so binding a child
      // view or another layout fails on this cast.
      return new LayoutUserHeadBgBinding((DisInterceptNestedScrollView) rootView, ucZoomiv,
          userHeadContainer);
    }
    // If uc_zoomiv is missing, the block exits before user_head_container is checked, so the
    // message names uc_zoomiv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
