package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

/**
 * A view binding for the view {@link android.widget.LinearLayout} represented by
 * {@code R.layout.fragment_all_circles} layout file, providing direct compiled-time binding for
 * the widgets defined in the layout.
 */
public final class FragmentAllCirclesBinding implements ViewBinding {
  /**
   * The root object of this view binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view defined in the layout with
   * {@code R.id.fanhui} ID.
   */
  @NonNull
  public final ImageView fanhui;

  /**
   * The view defined in the layout with
   * {@code R.id.fragment} ID.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * The view defined in the layout with
   * {@code R.id.issue} ID.
   */
  @NonNull
  public final Button issue;

  /**
   * The view defined in the layout with
   * {@code R.id.tablaout} ID.
   */
  @NonNull
  public final TabLayout tablaout;

  private FragmentAllCirclesBinding(@NonNull LinearLayout rootView, @NonNull ImageView fanhui,
      @NonNull FrameLayout fragment, @NonNull Button issue, @NonNull TabLayout tablaout) {
    this.rootView = rootView;
    this.fanhui = fanhui;
    this.fragment = fragment;
    this.issue = issue;
    this.tablaout = tablaout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCirclesBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.issue;
      Button issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.tablaout;
      TabLayout tablaout = rootView.findViewById(id);
      if (tablaout == null) {
        break missingId;
      }

      return new FragmentAllCirclesBinding((LinearLayout) rootView, fanhui, fragment, issue,
          tablaout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
