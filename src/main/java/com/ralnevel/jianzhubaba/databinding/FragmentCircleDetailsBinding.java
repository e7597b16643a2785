/*
 * Binds the views of the fragment_circle_details layout, whose root is a CoordinatorLayout, to
 * typed public fields through the ViewBinding interface. The inflate overloads inflate that
 * layout, optionally add it to a parent, and pass the root to bind. bind looks up every child by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find. Unlike
 * the other bindings, this one has no field for the root besides rootView, and the root is cast
 * only once every lookup has succeeded.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentCircleDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other bindings, no public field refers to the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox addJoin;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bianji;

  @NonNull
  public final ConstraintLayout clHand;

  @NonNull
  public final LinearLayout clTv;

  /**
   * Requires the androidx CardView class, or a subclass, under R.id.cv_img.
   */
  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgMsg;

  /**
   * Typed as the Material FloatingActionButton, so the view under R.id.issue must be that class or
   * a subclass.
   */
  @NonNull
  public final FloatingActionButton issue;

  @NonNull
  public final TextView jianjie;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView quanzhu;

  @NonNull
  public final TextView renshu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tablaout;

  @NonNull
  public final TextView tiezi;

  @NonNull
  public final TextView tit;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar. A platform Toolbar under
   * R.id.toolbar would make the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The Material CollapsingToolbarLayout under R.id.toolbar_layout, found as a descendant of the
   * root like every other field.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Declared as plain TextView here, so any TextView subclass under R.id.tv_msg is accepted.
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind, which passes views that were all found. Its
   * parameter order must stay in step with the call at the end of bind.
   */
  private FragmentCircleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox addJoin, @NonNull AppBarLayout appBar, @NonNull ImageView bg,
      @NonNull ImageView bianji, @NonNull ConstraintLayout clHand, @NonNull LinearLayout clTv,
      @NonNull CardView cvImg, @NonNull ImageView fanhui, @NonNull FrameLayout fragment,
      @NonNull ImageView img, @NonNull ImageView imgMsg, @NonNull FloatingActionButton issue,
      @NonNull TextView jianjie, @NonNull LinearLayout llHead, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llToolbar, @NonNull TextView quanzhu, @NonNull TextView renshu,
      @NonNull RecyclerView rv, @NonNull TabLayout tablaout, @NonNull TextView tiezi,
      @NonNull TextView tit, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.addJoin = addJoin;
    this.appBar = appBar;
    this.bg = bg;
    this.bianji = bianji;
    this.clHand = clHand;
    this.clTv = clTv;
    this.cvImg = cvImg;
    this.fanhui = fanhui;
    this.fragment = fragment;
    this.img = img;
    this.imgMsg = imgMsg;
    this.issue = issue;
    this.jianjie = jianjie;
    this.llHead = llHead;
    this.llMsg = llMsg;
    this.llToolbar = llToolbar;
    this.quanzhu = quanzhu;
    this.renshu = renshu;
    this.rv = rv;
    this.tablaout = tablaout;
    this.tiezi = tiezi;
    this.tit = tit;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it yet. Adding is handled just below.
    View root = inflater.inflate(R.layout.fragment_circle_details, parent, false);
    // Only here is the parent used directly. attachToParent set to true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id records each lookup before it runs, so the code after this block can name whichever view
    // broke the sequence.
    missingId: {
      // No root cast happens before the lookups. A root that is not a CoordinatorLayout is
      // detected only at the return, after every child is found.
      id = R.id.add_join;
      // findViewById infers CheckBox as its return type. A view with id add_join of another class
      // throws ClassCastException here rather than the missing-view error.
      CheckBox addJoin = rootView.findViewById(id);
      if (addJoin == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bianji;
      ImageView bianji = rootView.findViewById(id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.cl_hand;
      ConstraintLayout clHand = rootView.findViewById(id);
      if (clHand == null) {
        break missingId;
      }

      id = R.id.cl_tv;
      LinearLayout clTv = rootView.findViewById(id);
      if (clTv == null) {
        break missingId;
      }

      id = R.id.cv_img;
      CardView cvImg = rootView.findViewById(id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // The FrameLayout under R.id.fragment is required like the rest. If it is absent, bind
      // throws before any later id is checked.
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.issue;
      FloatingActionButton issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.jianjie;
      TextView jianjie = rootView.findViewById(id);
      if (jianjie == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.quanzhu;
      TextView quanzhu = rootView.findViewById(id);
      if (quanzhu == null) {
        break missingId;
      }

      id = R.id.renshu;
      TextView renshu = rootView.findViewById(id);
      if (renshu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // tablaout is the id name as it stands in the layout resources. Renaming the field alone
      // would not change which view is looked up.
      id = R.id.tablaout;
      TabLayout tablaout = rootView.findViewById(id);
      if (tablaout == null) {
        break missingId;
      }

      id = R.id.tiezi;
      TextView tiezi = rootView.findViewById(id);
      if (tiezi == null) {
        break missingId;
      }

      id = R.id.tit;
      TextView tit = rootView.findViewById(id);
      if (tit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Final lookup. Getting past it means every required child exists with the declared type.
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast only here. Arguments match the constructor by position, and several are
      // ImageView or TextView, so a reordered pair would compile but swap views.
      return new FragmentCircleDetailsBinding((CoordinatorLayout) rootView, addJoin, appBar, bg,
          bianji, clHand, clTv, cvImg, fanhui, fragment, img, imgMsg, issue, jianjie, llHead, llMsg,
          llToolbar, quanzhu, renshu, rv, tablaout, tiezi, tit, toolbar, toolbarLayout, tvMsg);
    }
    // Worked case: with add_join, app_bar and bg found but R.id.bianji absent, id still equals
    // R.id.bianji, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
