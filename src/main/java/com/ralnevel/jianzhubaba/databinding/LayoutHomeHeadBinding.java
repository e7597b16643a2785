/*
 * Binds a layout_home_head view tree whose root is a DisInterceptNestedScrollView, exposing a text
 * view and an image view found by id. inflate delegates to bind after optionally adding the root
 * to a parent. bind checks the two ids in order and throws a NullPointerException naming the first
 * missing one. middleLayout is not looked up by id: it is the root itself, so it and getRoot()
 * return the same object.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.DisInterceptNestedScrollView;

public final class LayoutHomeHeadBinding implements ViewBinding {
  @NonNull
  private final DisInterceptNestedScrollView rootView;

  @NonNull
  public final AppCompatTextView fragUcMsgTv;

  @NonNull
  public final AppCompatImageView fragUcNicknameTv;

  /**
   * Always the same instance as rootView, set from the root in bind rather than by a child lookup.
   */
  @NonNull
  public final DisInterceptNestedScrollView middleLayout;

  private LayoutHomeHeadBinding(@NonNull DisInterceptNestedScrollView rootView,
      @NonNull AppCompatTextView fragUcMsgTv, @NonNull AppCompatImageView fragUcNicknameTv,
      @NonNull DisInterceptNestedScrollView middleLayout) {
    this.rootView = rootView;
    this.fragUcMsgTv = fragUcMsgTv;
    this.fragUcNicknameTv = fragUcNicknameTv;
    this.middleLayout = middleLayout;
  }

  @Override
  @NonNull
  public DisInterceptNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params; the
    // explicit addView below attaches only when requested.
    View root = inflater.inflate(R.layout.layout_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frag_uc_msg_tv;
      AppCompatTextView fragUcMsgTv = rootView.findViewById(id);
      if (fragUcMsgTv == null) {
        break missingId;
      }

      id = R.id.frag_uc_nickname_tv;
      AppCompatImageView fragUcNicknameTv = rootView.findViewById(id);
      if (fragUcNicknameTv == null) {
        break missingId;
      }

      // The root view is reused here and no child is searched for, so this step cannot take the
      // missing-id path; a root of another type fails instead with ClassCastException.
      DisInterceptNestedScrollView middleLayout = (DisInterceptNestedScrollView) rootView;

      return new LayoutHomeHeadBinding((DisInterceptNestedScrollView) rootView, fragUcMsgTv,
          fragUcNicknameTv, middleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
