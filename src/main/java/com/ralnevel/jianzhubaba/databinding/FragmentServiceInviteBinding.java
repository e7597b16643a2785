/*
 * Binds the views of the fragment_service_invite layout, whose root is a ConstraintLayout, into
 * final non-null fields. inflate builds the view tree and passes its root to bind. bind finds each
 * required view by ID in a fixed order, casts it, and calls the private constructor only when all
 * are present. A lookup that returns null ends binding with a NullPointerException naming that
 * view's resource, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevel.jianzhubaba.R;

/**
 * Exposes the root through getRoot for ViewBinding consumers. Only the static factories create
 * instances, since the constructor is private.
 */
public final class FragmentServiceInviteBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; it is private, so the narrowed getRoot is its only
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView certificateType;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ImageView imgArea;

  @NonNull
  public final ImageView imgCertificateType;

  @NonNull
  public final ImageView imgMajor;

  /**
   * The element with ID issue must be a Material FloatingActionButton or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final FloatingActionButton issue;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView major;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final RecyclerView rv;

  /**
   * Found by ID beneath the root rather than being the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView title;

  /**
   * Kept as a plain View: bind assigns it without a cast, so a view of any type with ID view
   * satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Called only by bind after all 22 lookups succeed; stores each argument as is, in declaration
   * order.
   */
  private FragmentServiceInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView area,
      @NonNull TextView certificateType, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout clHead, @NonNull AppCompatTextView errorMsg,
      @NonNull ImageView fanhui, @NonNull LinearLayout gen, @NonNull ImageView imgArea,
      @NonNull ImageView imgCertificateType, @NonNull ImageView imgMajor,
      @NonNull FloatingActionButton issue, @NonNull LinearLayout ll,
      @NonNull ConstraintLayout loading, @NonNull TextView major,
      @NonNull ConstraintLayout pageError, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView title, @NonNull View view,
      @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.area = area;
    this.certificateType = certificateType;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clHead = clHead;
    this.errorMsg = errorMsg;
    this.fanhui = fanhui;
    this.gen = gen;
    this.imgArea = imgArea;
    this.imgCertificateType = imgCertificateType;
    this.imgMajor = imgMajor;
    this.issue = issue;
    this.ll = ll;
    this.loading = loading;
    this.major = major;
    this.pageError = pageError;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
    this.view = view;
    this.warning = warning;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container. The caller must add
   * getRoot() to one itself.
   */
  @NonNull
  public static FragmentServiceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentServiceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent, while
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_service_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above remains in parent.
    return bind(root);
  }

  /**
   * Every field except the root comes from findViewById; unlike the employment binding, no field
   * reuses the root view.
   */
  @NonNull
  public static FragmentServiceInviteBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path can name it after a break.
    int id;
    // A null result breaks out of this block to the exception below; success returns from inside
    // it.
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

      id = R.id.cl_1;
      ConstraintLayout cl1 = (ConstraintLayout) rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = (ConstraintLayout) rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = (ConstraintLayout) rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.gen;
      LinearLayout gen = (LinearLayout) rootView.findViewById(id);
      if (gen == null) {
        break missingId;
      }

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

      id = R.id.img_major;
      ImageView imgMajor = (ImageView) rootView.findViewById(id);
      if (imgMajor == null) {
        break missingId;
      }

      id = R.id.issue;
      FloatingActionButton issue = (FloatingActionButton) rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = (ConstraintLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.major;
      TextView major = (TextView) rootView.findViewById(id);
      if (major == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = (ConstraintLayout) rootView.findViewById(id);
      if (pageError == null) {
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

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here, so this lookup fails only when the ID is absent, never because of the view's
      // type.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = (AppCompatImageView) rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every lookup. A root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new FragmentServiceInviteBinding((ConstraintLayout) rootView, area, certificateType,
          cl1, cl2, cl3, clHead, errorMsg, fanhui, gen, imgArea, imgCertificateType, imgMajor,
          issue, ll, loading, major, pageError, rv, srl, title, view, warning);
    }
    // Resolves the stored id to its full resource name; for example, an absent area view yields a
    // name ending in :id/area.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
