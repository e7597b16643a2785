/*
 * View binding for the activity_call_for_bids layout, whose root must be a ConstraintLayout
 * holding a bottom_navigation_view and a fragment container. inflate creates the tree and hands it
 * to bind. bind resolves both views in order and either returns a binding with typed references or
 * throws when one is absent.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevel.jianzhubaba.R;

public final class ActivityCallForBidsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ConstraintLayout gen;

  private ActivityCallForBidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout fragment,
      @NonNull ConstraintLayout gen) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fragment = fragment;
    this.gen = gen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallForBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallForBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done below by addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_for_bids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallForBidsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id set to the first missing view; if
    // bottom_navigation_view is absent, fragment is never checked.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout but has both
      // views fails here with ClassCastException.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      return new ActivityCallForBidsBinding((ConstraintLayout) rootView, bottomNavigationView,
          fragment, gen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
