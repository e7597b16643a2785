/*
 * Binds the fragment_service_servicebusiness_old layout, whose root is a FlexibleLayout from the
 * com.gavin.view.flexible library, to typed fields for its text, image, container, list and scroll
 * views. inflate creates the tree and hands the root to bind. bind resolves each id under the root
 * in a fixed order, and only when all are present does it call the private constructor, so each
 * field is non-null. Unlike the releasequalificationsale binding, gen here is found by id, and the
 * root itself is bound as mfl.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gavin.view.flexible.FlexibleLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentServiceServicebusinessOldBinding implements ViewBinding {
  /**
   * Declared as FlexibleLayout so that getRoot returns that type; bind makes it the same object as
   * mfl.
   */
  @NonNull
  private final FlexibleLayout rootView;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final LinearLayout gen;

  /**
   * Typed as a plain View, so any kind of view that carries the iv_header id satisfies bind.
   */
  @NonNull
  public final View ivHeader;

  @NonNull
  public final ConstraintLayout loading;

  /**
   * Same object as rootView, set by casting the root rather than by looking up an id.
   */
  @NonNull
  public final FlexibleLayout mfl;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Only stores references; because the constructor is private, bind is the sole caller and has
   * already checked every argument for null.
   */
  private FragmentServiceServicebusinessOldBinding(@NonNull FlexibleLayout rootView,
      @NonNull AppCompatTextView errorMsg, @NonNull LinearLayout gen, @NonNull View ivHeader,
      @NonNull ConstraintLayout loading, @NonNull FlexibleLayout mfl,
      @NonNull ConstraintLayout pageError, @NonNull RecyclerView rv, @NonNull NestedScrollView sv,
      @NonNull TextView title, @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.gen = gen;
    this.ivHeader = ivHeader;
    this.loading = loading;
    this.mfl = mfl;
    this.pageError = pageError;
    this.rv = rv;
    this.sv = sv;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    // Narrows the View return type of ViewBinding to FlexibleLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentServiceServicebusinessOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceServicebusinessOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below, so the returned view is the layout's own root
    // even when attachToParent is true; that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_servicebusiness_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceServicebusinessOldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.error_msg;
      AppCompatTextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.gen;
      // Here gen is a descendant located by its id, whereas the releasequalificationsale binding
      // takes gen to be the root.
      LinearLayout gen = rootView.findViewById(id);
      if (gen == null) {
        break missingId;
      }

      id = R.id.iv_header;
      View ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // A root that is not a FlexibleLayout throws ClassCastException here, after four lookups
      // have already succeeded.
      FlexibleLayout mfl = (FlexibleLayout) rootView;

      id = R.id.page_error;
      ConstraintLayout pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      return new FragmentServiceServicebusinessOldBinding((FlexibleLayout) rootView, errorMsg, gen,
          ivHeader, loading, mfl, pageError, rv, sv, title, warning);
    }
    // id still holds the lookup that failed: if only the NestedScrollView is absent, id is
    // R.id.sv, and getResourceName turns it into its package:id/sv name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id name stops an instance from ever holding a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
