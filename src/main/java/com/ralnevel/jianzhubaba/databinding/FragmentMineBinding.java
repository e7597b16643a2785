/*
 * Holds typed references to the views of the fragment_mine layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload expands the layout and hands its
 * root to bind. bind finds each required view by ID, in a fixed order, under that root and passes
 * them all to the private constructor. The first ID with no matching view stops the lookup and is
 * reported by resource name in a NullPointerException, so a binding exists only with every field
 * filled. The root must be a FlexibleLayout: getRoot returns it, and the mfl field holds that same
 * object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gavin.view.flexible.FlexibleLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.CoverageImageView;

/**
 * 我的
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * FlexibleLayout, so this is the same object as mfl.
   */
  @NonNull
  private final FlexibleLayout rootView;

  /**
   * These fields are set once, in the constructor, and bind has checked each one for null first.
   * Callers can use them without null checks for as long as the binding is kept.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clDingyue;

  @NonNull
  public final ConstraintLayout clEnterprise;

  @NonNull
  public final ConstraintLayout clEwm;

  @NonNull
  public final ConstraintLayout clFeedback;

  /**
   * Unlike the other cl fields, this one is typed ImageView, so the view with ID cl_news must be
   * an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView clNews;

  @NonNull
  public final ConstraintLayout clPrivateMessage;

  @NonNull
  public final ConstraintLayout clQiuzhi;

  @NonNull
  public final ConstraintLayout clQuanzhi;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clShoucang;

  @NonNull
  public final ConstraintLayout clYhxy;

  @NonNull
  public final ConstraintLayout clYszc;

  @NonNull
  public final ConstraintLayout clZhaoping;

  @NonNull
  public final ConstraintLayout clZhaotoubiao;

  @NonNull
  public final LinearLayout conMine;

  @NonNull
  public final CardView cvContentHead;

  @NonNull
  public final CardView cvContentMy1;

  @NonNull
  public final ConstraintLayout cvHead;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final AppCompatImageView img5;

  @NonNull
  public final AppCompatImageView img6;

  @NonNull
  public final AppCompatImageView imgContactUs;

  @NonNull
  public final AppCompatImageView imgEnterprise;

  @NonNull
  public final AppCompatImageView imgEwm;

  @NonNull
  public final AppCompatImageView imgFeedback;

  /**
   * Plain ImageView, so any ImageView subclass with ID img_head is accepted here, while the
   * neighbouring img fields require AppCompatImageView.
   */
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final AppCompatImageView imgPersonalCertificate;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgYhxy;

  @NonNull
  public final AppCompatImageView imgYszc;

  /**
   * Typed as the project's CoverageImageView, so the view with ID iv_header must be that class or
   * a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CoverageImageView ivHeader;

  @NonNull
  public final TextView lastContent;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Not looked up by ID: bind sets it from the root view itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final FlexibleLayout mfl;

  @NonNull
  public final NestedScrollView sv;

  /**
   * Typed as AppCompatTextView rather than the plain TextView used by the other text fields, so
   * the view with ID tvEwm must be one.
   */
  @NonNull
  public final AppCompatTextView tvEwm;

  @NonNull
  public final TextView tvNumberDianzan;

  @NonNull
  public final TextView tvNumberFrensi;

  @NonNull
  public final TextView tvNumberGuanzhu;

  @NonNull
  public final TextView tvNumberPosts;

  @NonNull
  public final LinearLayout userDynamic;

  @NonNull
  public final TextView userNumber;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView wbNumberFrensi;

  @NonNull
  public final TextView wbNumberGuanzhu;

  @NonNull
  public final TextView wbNumberPosts;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view. The
   * constructor itself does no checking.
   */
  private FragmentMineBinding(@NonNull FlexibleLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clContactUs, @NonNull ConstraintLayout clDingyue,
      @NonNull ConstraintLayout clEnterprise, @NonNull ConstraintLayout clEwm,
      @NonNull ConstraintLayout clFeedback, @NonNull ImageView clNews,
      @NonNull ConstraintLayout clPrivateMessage, @NonNull ConstraintLayout clQiuzhi,
      @NonNull ConstraintLayout clQuanzhi, @NonNull ConstraintLayout clSetting,
      @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout clShoucang,
      @NonNull ConstraintLayout clYhxy, @NonNull ConstraintLayout clYszc,
      @NonNull ConstraintLayout clZhaoping, @NonNull ConstraintLayout clZhaotoubiao,
      @NonNull LinearLayout conMine, @NonNull CardView cvContentHead,
      @NonNull CardView cvContentMy1, @NonNull ConstraintLayout cvHead,
      @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull AppCompatImageView img4,
      @NonNull AppCompatImageView img5, @NonNull AppCompatImageView img6,
      @NonNull AppCompatImageView imgContactUs, @NonNull AppCompatImageView imgEnterprise,
      @NonNull AppCompatImageView imgEwm, @NonNull AppCompatImageView imgFeedback,
      @NonNull ImageView imgHead, @NonNull AppCompatImageView imgPersonalCertificate,
      @NonNull AppCompatImageView imgSetting, @NonNull AppCompatImageView imgShare,
      @NonNull AppCompatImageView imgYhxy, @NonNull AppCompatImageView imgYszc,
      @NonNull CoverageImageView ivHeader, @NonNull TextView lastContent,
      @NonNull LinearLayout llHead, @NonNull FlexibleLayout mfl, @NonNull NestedScrollView sv,
      @NonNull AppCompatTextView tvEwm, @NonNull TextView tvNumberDianzan,
      @NonNull TextView tvNumberFrensi, @NonNull TextView tvNumberGuanzhu,
      @NonNull TextView tvNumberPosts, @NonNull LinearLayout userDynamic,
      @NonNull TextView userNumber, @NonNull TextView username, @NonNull TextView wbNumberFrensi,
      @NonNull TextView wbNumberGuanzhu, @NonNull TextView wbNumberPosts) {
    // Only references are stored; the views stay owned by the hierarchy under rootView, so holding
    // this binding keeps that whole view tree reachable.
    this.rootView = rootView;
    this.cl = cl;
    this.clContactUs = clContactUs;
    this.clDingyue = clDingyue;
    this.clEnterprise = clEnterprise;
    this.clEwm = clEwm;
    this.clFeedback = clFeedback;
    this.clNews = clNews;
    this.clPrivateMessage = clPrivateMessage;
    this.clQiuzhi = clQiuzhi;
    this.clQuanzhi = clQuanzhi;
    this.clSetting = clSetting;
    this.clShare = clShare;
    this.clShoucang = clShoucang;
    this.clYhxy = clYhxy;
    this.clYszc = clYszc;
    this.clZhaoping = clZhaoping;
    this.clZhaotoubiao = clZhaotoubiao;
    this.conMine = conMine;
    this.cvContentHead = cvContentHead;
    this.cvContentMy1 = cvContentMy1;
    this.cvHead = cvHead;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgContactUs = imgContactUs;
    this.imgEnterprise = imgEnterprise;
    this.imgEwm = imgEwm;
    this.imgFeedback = imgFeedback;
    this.imgHead = imgHead;
    this.imgPersonalCertificate = imgPersonalCertificate;
    this.imgSetting = imgSetting;
    this.imgShare = imgShare;
    this.imgYhxy = imgYhxy;
    this.imgYszc = imgYszc;
    this.ivHeader = ivHeader;
    this.lastContent = lastContent;
    this.llHead = llHead;
    this.mfl = mfl;
    this.sv = sv;
    this.tvEwm = tvEwm;
    this.tvNumberDianzan = tvNumberDianzan;
    this.tvNumberFrensi = tvNumberFrensi;
    this.tvNumberGuanzhu = tvNumberGuanzhu;
    this.tvNumberPosts = tvNumberPosts;
    this.userDynamic = userDynamic;
    this.userNumber = userNumber;
    this.username = username;
    this.wbNumberFrensi = wbNumberFrensi;
    this.wbNumberGuanzhu = wbNumberGuanzhu;
    this.wbNumberPosts = wbNumberPosts;
  }

  /**
   * Returns the root typed as FlexibleLayout, narrowed from the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached. The
   * caller must add it to a hierarchy, for example by returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine against parent, whose layout params shape the root, but never lets the
   * inflater attach it; attaching is done in a separate step.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return parent
    // instead, and bind would then look up IDs and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a missing view still throws, but only once the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Only works on a view inflated from fragment_mine, or on one with the same IDs and view types.
   * rootView must also be a FlexibleLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error message can name the
    // exact view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out past the return to the throw below and skips every
    // remaining lookup. For example, if cl_setting is absent, the checks from cl through
    // cl_quanzhi have passed and nothing after it is tried.
    missingId: {
      id = R.id.cl;
      // findViewById searches rootView and its descendants, so if the layout repeats an ID, only
      // one of those views is bound.
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_contact_us;
      ConstraintLayout clContactUs = rootView.findViewById(id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.cl_dingyue;
      ConstraintLayout clDingyue = rootView.findViewById(id);
      if (clDingyue == null) {
        break missingId;
      }

      id = R.id.cl_enterprise;
      ConstraintLayout clEnterprise = rootView.findViewById(id);
      if (clEnterprise == null) {
        break missingId;
      }

      id = R.id.clEwm;
      ConstraintLayout clEwm = rootView.findViewById(id);
      if (clEwm == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = rootView.findViewById(id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_news;
      ImageView clNews = rootView.findViewById(id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.cl_private_message;
      ConstraintLayout clPrivateMessage = rootView.findViewById(id);
      if (clPrivateMessage == null) {
        break missingId;
      }

      id = R.id.cl_qiuzhi;
      ConstraintLayout clQiuzhi = rootView.findViewById(id);
      if (clQiuzhi == null) {
        break missingId;
      }

      id = R.id.cl_quanzhi;
      ConstraintLayout clQuanzhi = rootView.findViewById(id);
      if (clQuanzhi == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = rootView.findViewById(id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_shoucang;
      ConstraintLayout clShoucang = rootView.findViewById(id);
      if (clShoucang == null) {
        break missingId;
      }

      id = R.id.clYhxy;
      ConstraintLayout clYhxy = rootView.findViewById(id);
      if (clYhxy == null) {
        break missingId;
      }

      id = R.id.clYszc;
      ConstraintLayout clYszc = rootView.findViewById(id);
      if (clYszc == null) {
        break missingId;
      }

      id = R.id.cl_zhaoping;
      ConstraintLayout clZhaoping = rootView.findViewById(id);
      if (clZhaoping == null) {
        break missingId;
      }

      id = R.id.cl_zhaotoubiao;
      ConstraintLayout clZhaotoubiao = rootView.findViewById(id);
      if (clZhaotoubiao == null) {
        break missingId;
      }

      id = R.id.con_mine;
      LinearLayout conMine = rootView.findViewById(id);
      if (conMine == null) {
        break missingId;
      }

      id = R.id.cv_content_head;
      CardView cvContentHead = rootView.findViewById(id);
      if (cvContentHead == null) {
        break missingId;
      }

      id = R.id.cv_content_my_1;
      CardView cvContentMy1 = rootView.findViewById(id);
      if (cvContentMy1 == null) {
        break missingId;
      }

      id = R.id.cv_head;
      ConstraintLayout cvHead = rootView.findViewById(id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.img_1;
      // findViewById is generic, so the type check happens on this assignment: a view with ID
      // img_1 that is not an AppCompatImageView throws ClassCastException here instead of reaching
      // the missing-ID error.
      AppCompatImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AppCompatImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      AppCompatImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      AppCompatImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      AppCompatImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      AppCompatImageView img6 = rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_contact_us;
      AppCompatImageView imgContactUs = rootView.findViewById(id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.img_enterprise;
      AppCompatImageView imgEnterprise = rootView.findViewById(id);
      if (imgEnterprise == null) {
        break missingId;
      }

      id = R.id.imgEwm;
      AppCompatImageView imgEwm = rootView.findViewById(id);
      if (imgEwm == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      AppCompatImageView imgFeedback = rootView.findViewById(id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_personal_certificate;
      AppCompatImageView imgPersonalCertificate = rootView.findViewById(id);
      if (imgPersonalCertificate == null) {
        break missingId;
      }

      id = R.id.img_setting;
      AppCompatImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgYhxy;
      AppCompatImageView imgYhxy = rootView.findViewById(id);
      if (imgYhxy == null) {
        break missingId;
      }

      id = R.id.imgYszc;
      AppCompatImageView imgYszc = rootView.findViewById(id);
      if (imgYszc == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CoverageImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.last_content;
      TextView lastContent = rootView.findViewById(id);
      if (lastContent == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      // The root is used as mfl with no lookup or null check. The cast throws ClassCastException
      // if the root is not a FlexibleLayout, before the later IDs are checked.
      FlexibleLayout mfl = (FlexibleLayout) rootView;

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvEwm;
      AppCompatTextView tvEwm = rootView.findViewById(id);
      if (tvEwm == null) {
        break missingId;
      }

      id = R.id.tv_number_dianzan;
      TextView tvNumberDianzan = rootView.findViewById(id);
      if (tvNumberDianzan == null) {
        break missingId;
      }

      id = R.id.tv_number_frensi;
      TextView tvNumberFrensi = rootView.findViewById(id);
      if (tvNumberFrensi == null) {
        break missingId;
      }

      id = R.id.tv_number_guanzhu;
      TextView tvNumberGuanzhu = rootView.findViewById(id);
      if (tvNumberGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_number_posts;
      TextView tvNumberPosts = rootView.findViewById(id);
      if (tvNumberPosts == null) {
        break missingId;
      }

      id = R.id.user_dynamic;
      LinearLayout userDynamic = rootView.findViewById(id);
      if (userDynamic == null) {
        break missingId;
      }

      id = R.id.user_number;
      TextView userNumber = rootView.findViewById(id);
      if (userNumber == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.wb_number_frensi;
      TextView wbNumberFrensi = rootView.findViewById(id);
      if (wbNumberFrensi == null) {
        break missingId;
      }

      id = R.id.wb_number_guanzhu;
      TextView wbNumberGuanzhu = rootView.findViewById(id);
      if (wbNumberGuanzhu == null) {
        break missingId;
      }

      id = R.id.wb_number_posts;
      TextView wbNumberPosts = rootView.findViewById(id);
      if (wbNumberPosts == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are matched to the constructor by
      // position, and many share a type (for example the ConstraintLayouts), so swapping two would
      // still compile but bind the wrong views.
      return new FragmentMineBinding((FlexibleLayout) rootView, cl, clContactUs, clDingyue,
          clEnterprise, clEwm, clFeedback, clNews, clPrivateMessage, clQiuzhi, clQuanzhi,
          clSetting, clShare, clShoucang, clYhxy, clYszc, clZhaoping, clZhaotoubiao, conMine,
          cvContentHead, cvContentMy1, cvHead, img1, img2, img3, img4, img5, img6, imgContactUs,
          imgEnterprise, imgEwm, imgFeedback, imgHead, imgPersonalCertificate, imgSetting, imgShare,
          imgYhxy, imgYszc, ivHeader, lastContent, llHead, mfl, sv, tvEwm, tvNumberDianzan,
          tvNumberFrensi, tvNumberGuanzhu, tvNumberPosts, userDynamic, userNumber, username,
          wbNumberFrensi, wbNumberGuanzhu, wbNumberPosts);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, which
    // ends in id/cl_setting when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers fail at bind time with the missing ID
    // named, rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
