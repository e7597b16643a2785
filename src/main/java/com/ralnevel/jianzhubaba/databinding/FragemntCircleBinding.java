/*
 * Binds the fragemnt_circle layout, a LinearLayout root containing a FrameLayout and a TabLayout.
 * The inflate overloads build the tree and delegate to bind. bind finds fragment, then tablaout,
 * and constructs the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first one that is missing.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragemntCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TabLayout tablaout;

  private FragemntCircleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull TabLayout tablaout) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.tablaout = tablaout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragemnt_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id still set.
    int id;
    missingId: {
      // With both views absent, the first lookup fails and the message names fragment, not
      // tablaout.
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.tablaout;
      TabLayout tablaout = rootView.findViewById(id);
      if (tablaout == null) {
        break missingId;
      }

      // The root cast is the last step, so it runs only after both lookups have succeeded.
      return new FragemntCircleBinding((LinearLayout) rootView, fragment, tablaout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
