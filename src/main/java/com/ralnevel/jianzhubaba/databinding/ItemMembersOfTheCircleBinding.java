/*
 * Holds typed references to the child views of one inflated layout whose root is a LinearLayout.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up each
 * child by ID and builds an instance only when every child is found. A missing child ends in an
 * exception naming that ID. The same root object backs both getRoot and the ll field.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemMembersOfTheCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAttention;

  @NonNull
  public final TextView dynamic;

  @NonNull
  public final TextView fans;

  @NonNull
  public final ImageView imgAttention;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, and only after every view lookup has returned
   * non-null.
   */
  private ItemMembersOfTheCircleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAttention, @NonNull TextView dynamic, @NonNull TextView fans,
      @NonNull ImageView imgAttention, @NonNull LinearLayout ll, @NonNull TextView tvAttention,
      @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addAttention = addAttention;
    this.dynamic = dynamic;
    this.fans = fans;
    this.imgAttention = imgAttention;
    this.ll = ll;
    this.tvAttention = tvAttention;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersOfTheCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersOfTheCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root receives
    // layout params that fit it, and attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.item_members_of_the_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersOfTheCircleBinding bind(@NonNull View rootView) {
    // id holds the ID of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    // Each break skips the constructor call and jumps to the error path after this block. Lookups
    // run in a fixed order, so when several views are missing only the first in that order is
    // reported.
    missingId: {
      id = R.id.add_attention;
      LinearLayout addAttention = rootView.findViewById(id);
      if (addAttention == null) {
        break missingId;
      }

      id = R.id.dynamic;
      TextView dynamic = rootView.findViewById(id);
      if (dynamic == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.img_attention;
      ImageView imgAttention = rootView.findViewById(id);
      if (imgAttention == null) {
        break missingId;
      }

      // The root itself serves as ll and needs no lookup. This cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemMembersOfTheCircleBinding((LinearLayout) rootView, addAttention, dynamic, fans,
          imgAttention, ll, tvAttention, userImg, userName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
