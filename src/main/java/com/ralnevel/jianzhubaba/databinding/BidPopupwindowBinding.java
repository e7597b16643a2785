/*
 * Binds the bid_popupwindow layout: a ConstraintLayout root with a MaxHeightRecyclerView list and
 * an AppCompatTextView total. inflate produces the tree, and bind resolves rv_popup, then total,
 * by id, throwing a NullPointerException that names the first id it cannot find.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

public final class BidPopupwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPopup;

  @NonNull
  public final AppCompatTextView total;

  private BidPopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView rvPopup, @NonNull AppCompatTextView total) {
    this.rootView = rootView;
    this.rvPopup = rvPopup;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bid_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidPopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_popup;
      MaxHeightRecyclerView rvPopup = rootView.findViewById(id);
      if (rvPopup == null) {
        break missingId;
      }

      // Reached only when rv_popup was found, so a missing total is reported under the total id.
      id = R.id.total;
      AppCompatTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new BidPopupwindowBinding((ConstraintLayout) rootView, rvPopup, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
