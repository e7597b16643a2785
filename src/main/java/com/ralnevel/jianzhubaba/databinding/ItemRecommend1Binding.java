/*
 * Binds the item_recommend_1 layout to typed fields. inflate builds the view tree, adds it to the
 * parent only when asked, and hands the root to bind. bind looks up the hot and image views by id
 * and wraps them together with the ConstraintLayout root. A missing view makes bind throw a
 * NullPointerException naming it, so callers get either a fully filled binding or an exception.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemRecommend1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hot;

  @NonNull
  public final ImageView image;

  private ItemRecommend1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout hot,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.hot = hot;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommend1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommend1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Attaching
    // happens below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommend1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in field order, so if both views are absent the error names hot rather than
    // image.
    missingId: {
      id = R.id.hot;
      LinearLayout hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemRecommend1Binding((ConstraintLayout) rootView, hot, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
