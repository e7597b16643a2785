/*
 * Gives typed access to the fragment_brief layout's views: an EditText, an ImageView and three
 * TextViews under a LinearLayout root. The inflate overloads build the tree and hand it to bind.
 * bind finds each view by id in declaration order, and either returns a populated binding or
 * throws naming the first id it could not find.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView preserve;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNumeration;

  private FragmentBriefBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView fanhui, @NonNull TextView preserve, @NonNull TextView title,
      @NonNull TextView tvNumeration) {
    this.rootView = rootView;
    this.et = et;
    this.fanhui = fanhui;
    this.preserve = preserve;
    this.title = title;
    this.tvNumeration = tvNumeration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known; the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBriefBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.preserve;
      TextView preserve = rootView.findViewById(id);
      if (preserve == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_numeration;
      TextView tvNumeration = rootView.findViewById(id);
      if (tvNumeration == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; a different root type
      // throws ClassCastException here, after every lookup has passed.
      return new FragmentBriefBinding((LinearLayout) rootView, et, fanhui, preserve, title,
          tvNumeration);
    }
    // Reached only by a break, so id holds the id whose lookup returned null. For example, it is
    // R.id.preserve if et and fanhui were found but preserve was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
