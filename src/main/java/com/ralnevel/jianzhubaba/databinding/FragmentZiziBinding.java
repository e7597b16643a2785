/*
 * Binds the fragment_zizi layout to four typed fields: an ImageView, a FrameLayout, a TabLayout
 * and the LinearLayout root, which is exposed both as gen and through getRoot. inflate and bind
 * follow the same path as the other bindings: inflate detached, attach by hand, then resolve each
 * id. The first missing id ends the process with an exception.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentZiziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TabLayout tablaout;

  private FragmentZiziBinding(@NonNull LinearLayout rootView, @NonNull ImageView fanhui,
      @NonNull FrameLayout fragment, @NonNull LinearLayout gen, @NonNull TabLayout tablaout) {
    this.rootView = rootView;
    this.fanhui = fanhui;
    this.fragment = fragment;
    this.gen = gen;
    this.tablaout = tablaout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZiziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZiziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach step calls addView on
    // it.
    View root = inflater.inflate(R.layout.fragment_zizi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZiziBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fanhui, fragment, tablaout. Only the first absent one is named in
    // the exception.
    missingId: {
      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // The root itself, with no id lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after fanhui and fragment were already found.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.tablaout;
      TabLayout tablaout = rootView.findViewById(id);
      if (tablaout == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as gen, so getRoot() and gen are the
      // same object.
      return new FragmentZiziBinding((LinearLayout) rootView, fanhui, fragment, gen, tablaout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
