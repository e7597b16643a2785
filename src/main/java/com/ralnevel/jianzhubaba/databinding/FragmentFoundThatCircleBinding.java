/*
 * Binds the fragment_found_that_circle layout, rooted in a ConstraintLayout, to five typed views,
 * two of them RecyclerViews. inflate always inflates detached, optionally adds the result to the
 * parent, and then calls bind. bind checks each id in order and throws naming the first absent
 * one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentFoundThatCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * Neither RecyclerView is configured here; the caller supplies adapters and layout managers
   * after binding.
   */
  @NonNull
  public final RecyclerView rvCont;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvMsg;

  private FragmentFoundThatCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMsg, @NonNull LinearLayout llMsg, @NonNull RecyclerView rvCont,
      @NonNull RecyclerView rvTab, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.rvCont = rvCont;
    this.rvTab = rvTab;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundThatCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundThatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. The parent,
    // when given, supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_found_that_circle, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundThatCircleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rv_cont;
      RecyclerView rvCont = rootView.findViewById(id);
      if (rvCont == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new FragmentFoundThatCircleBinding((ConstraintLayout) rootView, imgMsg, llMsg, rvCont,
          rvTab, tvMsg);
    }
    // id still holds the last value assigned, so the message names the view whose lookup broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
