/*
 * Binds the activity_video_details layout: a LinearLayout root holding a MyVideo player, a
 * FrameLayout and a TabLayout, each exposed as a final public field. inflate builds the tree and
 * forwards it to bind, which resolves the three children by id and throws if any is absent.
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
import com.ralnevel.jianzhubaba.view.MyVideo;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyVideo detailPlayer;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TabLayout tablaout;

  private ActivityVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MyVideo detailPlayer, @NonNull FrameLayout fragment, @NonNull TabLayout tablaout) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.fragment = fragment;
    this.tablaout = tablaout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params; attachment happens only through addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null result in the order detail_player, fragment, tablaout, so if
    // both fragment and tablaout are missing, only fragment is reported.
    missingId: {
      id = R.id.detail_player;
      MyVideo detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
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

      // The root cast succeeds only when the layout's top element is a LinearLayout; otherwise a
      // ClassCastException is thrown after all three children were found.
      return new ActivityVideoDetailsBinding((LinearLayout) rootView, detailPlayer, fragment,
          tablaout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
