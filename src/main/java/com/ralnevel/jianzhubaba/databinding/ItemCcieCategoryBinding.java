/*
 * Binds the item_ccie_category layout, whose root is itself a Button. The only exposed view,
 * tvPopupQylx, is the same object that getRoot returns. bind performs no ID lookups; it only
 * checks for null and casts the given view.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemCcieCategoryBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button tvPopupQylx;

  private ItemCcieCategoryBinding(@NonNull Button rootView, @NonNull Button tvPopupQylx) {
    this.rootView = rootView;
    this.tvPopupQylx = tvPopupQylx;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCcieCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCcieCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the Button itself, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ccie_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCcieCategoryBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast. A non-null view that is
    // not a Button fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button tvPopupQylx = (Button) rootView;

    return new ItemCcieCategoryBinding((Button) rootView, tvPopupQylx);
  }
}
