/*
 * Gives typed access to the views of the fragment_circle_post layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass its root to bind. bind finds
 * each required child by id and hands them to the private constructor, so every field of a
 * returned binding is non-null. Here srl is a child found by id, not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentCirclePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RecyclerView rvCircleCont;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMsg;

  private FragmentCirclePostBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMsg,
      @NonNull LinearLayout llMsg, @NonNull RecyclerView rvCircleCont,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.rvCircleCont = rvCircleCont;
    this.srl = srl;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCirclePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCirclePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned view is always the layout root;
    // attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_circle_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCirclePostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Views are checked in the order img_msg, llMsg, rv_circle_cont, srl, tv_msg, and the first
    // one absent decides the reported id.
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

      // findViewById checks the root and then its descendants, so this SwipeRefreshLayout may be
      // the root itself or sit anywhere below it.
      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentCirclePostBinding((LinearLayout) rootView, imgMsg, llMsg, rvCircleCont,
          srl, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
