/*
 * Wraps the item_threepoints layout, a LinearLayout holding three LinearLayouts for the collect,
 * report and share entries. inflate creates the tree and passes its root to bind. bind looks up
 * the three entries by ID and returns a binding holding them, or throws naming the first entry it
 * could not find.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemThreepointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llShare;

  private ItemThreepointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.llCollect = llCollect;
    this.llReport = llReport;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreepointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreepointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. Attachment happens in the next step, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_threepoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreepointsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // The order is ll_collect, ll_report, ll_share. With ll_report and ll_share both absent, the
    // exception names ll_report only.
    missingId: {
      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // The root cast throws ClassCastException instead of the missing-view message if the root is
      // not a LinearLayout.
      return new ItemThreepointsBinding((LinearLayout) rootView, llCollect, llReport, llShare);
    }
    // id is definitely assigned here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
