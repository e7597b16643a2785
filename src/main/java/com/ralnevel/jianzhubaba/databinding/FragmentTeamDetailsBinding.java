/*
 * Binds the team details fragment layout, whose root is a FlexibleLayout, to public final fields.
 * Thirty-nine of those fields come from id lookups, and one is the root itself. inflate builds the
 * tree and delegates to bind, and bind may also be called directly on an existing tree. bind
 * checks the ids one at a time in a fixed order, casts each result to the field's class, and fails
 * on the first id it cannot find. Only a complete set of views reaches the private constructor, so
 * every field of a constructed binding is non-null.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gavin.view.flexible.FlexibleLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.CoverageImageView;

public final class FragmentTeamDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as mfl. getRoot returns it typed as the layout's own root class.
   */
  @NonNull
  private final FlexibleLayout rootView;

  @NonNull
  public final TextView banzhusu;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clToobar;

  @NonNull
  public final LinearLayout conMine;

  @NonNull
  public final LinearLayout cvContentHead;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView fensishu;

  @NonNull
  public final ImageView file;

  @NonNull
  public final ImageView genduo;

  @NonNull
  public final TextView gongzhong;

  @NonNull
  public final TextView guanzhu;

  @NonNull
  public final TextView guanzhushu;

  @NonNull
  public final ImageView imgMsg;

  /**
   * The view with this id must be a CoverageImageView or a subclass. A plain ImageView fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final CoverageImageView ivHeader;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * Not found by id: bind sets this to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final FlexibleLayout mfl;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView numberOfComments;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final TextView region;

  @NonNull
  public final RecyclerView rvLeaveWord;

  @NonNull
  public final ConstraintLayout rvLoading;

  @NonNull
  public final RecyclerView rvXiangce;

  @NonNull
  public final RecyclerView rvXiangmujingyan;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final ImageView shoucang;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tvLiuyan;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout tvTupian;

  @NonNull
  public final LinearLayout tvXiangmu;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Private, so each instance comes from bind, which passes only views it has already found.
   * Fields are assigned once here and never reassigned.
   */
  private FragmentTeamDetailsBinding(@NonNull FlexibleLayout rootView,
      @NonNull TextView banzhusu, @NonNull ImageView call, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clToobar, @NonNull LinearLayout conMine,
      @NonNull LinearLayout cvContentHead, @NonNull AppCompatTextView errorMsg, @NonNull EditText et,
      @NonNull ImageView fanhui, @NonNull TextView fensishu, @NonNull ImageView file,
      @NonNull ImageView genduo, @NonNull TextView gongzhong, @NonNull TextView guanzhu,
      @NonNull TextView guanzhushu, @NonNull ImageView imgMsg, @NonNull CoverageImageView ivHeader,
      @NonNull LinearLayout llEt, @NonNull LinearLayout llMsg, @NonNull FlexibleLayout mfl,
      @NonNull TextView name, @NonNull AppCompatTextView numberOfComments,
      @NonNull ConstraintLayout pageError, @NonNull ProgressBar pbar, @NonNull TextView region,
      @NonNull RecyclerView rvLeaveWord, @NonNull ConstraintLayout rvLoading,
      @NonNull RecyclerView rvXiangce, @NonNull RecyclerView rvXiangmujingyan,
      @NonNull NestedScrollView scrll, @NonNull LinearLayout send, @NonNull ImageView shoucang,
      @NonNull TextView title, @NonNull LinearLayout tvLiuyan, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvTupian, @NonNull LinearLayout tvXiangmu,
      @NonNull ImageView userImg, @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.banzhusu = banzhusu;
    this.call = call;
    this.cl = cl;
    this.clToobar = clToobar;
    this.conMine = conMine;
    this.cvContentHead = cvContentHead;
    this.errorMsg = errorMsg;
    this.et = et;
    this.fanhui = fanhui;
    this.fensishu = fensishu;
    this.file = file;
    this.genduo = genduo;
    this.gongzhong = gongzhong;
    this.guanzhu = guanzhu;
    this.guanzhushu = guanzhushu;
    this.imgMsg = imgMsg;
    this.ivHeader = ivHeader;
    this.llEt = llEt;
    this.llMsg = llMsg;
    this.mfl = mfl;
    this.name = name;
    this.numberOfComments = numberOfComments;
    this.pageError = pageError;
    this.pbar = pbar;
    this.region = region;
    this.rvLeaveWord = rvLeaveWord;
    this.rvLoading = rvLoading;
    this.rvXiangce = rvXiangce;
    this.rvXiangmujingyan = rvXiangmujingyan;
    this.scrll = scrll;
    this.send = send;
    this.shoucang = shoucang;
    this.title = title;
    this.tvLiuyan = tvLiuyan;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvTupian = tvTupian;
    this.tvXiangmu = tvXiangmu;
    this.userImg = userImg;
    this.warning = warning;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied. Callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_team_details, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so passing null with true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the id that
    // failed. Steps run in the order written, so if several views are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.banzhusu;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // casts it, so a view that has this id but the wrong class throws ClassCastException instead
      // of breaking out of the block.
      TextView banzhusu = rootView.findViewById(id);
      if (banzhusu == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_toobar;
      ConstraintLayout clToobar = rootView.findViewById(id);
      if (clToobar == null) {
        break missingId;
      }

      id = R.id.con_mine;
      LinearLayout conMine = rootView.findViewById(id);
      if (conMine == null) {
        break missingId;
      }

      id = R.id.cv_content_head;
      LinearLayout cvContentHead = rootView.findViewById(id);
      if (cvContentHead == null) {
        break missingId;
      }

      // The view with this id must be an AppCompatTextView or a subclass. The same holds for
      // number_of_comments below.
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

      id = R.id.fensishu;
      TextView fensishu = rootView.findViewById(id);
      if (fensishu == null) {
        break missingId;
      }

      id = R.id.file;
      ImageView file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.genduo;
      ImageView genduo = rootView.findViewById(id);
      if (genduo == null) {
        break missingId;
      }

      id = R.id.gongzhong;
      TextView gongzhong = rootView.findViewById(id);
      if (gongzhong == null) {
        break missingId;
      }

      id = R.id.guanzhu;
      TextView guanzhu = rootView.findViewById(id);
      if (guanzhu == null) {
        break missingId;
      }

      id = R.id.guanzhushu;
      TextView guanzhushu = rootView.findViewById(id);
      if (guanzhushu == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CoverageImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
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

      // The root is cast partway through the lookups. A root that is not a FlexibleLayout throws
      // ClassCastException here, before the ids from name onward are checked.
      FlexibleLayout mfl = (FlexibleLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.rv_leave_word;
      // The three RecyclerView lookups in this block only find the views. Adapters and layout
      // managers are not set here.
      RecyclerView rvLeaveWord = rootView.findViewById(id);
      if (rvLeaveWord == null) {
        break missingId;
      }

      id = R.id.rv_loading;
      ConstraintLayout rvLoading = rootView.findViewById(id);
      if (rvLoading == null) {
        break missingId;
      }

      id = R.id.rv_xiangce;
      RecyclerView rvXiangce = rootView.findViewById(id);
      if (rvXiangce == null) {
        break missingId;
      }

      id = R.id.rv_xiangmujingyan;
      RecyclerView rvXiangmujingyan = rootView.findViewById(id);
      if (rvXiangmujingyan == null) {
        break missingId;
      }

      id = R.id.scrll;
      NestedScrollView scrll = rootView.findViewById(id);
      if (scrll == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.shoucang;
      ImageView shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_liuyan;
      LinearLayout tvLiuyan = rootView.findViewById(id);
      if (tvLiuyan == null) {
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

      id = R.id.tv_tupian;
      LinearLayout tvTupian = rootView.findViewById(id);
      if (tvTupian == null) {
        break missingId;
      }

      id = R.id.tv_xiangmu;
      LinearLayout tvXiangmu = rootView.findViewById(id);
      if (tvXiangmu == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 39 id lookups found a view of the
      // expected class.
      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // This cast repeats the one already made for mfl, so it cannot fail at this point.
      return new FragmentTeamDetailsBinding((FlexibleLayout) rootView, banzhusu, call, cl,
          clToobar, conMine, cvContentHead, errorMsg, et, fanhui, fensishu, file, genduo, gongzhong,
          guanzhu, guanzhushu, imgMsg, ivHeader, llEt, llMsg, mfl, name, numberOfComments,
          pageError, pbar, region, rvLeaveWord, rvLoading, rvXiangce, rvXiangmujingyan, scrll, send,
          shoucang, title, tvLiuyan, tvMsg, tvTitle, tvTupian, tvXiangmu, userImg, warning);
    }
    // The local String may share its name with the block label because Java keeps labels in a
    // separate namespace. For example, a missing warning view yields a message ending in
    // ":id/warning", prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource exception, so code that
    // catches layout mismatches must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
