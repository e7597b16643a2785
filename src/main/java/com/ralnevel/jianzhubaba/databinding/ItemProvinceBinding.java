/*
 * Binds layout item_province: a LinearLayout root and a RadioButton under ID tv_popup_qylx.
 * inflate creates the tree and delegates to bind, which checks that one child and throws a
 * NullPointerException naming the ID if it is absent.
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

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final RadioButton tvPopupQylx;

  private ItemProvinceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardview,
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
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // The root doubles as cardview, so getRoot and cardview return the same object.
      LinearLayout cardview = (LinearLayout) rootView;

      id = R.id.tv_popup_qylx;
      RadioButton tvPopupQylx = rootView.findViewById(id);
      if (tvPopupQylx == null) {
        break missingId;
      }

      return new ItemProvinceBinding((LinearLayout) rootView, cardview, tvPopupQylx);
    }
    // id can only be R.id.tv_popup_qylx here, the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
