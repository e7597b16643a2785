/*
 * Binds layout item_popup_bid, whose root is a LinearLayout holding one required TextView. inflate
 * creates the tree and passes it to bind. bind checks the single child and either throws a
 * NullPointerException naming its ID or builds the binding.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemPopupBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final TextView tvPopupQylx;

  private ItemPopupBidBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardview,
      @NonNull TextView tvPopupQylx) {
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
  public static ItemPopupBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added manually below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_popup_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBidBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // A cast of the root rather than a search, so it cannot be missing but throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout cardview = (LinearLayout) rootView;

      id = R.id.tv_popup_qylx;
      TextView tvPopupQylx = rootView.findViewById(id);
      if (tvPopupQylx == null) {
        break missingId;
      }

      return new ItemPopupBidBinding((LinearLayout) rootView, cardview, tvPopupQylx);
    }
    // Reached only through the break, with id still set to R.id.tv_popup_qylx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
