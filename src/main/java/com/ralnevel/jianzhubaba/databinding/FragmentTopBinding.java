/*
 * Binds the fragment_top layout, rooted at a CoordinatorLayout, to typed public fields for the app
 * bar, the collapsing toolbar and the image and text views around them. inflate builds the tree
 * and passes the root to bind. bind looks up each id in a fixed order and aborts at the first one
 * that is absent, reporting its resource name in a NullPointerException. Only a fully resolved set
 * reaches the private constructor, so every field of a returned instance is non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentTopBinding implements ViewBinding {

  /**
   * Not copied into any public field, so getRoot is the only accessor for the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout clHand;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView handFanhui;

  @NonNull
  public final ImageView imgEr;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgSan;

  @NonNull
  public final ImageView imgYi;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tieEr;

  @NonNull
  public final TextView tieSan;

  @NonNull
  public final TextView tieYi;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Its type, like every field's, is enforced by the cast in bind.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvEr;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSan;

  @NonNull
  public final TextView tvYi;

  /**
   * Private, so only bind creates instances, and only after every required view has been found.
   */
  private FragmentTopBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView bg, @NonNull ConstraintLayout clHand, @NonNull ImageView fanhui,
      @NonNull ImageView handFanhui, @NonNull ImageView imgEr, @NonNull ImageView imgMsg,
      @NonNull ImageView imgSan, @NonNull ImageView imgYi, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView rv, @NonNull TextView tieEr,
      @NonNull TextView tieSan, @NonNull TextView tieYi, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvEr, @NonNull TextView tvMsg, @NonNull TextView tvSan,
      @NonNull TextView tvYi) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bg = bg;
    this.clHand = clHand;
    this.fanhui = fanhui;
    this.handFanhui = handFanhui;
    this.imgEr = imgEr;
    this.imgMsg = imgMsg;
    this.imgSan = imgSan;
    this.imgYi = imgYi;
    this.llMsg = llMsg;
    this.llToolbar = llToolbar;
    this.rv = rv;
    this.tieEr = tieEr;
    this.tieSan = tieSan;
    this.tieYi = tieYi;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvEr = tvEr;
    this.tvMsg = tvMsg;
    this.tvSan = tvSan;
    this.tvYi = tvYi;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent, when given, only informs layout
    // params. Attaching happens below via addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // Ids are checked in this order, and a failure stops the scan, so only the first missing id
      // is ever reported.
      id = R.id.app_bar;
      // Each lookup searches the root and its descendants. A view present under this id with a
      // different class throws ClassCastException rather than the missing-view error.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cl_hand;
      ConstraintLayout clHand = (ConstraintLayout) rootView.findViewById(id);
      if (clHand == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.hand_fanhui;
      ImageView handFanhui = (ImageView) rootView.findViewById(id);
      if (handFanhui == null) {
        break missingId;
      }

      id = R.id.img_er;
      ImageView imgEr = (ImageView) rootView.findViewById(id);
      if (imgEr == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = (ImageView) rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.img_san;
      ImageView imgSan = (ImageView) rootView.findViewById(id);
      if (imgSan == null) {
        break missingId;
      }

      id = R.id.img_yi;
      ImageView imgYi = (ImageView) rootView.findViewById(id);
      if (imgYi == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = (LinearLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = (LinearLayout) rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tie_er;
      TextView tieEr = (TextView) rootView.findViewById(id);
      if (tieEr == null) {
        break missingId;
      }

      id = R.id.tie_san;
      TextView tieSan = (TextView) rootView.findViewById(id);
      if (tieSan == null) {
        break missingId;
      }

      id = R.id.tie_yi;
      TextView tieYi = (TextView) rootView.findViewById(id);
      if (tieYi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to androidx.appcompat.widget.Toolbar, so a framework android.widget.Toolbar at this
      // id would pass the null check only to fail here.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_er;
      TextView tvEr = (TextView) rootView.findViewById(id);
      if (tvEr == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_san;
      TextView tvSan = (TextView) rootView.findViewById(id);
      if (tvSan == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = (TextView) rootView.findViewById(id);
      if (tvYi == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout is caught only after
      // every child id has been found, and then as a ClassCastException.
      return new FragmentTopBinding((CoordinatorLayout) rootView, appBar, bg, clHand, fanhui,
          handFanhui, imgEr, imgMsg, imgSan, imgYi, llMsg, llToolbar, rv, tieEr, tieSan, tieYi,
          title, toolbar, toolbarLayout, tvEr, tvMsg, tvSan, tvYi);
    }
    // Only a break reaches this line. For example, if app_bar through tv_san all resolve but tv_yi
    // does not, id still holds R.id.tv_yi and the thrown message ends with that id's resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
