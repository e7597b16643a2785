/*
 * Gives typed access to the views of the fragment_circle_nearby layout, whose root is a
 * SwipeRefreshLayout. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id and stores it in a final field through the private
 * constructor. A binding therefore exists only when every looked-up view was found, and srl and
 * the root field hold the same object.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentCircleNearbyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and as srl.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RecyclerView rvCircleCont;

  @NonNull
  public final RecyclerView rvCircleTab;

  @NonNull
  public final NestedScrollView scrll;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMsg;

  private FragmentCircleNearbyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imgMsg, @NonNull LinearLayout llMsg, @NonNull RecyclerView rvCircleCont,
      @NonNull RecyclerView rvCircleTab, @NonNull NestedScrollView scrll,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.rvCircleCont = rvCircleCont;
    this.rvCircleTab = rvCircleTab;
    this.scrll = scrll;
    this.srl = srl;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of the
    // parent; the parent, when given, only supplies layout params. Passing attachToParent as true
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_circle_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleNearbyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order, so when several views are missing only the first one's id is
    // reported.
    missingId: {
      id = R.id.img_msg;
      ImageView imgMsg = (ImageView) rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = (LinearLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rv_circle_cont;
      RecyclerView rvCircleCont = (RecyclerView) rootView.findViewById(id);
      if (rvCircleCont == null) {
        break missingId;
      }

      id = R.id.rv_circle_tab;
      RecyclerView rvCircleTab = (RecyclerView) rootView.findViewById(id);
      if (rvCircleTab == null) {
        break missingId;
      }

      id = R.id.scrll;
      NestedScrollView scrll = (NestedScrollView) rootView.findViewById(id);
      if (scrll == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout fails here with a ClassCastException rather than
      // the missing-view message.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentCircleNearbyBinding((SwipeRefreshLayout) rootView, imgMsg, llMsg,
          rvCircleCont, rvCircleTab, scrll, srl, tvMsg);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_msg yields a message
    // ending in com.ralnevel.jianzhubaba:id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
