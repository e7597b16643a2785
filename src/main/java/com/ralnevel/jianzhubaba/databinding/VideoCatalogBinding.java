/*
 * View binding for the video catalogue layout: a LinearLayout root holding a RecyclerView rv and a
 * TextView tab. bind looks both up by id and fails fast with the resource name of the first one
 * not found, and inflate delegates to it.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class VideoCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tab;

  private VideoCatalogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tab) {
    this.rootView = rootView;
    this.rv = rv;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCatalogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block records in id the view being looked up, so a break out of it reports
    // exactly which view was absent; for example, a layout with no tab view produces a message
    // naming R.id.tab.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast assumes the layout's root is a
      // LinearLayout.
      return new VideoCatalogBinding((LinearLayout) rootView, rv, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
