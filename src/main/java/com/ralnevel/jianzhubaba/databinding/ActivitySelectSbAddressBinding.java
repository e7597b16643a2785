/*
 * Holds typed references to the views of the activity_select_sb_address layout, including a map
 * view and a sliding panel that come from external libraries. Both inflate overloads inflate the
 * layout and pass the root to bind. bind searches for thirteen views in a fixed order and
 * constructs the binding only when all of them are present. A single absent view stops the search,
 * and its resource name goes into a NullPointerException. All fields are set once in the private
 * constructor and never reassigned.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.ralnevel.jianzhubaba.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivitySelectSbAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivDw;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearch2;

  @NonNull
  public final LinearLayout llYc;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SlidingUpPanelLayout slLayout;

  @NonNull
  public final TextView tvAddres;

  @NonNull
  public final TextView tvFinish;

  /**
   * Arguments follow the lookup order in bind, and bind has already checked that each one is
   * non-null.
   */
  private ActivitySelectSbAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClean, @NonNull ImageView ivDw,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llHead, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearch2, @NonNull LinearLayout llYc, @NonNull MapView map,
      @NonNull RecyclerView rcyList, @NonNull SlidingUpPanelLayout slLayout,
      @NonNull TextView tvAddres, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.ivDw = ivDw;
    this.ivSearch = ivSearch;
    this.llHead = llHead;
    this.llSearch = llSearch;
    this.llSearch2 = llSearch2;
    this.llYc = llYc;
    this.map = map;
    this.rcyList = rcyList;
    this.slLayout = slLayout;
    this.tvAddres = tvAddres;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSbAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to build layout params
    // from and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSbAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; the parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_select_sb_address, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSbAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks out with id still set to the ID it searched for. So if the first
    // eight views are found but map is not, the exception names the map ID, and rcyList, slLayout,
    // tvAddres and tvFinish are not looked up.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ivDw;
      ImageView ivDw = rootView.findViewById(id);
      if (ivDw == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSearch2;
      LinearLayout llSearch2 = rootView.findViewById(id);
      if (llSearch2 == null) {
        break missingId;
      }

      id = R.id.llYc;
      LinearLayout llYc = rootView.findViewById(id);
      if (llYc == null) {
        break missingId;
      }

      id = R.id.map;
      // findViewById takes its return type from the variable it is assigned to. If the view with
      // this ID exists but is not a MapView, the assignment throws ClassCastException instead of
      // taking the missing-view path. The same holds for every lookup here.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rcyList;
      RecyclerView rcyList = rootView.findViewById(id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.slLayout;
      SlidingUpPanelLayout slLayout = rootView.findViewById(id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.tvAddres;
      TextView tvAddres = rootView.findViewById(id);
      if (tvAddres == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be one.
      return new ActivitySelectSbAddressBinding((LinearLayout) rootView, etSearch, ivClean, ivDw,
          ivSearch, llHead, llSearch, llSearch2, llYc, map, rcyList, slLayout, tvAddres, tvFinish);
    }
    // The resource name is looked up only on failure, turning the stored numeric ID into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
