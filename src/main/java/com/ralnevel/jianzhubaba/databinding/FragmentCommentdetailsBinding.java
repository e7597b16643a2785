/*
 * Gives typed access to the views of the fragment_commentdetails layout. The root is a
 * LinearLayout holding text fields, checkboxes, a RecyclerView and several ConstraintLayout and
 * LinearLayout containers. Callers get an instance only through inflate or bind; inflate builds
 * the tree and delegates to bind, which resolves each required view by id in field order and
 * passes them all to the private constructor. The gen field is not looked up but is the root
 * itself, so gen and getRoot return the same object. Any absent id aborts binding with a
 * NullPointerException naming that id.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances do not change after creation: all fields are final and set once by the constructor,
 * which only bind calls.
 */
public final class FragmentCommentdetailsBinding implements ViewBinding {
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

  @NonNull
  public final ImageView file;

  /**
   * Same object as rootView; bind assigns the cast root rather than searching for it.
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
  public final LinearLayout send;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as AppCompatImageView, so the cast in bind throws ClassCastException if the view with id
   * warning is not of that type.
   */
  @NonNull
  public final AppCompatImageView warning;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentCommentdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView belongHead, @NonNull TextView belongName, @NonNull CheckBox checkZhankai,
      @NonNull ConstraintLayout cl, @NonNull TextView comment, @NonNull CheckBox dianzhan,
      @NonNull TextView dianzhanShu, @NonNull EditText et, @NonNull ImageView fanhui,
      @NonNull ImageView file, @NonNull LinearLayout gen, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDianzhan, @NonNull LinearLayout llEt, @NonNull LinearLayout llTab,
      @NonNull ConstraintLayout loading, @NonNull ConstraintLayout pageError,
      @NonNull ProgressBar pbar, @NonNull RecyclerView reply, @NonNull LinearLayout rvLoading,
      @NonNull TextView salutation, @NonNull NestedScrollView scrll, @NonNull LinearLayout send,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView warning) {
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
    this.file = file;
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
    this.time = time;
    this.title = title;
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
  public static FragmentCommentdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a parent, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so inflate returns the layout root; a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_commentdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentdetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // findViewById searches the root and all its descendants, so a matching id anywhere in the
    // tree satisfies a step. Ids are checked in field order, and the first absent one ends the
    // block.
    missingId: {
      // belong_head is checked first, so it is the id reported if the root came from some other
      // layout that lacks all these views.
      id = R.id.belong_head;
      ImageView belongHead = (ImageView) rootView.findViewById(id);
      if (belongHead == null) {
        break missingId;
      }

      id = R.id.belong_name;
      TextView belongName = (TextView) rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      id = R.id.check_zhankai;
      CheckBox checkZhankai = (CheckBox) rootView.findViewById(id);
      if (checkZhankai == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = (TextView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dianzhan;
      CheckBox dianzhan = (CheckBox) rootView.findViewById(id);
      if (dianzhan == null) {
        break missingId;
      }

      id = R.id.dianzhan_shu;
      TextView dianzhanShu = (TextView) rootView.findViewById(id);
      if (dianzhanShu == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.file;
      ImageView file = (ImageView) rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      // gen takes the root by cast with no lookup and no change to id, so id still holds R.id.file
      // here. A root that is not a LinearLayout throws ClassCastException at this point, before
      // the remaining lookups run.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_dianzhan;
      LinearLayout llDianzhan = (LinearLayout) rootView.findViewById(id);
      if (llDianzhan == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = (LinearLayout) rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = (ConstraintLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = (ConstraintLayout) rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = (ProgressBar) rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      // Like every cast here, this one is checked only at runtime, so a view of another class
      // under the reply id throws ClassCastException rather than producing the missing-view error.
      id = R.id.reply;
      RecyclerView reply = (RecyclerView) rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.rv_loading;
      LinearLayout rvLoading = (LinearLayout) rootView.findViewById(id);
      if (rvLoading == null) {
        break missingId;
      }

      id = R.id.salutation;
      TextView salutation = (TextView) rootView.findViewById(id);
      if (salutation == null) {
        break missingId;
      }

      id = R.id.scrll;
      NestedScrollView scrll = (NestedScrollView) rootView.findViewById(id);
      if (scrll == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = (LinearLayout) rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = (AppCompatImageView) rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument,
      // giving the same object as gen.
      return new FragmentCommentdetailsBinding((LinearLayout) rootView, belongHead, belongName,
          checkZhankai, cl, comment, dianzhan, dianzhanShu, et, fanhui, file, gen, llComment,
          llDianzhan, llEt, llTab, loading, pageError, pbar, reply, rvLoading, salutation, scrll,
          send, time, title, tvMsg, tvTitle, warning);
    }
    // getResourceName turns the saved id into its package:type/entry name; for example, a missing
    // pbar gives com.ralnevel.jianzhubaba:id/pbar. The exception is thrown instead of returning a
    // binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
