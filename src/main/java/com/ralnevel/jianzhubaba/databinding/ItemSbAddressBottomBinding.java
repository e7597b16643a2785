/*
 * Binds the item_sb_address_bottom layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree, adds it to a parent only on request, then calls bind. bind either returns both
 * views or throws a NullPointerException naming the missing list id.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemSbAddressBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyList;

  private ItemSbAddressBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyList) {
    this.rootView = rootView;
    this.rcyList = rcyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbAddressBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbAddressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_sb_address_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbAddressBottomBinding bind(@NonNull View rootView) {
    // rcyList is the only required child, so a single lookup decides success.
    int id = R.id.rcyList;
    RecyclerView rcyList = rootView.findViewById(id);
    if (rcyList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout, otherwise it throws
    // ClassCastException.
    return new ItemSbAddressBottomBinding((LinearLayout) rootView, rcyList);
  }
}
