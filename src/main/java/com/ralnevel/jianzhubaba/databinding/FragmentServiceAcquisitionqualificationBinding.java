/*
 * Binds the fragment_service_acquisitionqualification layout to typed fields holding its text
 * views, images, nested layouts, list, refresh layout and floating action button. Either inflate
 * variant ends in bind, which checks each required child in a fixed order and builds the binding
 * from the views it finds. The root view is stored twice, as rootView and as gen, so it must be a
 * ConstraintLayout. The first child that cannot be found stops the lookup and raises a
 * NullPointerException carrying that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevel.jianzhubaba.R;

public final class FragmentServiceAcquisitionqualificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView certificateType;

  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clCertificateType;

  /**
   * gen is filled from the root view itself rather than from a child lookup, so it always refers
   * to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final ImageView imgArea;

  @NonNull
  public final ImageView imgCertificateType;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final FloatingActionButton issue;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llPullDown;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMsg;

  /**
   * Kept as a plain View, so any view class with this ID satisfies the binding.
   */
  @NonNull
  public final View view;

  private FragmentServiceAcquisitionqualificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView area, @NonNull TextView certificateType, @NonNull ConstraintLayout clArea,
      @NonNull ConstraintLayout clCertificateType, @NonNull ConstraintLayout gen,
      @NonNull ImageView imgArea, @NonNull ImageView imgCertificateType, @NonNull ImageView imgMsg,
      @NonNull FloatingActionButton issue, @NonNull ConstraintLayout ll,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llPullDown,
      @NonNull ConstraintLayout loading, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvMsg, @NonNull View view) {
    this.rootView = rootView;
    this.area = area;
    this.certificateType = certificateType;
    this.clArea = clArea;
    this.clCertificateType = clCertificateType;
    this.gen = gen;
    this.imgArea = imgArea;
    this.imgCertificateType = imgCertificateType;
    this.imgMsg = imgMsg;
    this.issue = issue;
    this.ll = ll;
    this.llMsg = llMsg;
    this.llPullDown = llPullDown;
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
    this.tvMsg = tvMsg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceAcquisitionqualificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceAcquisitionqualificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind always
    // receives the layout's own root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_service_acquisitionqualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceAcquisitionqualificationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the first missing view
    // in this order, from area through view.
    missingId: {
      id = R.id.area;
      TextView area = (TextView) rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.certificate_type;
      TextView certificateType = (TextView) rootView.findViewById(id);
      if (certificateType == null) {
        break missingId;
      }

      id = R.id.cl_area;
      ConstraintLayout clArea = (ConstraintLayout) rootView.findViewById(id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.cl_certificate_type;
      ConstraintLayout clCertificateType = (ConstraintLayout) rootView.findViewById(id);
      if (clCertificateType == null) {
        break missingId;
      }

      // No lookup or null check is done, since this is the root itself; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, after the four earlier children
      // have already been checked.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.img_area;
      ImageView imgArea = (ImageView) rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_certificate_type;
      ImageView imgCertificateType = (ImageView) rootView.findViewById(id);
      if (imgCertificateType == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = (ImageView) rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.issue;
      FloatingActionButton issue = (FloatingActionButton) rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = (ConstraintLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = (LinearLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_pull_down;
      LinearLayout llPullDown = (LinearLayout) rootView.findViewById(id);
      if (llPullDown == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = (ConstraintLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view;
      // Unlike the other lookups there is no cast, so only the presence of the ID is checked.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed both as the root and as gen, so the two fields end up holding the same
      // view.
      return new FragmentServiceAcquisitionqualificationBinding((ConstraintLayout) rootView, area,
          certificateType, clArea, clCertificateType, gen, imgArea, imgCertificateType, imgMsg,
          issue, ll, llMsg, llPullDown, loading, rv, srl, tvMsg, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
