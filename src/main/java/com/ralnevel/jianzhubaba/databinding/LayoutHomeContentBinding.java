/*
 * Wraps one inflated layout_home_content view tree and exposes its root LinearLayout plus four
 * required child views as final fields. Both inflate overloads inflate the layout resource and
 * hand the result to bind. bind looks up each child by id in a fixed order and either builds the
 * instance or throws a NullPointerException naming the first id it could not find. Every field is
 * final, so an instance stays tied to the tree it was bound from.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.DisInterceptNestedScrollView;

public final class LayoutHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconLabel;

  @NonNull
  public final DisInterceptNestedScrollView scroll;

  @NonNull
  public final TabLayout ucTablayout;

  @NonNull
  public final ViewPager2 ucViewpager;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconLabel, @NonNull DisInterceptNestedScrollView scroll,
      @NonNull TabLayout ucTablayout, @NonNull ViewPager2 ucViewpager) {
    this.rootView = rootView;
    this.iconLabel = iconLabel;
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
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, but the root is never
    // attached here; attaching happens on the next line and only when asked. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon_label;
      AppCompatImageView iconLabel = rootView.findViewById(id);
      if (iconLabel == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four ids were found.
      return new LayoutHomeContentBinding((LinearLayout) rootView, iconLabel, scroll, ucTablayout,
          ucViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
