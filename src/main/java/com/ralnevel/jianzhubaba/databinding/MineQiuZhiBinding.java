/*
 * Wraps a screen layout that holds an image, a title, a Material TabLayout and a FrameLayout
 * container, exposing them together with the root LinearLayout. The inflate overloads inflate the
 * layout, optionally attach it, and defer to bind. bind resolves the four children by ID in the
 * order fanhui, fragment, tablaout, title and throws on the first one that is missing.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class MineQiuZhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TabLayout tablaout;

  @NonNull
  public final TextView title;

  private MineQiuZhiBinding(@NonNull LinearLayout rootView, @NonNull ImageView fanhui,
      @NonNull FrameLayout fragment, @NonNull TabLayout tablaout, @NonNull TextView title) {
    this.rootView = rootView;
    this.fanhui = fanhui;
    this.fragment = fragment;
    this.tablaout = tablaout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineQiuZhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineQiuZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, and parent is
    // used only for layout params. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_qiu_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineQiuZhiBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to that view's ID, so only the first absent ID is
    // reported. For example, if tablaout is missing, title is never looked up.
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

      id = R.id.tablaout;
      TabLayout tablaout = rootView.findViewById(id);
      if (tablaout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type raises a ClassCastException
      // here instead of the missing-view error.
      return new MineQiuZhiBinding((LinearLayout) rootView, fanhui, fragment, tablaout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
