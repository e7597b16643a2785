/*
 * Binds layout item_qiye_type: a ConstraintLayout root that must contain a RecyclerView with ID
 * rv_popup. inflate creates the tree and hands it to bind. bind throws a NullPointerException
 * naming that ID if it is absent, and otherwise wraps the root and the list view.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemQiyeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is held here; any adapter or layout manager has to be set on it by the caller.
   */
  @NonNull
  public final RecyclerView rvPopup;

  private ItemQiyeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPopup) {
    this.rootView = rootView;
    this.rvPopup = rvPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQiyeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQiyeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout parameters; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_qiye_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQiyeTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.rv_popup;
      RecyclerView rvPopup = rootView.findViewById(id);
      if (rvPopup == null) {
        break missingId;
      }

      // The root is cast only at this point, after the lookup succeeds, so a root of another type
      // throws ClassCastException only when the RecyclerView is present.
      return new ItemQiyeTypeBinding((ConstraintLayout) rootView, rvPopup);
    }
    // Reached only when rv_popup is missing, and id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
