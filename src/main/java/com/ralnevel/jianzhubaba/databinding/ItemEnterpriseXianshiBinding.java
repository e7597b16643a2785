/*
 * Binds the item_enterprise_xianshi layout, a ConstraintLayout root with one ImageView, to fields.
 * inflate builds the layout and calls bind. bind takes cl as the root itself and looks up img,
 * throwing a NullPointerException with img's resource name if it is absent.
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

public final class ItemEnterpriseXianshiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView img;

  private ItemEnterpriseXianshiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView img) {
    this.rootView = rootView;
    this.cl = cl;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseXianshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseXianshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is only attached through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_enterprise_xianshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseXianshiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl is the root itself, so this step does no lookup and fails only through the cast if the
      // root is not a ConstraintLayout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new ItemEnterpriseXianshiBinding((ConstraintLayout) rootView, cl, img);
    }
    // The single break follows the assignment of R.id.img, so the reported name is always img's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
