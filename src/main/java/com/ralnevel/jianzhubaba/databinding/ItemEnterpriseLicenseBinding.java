/*
 * Binds the item_enterprise_license layout, a ConstraintLayout root with two ImageViews, to
 * fields. inflate builds the layout and calls bind. bind takes cl as the root itself, then looks
 * up delete and img in that order. It throws a NullPointerException naming the first of these that
 * is missing.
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

public final class ItemEnterpriseLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  private ItemEnterpriseLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView delete, @NonNull ImageView img) {
    this.rootView = rootView;
    this.cl = cl;
    this.delete = delete;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is done separately, so attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_enterprise_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl is the root, with no lookup, so cl and rootView refer to the same ConstraintLayout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // delete is checked before img; if both are missing, id still holds R.id.delete when the
      // break happens, so the message names delete.
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new ItemEnterpriseLicenseBinding((ConstraintLayout) rootView, cl, delete, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
