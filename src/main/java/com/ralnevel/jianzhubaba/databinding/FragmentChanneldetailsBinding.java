/*
 * Binds the views of the fragment_channeldetails layout, whose root is a LinearLayout, to typed
 * public fields through the ViewBinding interface. Both inflate methods inflate that layout and
 * hand the root to bind. Callers that already hold a root can call bind directly. bind looks up
 * the children one id at a time in a fixed order, stops at the first one that is absent, and
 * reports its resource name in a NullPointerException. Only a complete set of views reaches the
 * private constructor, so every field holds a view once an instance exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.EatFoodyTextView;
import com.ralnevel.jianzhubaba.view.MyWebView;

public final class FragmentChanneldetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as gen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clPinglun;

  @NonNull
  public final RadioButton dianzhan;

  @NonNull
  public final EatFoodyTextView dianzhanShu;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  /**
   * Not found by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDianzhan;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llShare;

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
  public final ConstraintLayout rvLoading;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final Button send;

  @NonNull
  public final RadioButton shoucang;

  @NonNull
  public final EatFoodyTextView shoucangShu;

  @NonNull
  public final EatFoodyTextView synopsis;

  @NonNull
  public final EatFoodyTextView time;

  @NonNull
  public final EatFoodyTextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final EatFoodyTextView tvHuifu;

  @NonNull
  public final LinearLayout tvLiuyan;

  @NonNull
  public final EatFoodyTextView tvMsg;

  @NonNull
  public final EatFoodyTextView tvTitle;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Typed as MyWebView, so the view under R.id.webView must be that class or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MyWebView webView;

  /**
   * Declared as plain View, so any widget type under R.id.xian is accepted.
   */
  @NonNull
  public final View xian;

  /**
   * Private constructor that only stores its arguments. Its parameter order must match the
   * argument order of the call at the end of bind, since many parameters share a type.
   */
  private FragmentChanneldetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clPinglun,
      @NonNull RadioButton dianzhan, @NonNull EatFoodyTextView dianzhanShu,
      @NonNull AppCompatTextView errorMsg, @NonNull EditText et, @NonNull ImageView fanhui,
      @NonNull LinearLayout gen, @NonNull ImageView imgMsg, @NonNull ImageView ivRight,
      @NonNull LinearLayout llDianzhan, @NonNull LinearLayout llEt, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShoucang,
      @NonNull AppCompatTextView numberOfComments, @NonNull ConstraintLayout pageError,
      @NonNull ProgressBar pbar, @NonNull RecyclerView rvLeaveWord,
      @NonNull ConstraintLayout rvLoading, @NonNull NestedScrollView scrll, @NonNull Button send,
      @NonNull RadioButton shoucang, @NonNull EatFoodyTextView shoucangShu,
      @NonNull EatFoodyTextView synopsis, @NonNull EatFoodyTextView time,
      @NonNull EatFoodyTextView title, @NonNull LinearLayout toolbar,
      @NonNull EatFoodyTextView tvHuifu, @NonNull LinearLayout tvLiuyan,
      @NonNull EatFoodyTextView tvMsg, @NonNull EatFoodyTextView tvTitle,
      @NonNull AppCompatImageView warning, @NonNull MyWebView webView, @NonNull View xian) {
    this.rootView = rootView;
    this.cl = cl;
    this.clPinglun = clPinglun;
    this.dianzhan = dianzhan;
    this.dianzhanShu = dianzhanShu;
    this.errorMsg = errorMsg;
    this.et = et;
    this.fanhui = fanhui;
    this.gen = gen;
    this.imgMsg = imgMsg;
    this.ivRight = ivRight;
    this.llDianzhan = llDianzhan;
    this.llEt = llEt;
    this.llMsg = llMsg;
    this.llShare = llShare;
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
    this.synopsis = synopsis;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.tvHuifu = tvHuifu;
    this.tvLiuyan = tvLiuyan;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.warning = warning;
    this.webView = webView;
    this.xian = xian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChanneldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChanneldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attaching happens below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.fragment_channeldetails, parent, false);
    // A true attachToParent with a null parent fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChanneldetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id in id before searching, so breaking out leaves the failing id for
    // the message after the block.
    missingId: {
      // findViewById searches the root and its descendants, so these ids may sit at any depth.
      // With a repeated id, only one matching view is bound.
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_pinglun;
      ConstraintLayout clPinglun = rootView.findViewById(id);
      if (clPinglun == null) {
        break missingId;
      }

      id = R.id.dianzhan;
      // The declared type is checked when findViewById returns. A view with id dianzhan that is
      // not a RadioButton throws ClassCastException instead of the missing-view error.
      RadioButton dianzhan = rootView.findViewById(id);
      if (dianzhan == null) {
        break missingId;
      }

      id = R.id.dianzhan_shu;
      EatFoodyTextView dianzhanShu = rootView.findViewById(id);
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

      // The root cast sits between the fanhui and img_msg lookups. A missing cl, for instance, is
      // reported as a missing view before a non-LinearLayout root could throw ClassCastException
      // here.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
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

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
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

      // pageError, pbar, rvLoading, warning and errorMsg are all required, like every other view
      // here. Removing any one of them from the layout makes every bind call throw.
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
      ConstraintLayout rvLoading = rootView.findViewById(id);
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
      EatFoodyTextView shoucangShu = rootView.findViewById(id);
      if (shoucangShu == null) {
        break missingId;
      }

      id = R.id.synopsis;
      EatFoodyTextView synopsis = rootView.findViewById(id);
      if (synopsis == null) {
        break missingId;
      }

      id = R.id.time;
      EatFoodyTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      EatFoodyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Declared as a LinearLayout, so a toolbar widget of another class under this id would throw
      // ClassCastException.
      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      EatFoodyTextView tvHuifu = rootView.findViewById(id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_liuyan;
      // Bound as a LinearLayout, so R.id.tv_liuyan must be a LinearLayout or a subclass of it.
      LinearLayout tvLiuyan = rootView.findViewById(id);
      if (tvLiuyan == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      EatFoodyTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EatFoodyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means every id above resolved to a non-null view of the
      // right type.
      id = R.id.xian;
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      // Arguments are positional. Swapping two of the same type, such as title and time, would
      // still compile but bind each field to the other's view.
      return new FragmentChanneldetailsBinding((LinearLayout) rootView, cl, clPinglun, dianzhan,
          dianzhanShu, errorMsg, et, fanhui, gen, imgMsg, ivRight, llDianzhan, llEt, llMsg, llShare,
          llShoucang, numberOfComments, pageError, pbar, rvLeaveWord, rvLoading, scrll, send,
          shoucang, shoucangShu, synopsis, time, title, toolbar, tvHuifu, tvLiuyan, tvMsg, tvTitle,
          warning, webView, xian);
    }
    // Worked case: if cl through fanhui resolve but R.id.img_msg is absent, id still equals
    // R.id.img_msg. getResourceName turns it into its full resource name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
