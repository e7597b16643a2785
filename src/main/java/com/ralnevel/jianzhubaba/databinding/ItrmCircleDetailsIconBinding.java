/*
 * Binds the itrm_circle_details_icon layout, a ConstraintLayout root with one ImageView, to typed
 * fields. inflate creates the tree and hands it to bind, which reuses the root as cl and looks up
 * the icon by id.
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

public final class ItrmCircleDetailsIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView icon;

  private ItrmCircleDetailsIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cl = cl;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItrmCircleDetailsIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItrmCircleDetailsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind gets the layout root. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.itrm_circle_details_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItrmCircleDetailsIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl is the root itself, so it is cast rather than found and cannot be missing. Only icon
      // can lead to the error path.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new ItrmCircleDetailsIconBinding((ConstraintLayout) rootView, cl, icon);
    }
    // Here id always holds R.id.icon, the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
