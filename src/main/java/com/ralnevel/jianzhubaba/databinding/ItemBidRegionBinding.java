/*
 * Binds one item_bid_region layout to its single RadioButton child. The LinearLayout root also
 * serves as the cardview field. inflate creates the tree and passes it to bind, which resolves the
 * radio button by ID and throws a NullPointerException naming it if it is absent.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemBidRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final RadioButton tvPopupQylx;

  private ItemBidRegionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardview,
      @NonNull RadioButton tvPopupQylx) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.tvPopupQylx = tvPopupQylx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own root. Adding it afterwards requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardview is the root cast directly, and this cast runs before any ID lookup. A root that
      // is not a LinearLayout therefore fails with ClassCastException even if tv_popup_qylx
      // exists.
      LinearLayout cardview = (LinearLayout) rootView;

      id = R.id.tv_popup_qylx;
      RadioButton tvPopupQylx = rootView.findViewById(id);
      if (tvPopupQylx == null) {
        break missingId;
      }

      return new ItemBidRegionBinding((LinearLayout) rootView, cardview, tvPopupQylx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
