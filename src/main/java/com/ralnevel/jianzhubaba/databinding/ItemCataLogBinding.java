/*
 * Binds one item_cata_log layout: a LinearLayout root, returned by getRoot and also exposed as ll,
 * holding a headline TextView and an ImageView. inflate builds the tree and passes it to bind.
 * bind looks up the two children by ID and throws, naming the first one that is absent.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemCataLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout ll;

  private ItemCataLogBinding(@NonNull LinearLayout rootView, @NonNull TextView headline,
      @NonNull ImageView img, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.headline = headline;
    this.img = img;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCataLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCataLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's root. The manual addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cata_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCataLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run headline then img, and id is set before each one. A layout missing both views
      // therefore reports headline.
      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // ll needs no lookup because it is the root. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;

      return new ItemCataLogBinding((LinearLayout) rootView, headline, img, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
