/*
 * Binds the fragment_reply_comments layout to typed fields: 28 views found by id, plus the root,
 * which also serves as gen. Either inflate overload creates the tree and delegates to bind, which
 * runs one lookup per id in a fixed order. Bind passes the results to a private constructor that
 * only stores them. Each lookup result is checked for null. The first absent id stops binding with
 * an exception naming it, so a finished binding always has every field set. The binding refers to
 * exactly one tree, and getRoot returns that tree's top LinearLayout, the same object as gen.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * Built only through bind, because the constructor is private.
 */
public final class FragmentReplyCommentsBinding implements ViewBinding {
  /**
   * Top view of the bound tree; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView belongHead;

  @NonNull
  public final TextView belongName;

  @NonNull
  public final CheckBox checkZhankai;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CheckBox dianzhan;

  @NonNull
  public final TextView dianzhanShu;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  /**
   * Not looked up by id: bind takes the root itself, so gen and rootView are the same object.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDianzhan;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RecyclerView reply;

  @NonNull
  public final LinearLayout rvLoading;

  @NonNull
  public final TextView salutation;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView tab;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the AppCompat subclass, so the view under R.id.warning must be an AppCompatImageView
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView warning;

  /**
   * Assigns all 30 arguments unchanged. The order must match the call at the end of bind. Several
   * runs of same-typed parameters (TextView, LinearLayout, ConstraintLayout) mean a swap there
   * would compile and bind the wrong views.
   */
  private FragmentReplyCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView belongHead, @NonNull TextView belongName, @NonNull CheckBox checkZhankai,
      @NonNull ConstraintLayout cl, @NonNull TextView comment, @NonNull CheckBox dianzhan,
      @NonNull TextView dianzhanShu, @NonNull EditText et, @NonNull ImageView fanhui,
      @NonNull LinearLayout gen, @NonNull LinearLayout llComment, @NonNull LinearLayout llDianzhan,
      @NonNull LinearLayout llEt, @NonNull LinearLayout llTab, @NonNull ConstraintLayout loading,
      @NonNull ConstraintLayout pageError, @NonNull ProgressBar pbar, @NonNull RecyclerView reply,
      @NonNull LinearLayout rvLoading, @NonNull TextView salutation, @NonNull NestedScrollView scrll,
      @NonNull Button send, @NonNull TextView tab, @NonNull TextView time, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.belongHead = belongHead;
    this.belongName = belongName;
    this.checkZhankai = checkZhankai;
    this.cl = cl;
    this.comment = comment;
    this.dianzhan = dianzhan;
    this.dianzhanShu = dianzhanShu;
    this.et = et;
    this.fanhui = fanhui;
    this.gen = gen;
    this.llComment = llComment;
    this.llDianzhan = llDianzhan;
    this.llEt = llEt;
    this.llTab = llTab;
    this.loading = loading;
    this.pageError = pageError;
    this.pbar = pbar;
    this.reply = reply;
    this.rvLoading = rvLoading;
    this.salutation = salutation;
    this.scrll = scrll;
    this.send = send;
    this.tab = tab;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no parent-made LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root LayoutParams suited to that
    // parent. Inflate still returns the layout's root instead of the parent, so bind receives the
    // right view whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_reply_comments, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so when a view is missing, id still holds that view's id after
      // the break. For example, if belong_head is present but belong_name is absent, the block is
      // left with id equal to R.id.belong_name.
      id = R.id.belong_head;
      ImageView belongHead = rootView.findViewById(id);
      if (belongHead == null) {
        break missingId;
      }

      id = R.id.belong_name;
      TextView belongName = rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      id = R.id.check_zhankai;
      // findViewById returns its result as the declared type, so a view under this id that is not
      // a CheckBox raises ClassCastException here instead of the missing-view error.
      CheckBox checkZhankai = rootView.findViewById(id);
      if (checkZhankai == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dianzhan;
      CheckBox dianzhan = rootView.findViewById(id);
      if (dianzhan == null) {
        break missingId;
      }

      id = R.id.dianzhan_shu;
      TextView dianzhanShu = rootView.findViewById(id);
      if (dianzhanShu == null) {
        break missingId;
      }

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

      // The root cast into gen. A non-LinearLayout root fails here with ClassCastException, but
      // only after the nine lookups above it have all succeeded.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_dianzhan;
      LinearLayout llDianzhan = rootView.findViewById(id);
      if (llDianzhan == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.reply;
      RecyclerView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.rv_loading;
      LinearLayout rvLoading = rootView.findViewById(id);
      if (rvLoading == null) {
        break missingId;
      }

      id = R.id.salutation;
      TextView salutation = rootView.findViewById(id);
      if (salutation == null) {
        break missingId;
      }

      id = R.id.scrll;
      NestedScrollView scrll = rootView.findViewById(id);
      if (scrll == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the 28 lookups. A miss here means every earlier id was found.
      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast again and appears both as the root
      // argument and as gen.
      return new FragmentReplyCommentsBinding((LinearLayout) rootView, belongHead, belongName,
          checkZhankai, cl, comment, dianzhan, dianzhanShu, et, fanhui, gen, llComment, llDianzhan,
          llEt, llTab, loading, pageError, pbar, reply, rvLoading, salutation, scrll, send, tab,
          time, title, toolbar, tvMsg, tvTitle, warning);
    }
    // Runs only after a break. getResourceName gives the kept id in package:type/entry form, so
    // the message points at the exact missing view rather than an opaque int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
