/*
 * Wraps an inflated layout_item_comment_r view tree so callers can reach its LinearLayout root and
 * six child views (a CheckBox, an ImageView and four TextViews) through final fields, without
 * repeated lookups. Either inflate method builds the tree from the layout and hands it to bind, or
 * a caller passes an existing tree straight to bind. bind resolves each child by id and constructs
 * the binding only once all six are found; otherwise it throws, naming the first id it could not
 * find.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LayoutItemCommentRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkZhankai;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView startTime;

  private LayoutItemCommentRBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkZhankai, @NonNull TextView describe, @NonNull ImageView ivDelete,
      @NonNull TextView projectName, @NonNull TextView region, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.checkZhankai = checkZhankai;
    this.describe = describe;
    this.ivDelete = ivDelete;
    this.projectName = projectName;
    this.region = region;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommentRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommentRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets parent supply layout params while
    // the call still returns the layout root rather than parent. Attaching is then done by hand,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_comment_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommentRBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the block below reports exactly
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.check_zhankai;
      CheckBox checkZhankai = rootView.findViewById(id);
      if (checkZhankai == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutItemCommentRBinding((LinearLayout) rootView, checkZhankai, describe,
          ivDelete, projectName, region, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
