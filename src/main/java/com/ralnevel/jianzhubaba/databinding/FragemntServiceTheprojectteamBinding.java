package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * A view binding for the view {@link android.widget.LinearLayout} represented by
 * {@code R.layout.fragemnt_service_theprojectteam} layout file, providing direct compiled-time binding for
 * the widgets defined in the layout.
 */
public final class FragemntServiceTheprojectteamBinding implements ViewBinding {
  /**
   * The root object of this view binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view defined in the layout with
   * {@code R.id.cl_occupation} ID.
   */
  @NonNull
  public final ConstraintLayout clOccupation;

  /**
   * The view defined in the layout with
   * {@code R.id.cl_region} ID.
   */
  @NonNull
  public final ConstraintLayout clRegion;

  /**
   * The root view itself, which carries the
   * {@code R.id.gen} ID.
   */
  @NonNull
  public final LinearLayout gen;

  /**
   * The view defined in the layout with
   * {@code R.id.img_area} ID.
   */
  @NonNull
  public final ImageView imgArea;

  /**
   * The view defined in the layout with
   * {@code R.id.img_occupation} ID.
   */
  @NonNull
  public final ImageView imgOccupation;

  /**
   * The view defined in the layout with
   * {@code R.id.issue} ID.
   */
  @NonNull
  public final TextView issue;

  /**
   * The view defined in the layout with
   * {@code R.id.ll} ID.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * The view defined in the layout with
   * {@code R.id.loading} ID.
   */
  @NonNull
  public final ConstraintLayout loading;

  /**
   * The view defined in the layout with
   * {@code R.id.occupation} ID.
   */
  @NonNull
  public final TextView occupation;

  /**
   * The view defined in the layout with
   * {@code R.id.region} ID.
   */
  @NonNull
  public final TextView region;

  /**
   * The view defined in the layout with
   * {@code R.id.rv} ID.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The view defined in the layout with
   * {@code R.id.srl} ID.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  private FragemntServiceTheprojectteamBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOccupation, @NonNull ConstraintLayout clRegion,
      @NonNull LinearLayout gen, @NonNull ImageView imgArea, @NonNull ImageView imgOccupation,
      @NonNull TextView issue, @NonNull LinearLayout ll, @NonNull ConstraintLayout loading,
      @NonNull TextView occupation, @NonNull TextView region, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.clOccupation = clOccupation;
    this.clRegion = clRegion;
    this.gen = gen;
    this.imgArea = imgArea;
    this.imgOccupation = imgOccupation;
    this.issue = issue;
    this.ll = ll;
    this.loading = loading;
    this.occupation = occupation;
    this.region = region;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntServiceTheprojectteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntServiceTheprojectteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragemnt_service_theprojectteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntServiceTheprojectteamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_occupation;
      ConstraintLayout clOccupation = rootView.findViewById(id);
      if (clOccupation == null) {
        break missingId;
      }

      id = R.id.cl_region;
      ConstraintLayout clRegion = rootView.findViewById(id);
      if (clRegion == null) {
        break missingId;
      }

      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.img_area;
      ImageView imgArea = rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_occupation;
      ImageView imgOccupation = rootView.findViewById(id);
      if (imgOccupation == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = rootView.findViewById(id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      return new FragemntServiceTheprojectteamBinding((LinearLayout) rootView, clOccupation,
          clRegion, gen, imgArea, imgOccupation, issue, ll, loading, occupation, region, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
