/*
 * Binds the fragment_videocontent layout to typed fields for a screen that holds a GSYVideoPlayer
 * view, a comment list, text input, two radio buttons with counts, and loading and error panels.
 * inflate always funnels into bind, which looks up every required child by id in a fixed order. It
 * stops at the first one missing and reports it by resource name. Only bind calls the private
 * constructor, so every public field of a finished instance is non-null and never changes.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class FragmentVideocontentBinding implements ViewBinding {
  /**
   * Holds the same object as gen. getRoot and gen both return the ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clPinglun;

  @NonNull
  public final ConstraintLayout clToobar;

  /**
   * Typed as StandardGSYVideoPlayer, so the view under detail_player must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException instead of reporting a
   * missing id.
   */
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final RadioButton dianzhan;

  @NonNull
  public final TextView dianzhanShu;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final LinearLayout llDianzhan;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llShoucang;

  @NonNull
  public final AppCompatTextView numberOfComments;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RecyclerView rvLeaveWord;

  @NonNull
  public final LinearLayout rvLoading;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final Button send;

  @NonNull
  public final RadioButton shoucang;

  @NonNull
  public final TextView shoucangShu;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvHuifu;

  @NonNull
  public final LinearLayout tvLiuyan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Declared as a plain View, so any widget under the xian id satisfies bind.
   */
  @NonNull
  public final View xian;

  /**
   * Private, so bind is the only way to build an instance, and it passes no null argument.
   */
  private FragmentVideocontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clPinglun,
      @NonNull ConstraintLayout clToobar, @NonNull StandardGSYVideoPlayer detailPlayer,
      @NonNull RadioButton dianzhan, @NonNull TextView dianzhanShu,
      @NonNull AppCompatTextView errorMsg, @NonNull EditText et, @NonNull ImageView fanhui,
      @NonNull ConstraintLayout gen, @NonNull LinearLayout llDianzhan, @NonNull LinearLayout llEt,
      @NonNull LinearLayout llShoucang, @NonNull AppCompatTextView numberOfComments,
      @NonNull ConstraintLayout pageError, @NonNull ProgressBar pbar,
      @NonNull RecyclerView rvLeaveWord, @NonNull LinearLayout rvLoading,
      @NonNull NestedScrollView scrll, @NonNull Button send, @NonNull RadioButton shoucang,
      @NonNull TextView shoucangShu, @NonNull TextView title, @NonNull LinearLayout toolbar,
      @NonNull TextView tvHuifu, @NonNull LinearLayout tvLiuyan, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView warning, @NonNull View xian) {
    this.rootView = rootView;
    this.cl = cl;
    this.clPinglun = clPinglun;
    this.clToobar = clToobar;
    this.detailPlayer = detailPlayer;
    this.dianzhan = dianzhan;
    this.dianzhanShu = dianzhanShu;
    this.errorMsg = errorMsg;
    this.et = et;
    this.fanhui = fanhui;
    this.gen = gen;
    this.llDianzhan = llDianzhan;
    this.llEt = llEt;
    this.llShoucang = llShoucang;
    this.numberOfComments = numberOfComments;
    this.pageError = pageError;
    this.pbar = pbar;
    this.rvLeaveWord = rvLeaveWord;
    this.rvLoading = rvLoading;
    this.scrll = scrll;
    this.send = send;
    this.shoucang = shoucang;
    this.shoucangShu = shoucangShu;
    this.title = title;
    this.toolbar = toolbar;
    this.tvHuifu = tvHuifu;
    this.tvLiuyan = tvLiuyan;
    this.tvTitle = tvTitle;
    this.warning = warning;
    this.xian = xian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideocontentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideocontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a non-null parent still supplies layout parameters, then
    // adds the root itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_videocontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideocontentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the field names. When several children are missing,
    // only the first in this order is reported, and restoring it may surface the next one on the
    // following run.
    missingId: {
      id = R.id.cl;
      // findViewById searches rootView and its descendants. The generic result is cast at the
      // assignment, so a view of the wrong type throws ClassCastException rather than breaking to
      // the missing-id path.
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_pinglun;
      ConstraintLayout clPinglun = rootView.findViewById(id);
      if (clPinglun == null) {
        break missingId;
      }

      id = R.id.cl_toobar;
      ConstraintLayout clToobar = rootView.findViewById(id);
      if (clToobar == null) {
        break missingId;
      }

      id = R.id.detail_player;
      StandardGSYVideoPlayer detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.dianzhan;
      RadioButton dianzhan = rootView.findViewById(id);
      if (dianzhan == null) {
        break missingId;
      }

      id = R.id.dianzhan_shu;
      TextView dianzhanShu = rootView.findViewById(id);
      if (dianzhanShu == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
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

      // gen is the root itself, so it needs no lookup and no null check. id still holds
      // R.id.fanhui here, but no break follows, so gen is never named in an error. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before the remaining
      // twenty lookups.
      ConstraintLayout gen = (ConstraintLayout) rootView;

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

      id = R.id.ll_shoucang;
      LinearLayout llShoucang = rootView.findViewById(id);
      if (llShoucang == null) {
        break missingId;
      }

      id = R.id.number_of_comments;
      AppCompatTextView numberOfComments = rootView.findViewById(id);
      if (numberOfComments == null) {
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

      id = R.id.rv_leave_word;
      RecyclerView rvLeaveWord = rootView.findViewById(id);
      if (rvLeaveWord == null) {
        break missingId;
      }

      id = R.id.rv_loading;
      LinearLayout rvLoading = rootView.findViewById(id);
      if (rvLoading == null) {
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

      id = R.id.shoucang;
      RadioButton shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.shoucang_shu;
      TextView shoucangShu = rootView.findViewById(id);
      if (shoucangShu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      TextView tvHuifu = rootView.findViewById(id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_liuyan;
      LinearLayout tvLiuyan = rootView.findViewById(id);
      if (tvLiuyan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // A match on any view type passes here, because the local variable is a plain View.
      id = R.id.xian;
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (five
      // ConstraintLayouts, six LinearLayouts, five TextViews), so swapping two of them would still
      // compile but bind the wrong views.
      return new FragmentVideocontentBinding((ConstraintLayout) rootView, cl, clPinglun, clToobar,
          detailPlayer, dianzhan, dianzhanShu, errorMsg, et, fanhui, gen, llDianzhan, llEt,
          llShoucang, numberOfComments, pageError, pbar, rvLeaveWord, rvLoading, scrll, send,
          shoucang, shoucangShu, title, toolbar, tvHuifu, tvLiuyan, tvTitle, warning, xian);
    }
    // getResourceName turns the last id tried into the package:type/entry form. For example, a
    // missing send view yields a message ending in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
