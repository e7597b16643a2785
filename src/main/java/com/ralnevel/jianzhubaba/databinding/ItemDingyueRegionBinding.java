/*
 * Binds the item_dingyue_region layout, a LinearLayout root with one TextView, to fields. inflate
 * builds the layout and calls bind. bind takes cardview as the root itself and looks up only tv,
 * throwing a NullPointerException with tv's resource name when it is absent.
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

public final class ItemDingyueRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final TextView tv;

  private ItemDingyueRegionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardview,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDingyueRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDingyueRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built from parent, but attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dingyue_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDingyueRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardview is the root, so the cast is the only way this step can fail. The only break comes
      // after id is set to R.id.tv, so the message always names tv.
      LinearLayout cardview = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemDingyueRegionBinding((LinearLayout) rootView, cardview, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
