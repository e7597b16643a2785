/*
 * Binds the layout_fragment_region layout to typed fields. The layout is a LinearLayout root with
 * confirm and title TextViews, an ImageView and two RecyclerViews for city and province. inflate
 * builds the tree and passes its root to bind, which finds each child by id and throws when one is
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LayoutFragmentRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView title;

  private LayoutFragmentRegionBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView fanhui, @NonNull RecyclerView rvCity, @NonNull RecyclerView rvProvince,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.fanhui = fanhui;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind works on the layout root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentRegionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order confirm, fanhui, rv_city, rv_province, title. id is set before
    // each, so the first absent view is the one named in the exception.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutFragmentRegionBinding((LinearLayout) rootView, confirm, fanhui, rvCity,
          rvProvince, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with rv_province missing, id is R.id.rv_province and its full resource name
    // follows the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
