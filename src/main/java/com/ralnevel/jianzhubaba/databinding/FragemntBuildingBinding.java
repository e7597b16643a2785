/*
 * Binds the fragemnt_building layout: a LinearLayout root exposed both through getRoot and through
 * the gen field, plus a TabLayout and a ViewPager2 found beneath it. Inflation always goes through
 * bind, which fills gen from the root itself and searches only for the other two ids.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragemntBuildingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  private FragemntBuildingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gen,
      @NonNull TabLayout tab, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.gen = gen;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragemnt_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntBuildingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id still set.
    int id;
    missingId: {
      // gen is the root itself, so it can never be missing. The cast runs before any search, so a
      // root that is not a LinearLayout fails with ClassCastException before tab or viewpager are
      // checked.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.tab;
      // If tab is absent, the error names tab and viewpager is never looked up.
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as gen; this second cast cannot fail once the
      // first one has succeeded.
      return new FragemntBuildingBinding((LinearLayout) rootView, gen, tab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
