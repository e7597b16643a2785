/*
 * Wraps the user content layout, whose root is a LinearLayout holding a
 * DisInterceptNestedScrollView, a TabLayout and a ViewPager2, as a ViewBinding with typed
 * references. Both inflate overloads lead into bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws with the first id that was not found.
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
import com.ralnevel.jianzhubaba.view.DisInterceptNestedScrollView;

public final class LayoutUserContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisInterceptNestedScrollView scroll;

  @NonNull
  public final TabLayout ucTablayout;

  @NonNull
  public final ViewPager2 ucViewpager;

  private LayoutUserContentBinding(@NonNull LinearLayout rootView,
      @NonNull DisInterceptNestedScrollView scroll, @NonNull TabLayout ucTablayout,
      @NonNull ViewPager2 ucViewpager) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.ucTablayout = ucTablayout;
    this.ucViewpager = ucViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return this layout's own root, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserContentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.scroll;
      DisInterceptNestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.uc_tablayout;
      TabLayout ucTablayout = rootView.findViewById(id);
      if (ucTablayout == null) {
        break missingId;
      }

      id = R.id.uc_viewpager;
      ViewPager2 ucViewpager = rootView.findViewById(id);
      if (ucViewpager == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root, so any other root type
      // fails with ClassCastException.
      return new LayoutUserContentBinding((LinearLayout) rootView, scroll, ucTablayout,
          ucViewpager);
    }
    // Lookups run in field order, so if both uc_tablayout and uc_viewpager are absent the message
    // names only uc_tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
