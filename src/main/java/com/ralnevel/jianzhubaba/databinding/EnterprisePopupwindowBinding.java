/*
 * Wraps the enterprise_popupwindow layout, a ConstraintLayout root with one MaxHeightRecyclerView
 * beneath it. Both inflate overloads inflate the layout and pass it to bind. bind performs the
 * single lookup and either returns the binding or throws a NullPointerException naming rv_popup.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

public final class EnterprisePopupwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPopup;

  private EnterprisePopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView rvPopup) {
    this.rootView = rootView;
    this.rvPopup = rvPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterprisePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterprisePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and joins parent only through the explicit addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.enterprise_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterprisePopupwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id still set.
    int id;
    missingId: {
      // With one required view, rv_popup is the only id bind can ever report as missing.
      id = R.id.rv_popup;
      MaxHeightRecyclerView rvPopup = rootView.findViewById(id);
      if (rvPopup == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException after the lookup succeeds.
      return new EnterprisePopupwindowBinding((ConstraintLayout) rootView, rvPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
