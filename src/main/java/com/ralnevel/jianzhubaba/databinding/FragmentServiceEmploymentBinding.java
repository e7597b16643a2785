/*
 * Holds references to the views of the fragment_service_employment layout so callers can reach
 * them without repeated lookups. Both inflate methods turn that layout into a view tree and pass
 * its root to bind. bind finds each required view by ID in a fixed order, casts it to its declared
 * type, and only when every lookup succeeds hands them all to the private constructor. The result
 * cannot change once built: every field is final and non-null. If a required view is absent, bind
 * throws an exception that names the first missing ID, so callers never receive a partly filled
 * binding.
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

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. Instances come only
 * from inflate or bind, because the constructor is private.
 */
public final class FragmentServiceEmploymentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is always the same object as mfl, since bind
   * fills both from the view it receives.
   */
  @NonNull
  private final FlexibleLayout rootView;

  /**
   * Each public field below is fixed at construction and is non-null, because bind refuses to
   * build the binding when any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatTextView certificateOfUtility;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clEnterprise;

  @NonNull
  public final ConstraintLayout clToobar;

  @NonNull
  public final LinearLayout conMine;

  @NonNull
  public final AppCompatTextView contactNumber;

  @NonNull
  public final LinearLayout cvContentHead;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView file;

  @NonNull
  public final ImageView genduo;

  @NonNull
  public final TextView info;

  /**
   * Typed as the app's CoverageImageView, so the element with ID iv_header must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final CoverageImageView ivHeader;

  @NonNull
  public final LinearLayout llEt;

  /**
   * Not found by ID: bind casts the root view itself into this field, so mfl and getRoot() refer
   * to the same FlexibleLayout.
   */
  @NonNull
  public final FlexibleLayout mfl;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView numberOfComments;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final TextView pay;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final TextView region;

  /**
   * The binding only holds this reference; an adapter and layout manager still have to be set on
   * it elsewhere before it shows items.
   */
  @NonNull
  public final RecyclerView rvLeaveWord;

  /**
   * Declared as a ConstraintLayout; bind casts the view with ID rv_loading to that type.
   */
  @NonNull
  public final ConstraintLayout rvLoading;

  @NonNull
  public final RecyclerView rvXiangce;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final TextView sex;

  @NonNull
  public final ImageView shoucang;

  @NonNull
  public final AppCompatTextView socialSecurityLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvLianxiren;

  @NonNull
  public final AppCompatTextView tvLianxirendianhua;

  @NonNull
  public final LinearLayout tvLiuyan;

  @NonNull
  public final AppCompatTextView tvShebaodiqu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout tvTupian;

  @NonNull
  public final AppCompatTextView tvYngtu;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Takes one argument per field in declaration order. Only bind calls it, and only after every
   * lookup has succeeded, so no argument is null here.
   */
  private FragmentServiceEmploymentBinding(@NonNull FlexibleLayout rootView,
      @NonNull AppCompatTextView call, @NonNull TextView category,
      @NonNull AppCompatTextView certificateOfUtility, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clEnterprise, @NonNull ConstraintLayout clToobar,
      @NonNull LinearLayout conMine, @NonNull AppCompatTextView contactNumber,
      @NonNull LinearLayout cvContentHead, @NonNull AppCompatTextView errorMsg, @NonNull EditText et,
      @NonNull ImageView fanhui, @NonNull ImageView file, @NonNull ImageView genduo,
      @NonNull TextView info, @NonNull CoverageImageView ivHeader, @NonNull LinearLayout llEt,
      @NonNull FlexibleLayout mfl, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView numberOfComments, @NonNull ConstraintLayout pageError,
      @NonNull TextView pay, @NonNull ProgressBar pbar, @NonNull TextView region,
      @NonNull RecyclerView rvLeaveWord, @NonNull ConstraintLayout rvLoading,
      @NonNull RecyclerView rvXiangce, @NonNull NestedScrollView scrll, @NonNull LinearLayout send,
      @NonNull TextView sex, @NonNull ImageView shoucang,
      @NonNull AppCompatTextView socialSecurityLocation, @NonNull TextView title,
      @NonNull AppCompatTextView tvLianxiren, @NonNull AppCompatTextView tvLianxirendianhua,
      @NonNull LinearLayout tvLiuyan, @NonNull AppCompatTextView tvShebaodiqu,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvTupian, @NonNull AppCompatTextView tvYngtu,
      @NonNull AppCompatImageView warning) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.call = call;
    this.category = category;
    this.certificateOfUtility = certificateOfUtility;
    this.cl = cl;
    this.clEnterprise = clEnterprise;
    this.clToobar = clToobar;
    this.conMine = conMine;
    this.contactNumber = contactNumber;
    this.cvContentHead = cvContentHead;
    this.errorMsg = errorMsg;
    this.et = et;
    this.fanhui = fanhui;
    this.file = file;
    this.genduo = genduo;
    this.info = info;
    this.ivHeader = ivHeader;
    this.llEt = llEt;
    this.mfl = mfl;
    this.name = name;
    this.numberOfComments = numberOfComments;
    this.pageError = pageError;
    this.pay = pay;
    this.pbar = pbar;
    this.region = region;
    this.rvLeaveWord = rvLeaveWord;
    this.rvLoading = rvLoading;
    this.rvXiangce = rvXiangce;
    this.scrll = scrll;
    this.send = send;
    this.sex = sex;
    this.shoucang = shoucang;
    this.socialSecurityLocation = socialSecurityLocation;
    this.title = title;
    this.tvLianxiren = tvLianxiren;
    this.tvLianxirendianhua = tvLianxirendianhua;
    this.tvLiuyan = tvLiuyan;
    this.tvShebaodiqu = tvShebaodiqu;
    this.tvTitle = tvTitle;
    this.tvTupian = tvTupian;
    this.tvYngtu = tvYngtu;
    this.warning = warning;
  }

  /**
   * Narrows ViewBinding's View return type to FlexibleLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root.
   * The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentServiceEmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced for addView.
   */
  @NonNull
  public static FragmentServiceEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching. Giving parent still lets the inflater
    // create layout params for the root. The call also returns the layout root rather than parent,
    // and the root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_service_employment, parent, false);
    if (attachToParent) {
      // Attaches after inflation; the root keeps the layout params built from parent during
      // inflate.
      parent.addView(root);
    }
    // All lookups happen here. If one fails, the exception is thrown after the root has already
    // been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one from inflate. Each step looks up one ID
   * and stops at the first view that is absent.
   */
  @NonNull
  public static FragmentServiceEmploymentBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Labeled block used as a single failure exit: any null result breaks past the return to the
    // error path below, while full success returns from inside the block.
    missingId: {
      id = R.id.call;
      // findViewById searches rootView and its descendants. If the view with this ID has a
      // different type, the cast throws ClassCastException, which is a separate failure from the
      // missing-ID path.
      AppCompatTextView call = (AppCompatTextView) rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.certificate_of_utility;
      AppCompatTextView certificateOfUtility = (AppCompatTextView) rootView.findViewById(id);
      if (certificateOfUtility == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_enterprise;
      ConstraintLayout clEnterprise = (ConstraintLayout) rootView.findViewById(id);
      if (clEnterprise == null) {
        break missingId;
      }

      id = R.id.cl_toobar;
      ConstraintLayout clToobar = (ConstraintLayout) rootView.findViewById(id);
      if (clToobar == null) {
        break missingId;
      }

      id = R.id.con_mine;
      LinearLayout conMine = (LinearLayout) rootView.findViewById(id);
      if (conMine == null) {
        break missingId;
      }

      id = R.id.contact_number;
      AppCompatTextView contactNumber = (AppCompatTextView) rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.cv_content_head;
      LinearLayout cvContentHead = (LinearLayout) rootView.findViewById(id);
      if (cvContentHead == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (errorMsg == null) {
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

      id = R.id.genduo;
      ImageView genduo = (ImageView) rootView.findViewById(id);
      if (genduo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CoverageImageView ivHeader = (CoverageImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = (LinearLayout) rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup and no null check. If the root is not a
      // FlexibleLayout, this cast throws ClassCastException before the remaining views are
      // checked.
      FlexibleLayout mfl = (FlexibleLayout) rootView;

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number_of_comments;
      AppCompatTextView numberOfComments = (AppCompatTextView) rootView.findViewById(id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = (ConstraintLayout) rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = (TextView) rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = (ProgressBar) rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = (TextView) rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.rv_leave_word;
      RecyclerView rvLeaveWord = (RecyclerView) rootView.findViewById(id);
      if (rvLeaveWord == null) {
        break missingId;
      }

      id = R.id.rv_loading;
      ConstraintLayout rvLoading = (ConstraintLayout) rootView.findViewById(id);
      if (rvLoading == null) {
        break missingId;
      }

      id = R.id.rv_xiangce;
      RecyclerView rvXiangce = (RecyclerView) rootView.findViewById(id);
      if (rvXiangce == null) {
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

      id = R.id.sex;
      TextView sex = (TextView) rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.shoucang;
      ImageView shoucang = (ImageView) rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.social_security_location;
      AppCompatTextView socialSecurityLocation = (AppCompatTextView) rootView.findViewById(id);
      if (socialSecurityLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lianxiren;
      AppCompatTextView tvLianxiren = (AppCompatTextView) rootView.findViewById(id);
      if (tvLianxiren == null) {
        break missingId;
      }

      id = R.id.tv_lianxirendianhua;
      AppCompatTextView tvLianxirendianhua = (AppCompatTextView) rootView.findViewById(id);
      if (tvLianxirendianhua == null) {
        break missingId;
      }

      id = R.id.tv_liuyan;
      LinearLayout tvLiuyan = (LinearLayout) rootView.findViewById(id);
      if (tvLiuyan == null) {
        break missingId;
      }

      id = R.id.tv_shebaodiqu;
      AppCompatTextView tvShebaodiqu = (AppCompatTextView) rootView.findViewById(id);
      if (tvShebaodiqu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tupian;
      LinearLayout tvTupian = (LinearLayout) rootView.findViewById(id);
      if (tvTupian == null) {
        break missingId;
      }

      id = R.id.tv_yngtu;
      AppCompatTextView tvYngtu = (AppCompatTextView) rootView.findViewById(id);
      if (tvYngtu == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 40 ID lookups found their views.
      id = R.id.warning;
      AppCompatImageView warning = (AppCompatImageView) rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the very object already held in mfl, so
      // the two fields alias each other.
      return new FragmentServiceEmploymentBinding((FlexibleLayout) rootView, call, category,
          certificateOfUtility, cl, clEnterprise, clToobar, conMine, contactNumber, cvContentHead,
          errorMsg, et, fanhui, file, genduo, info, ivHeader, llEt, mfl, name, numberOfComments,
          pageError, pay, pbar, region, rvLeaveWord, rvLoading, rvXiangce, scrll, send, sex,
          shoucang, socialSecurityLocation, title, tvLianxiren, tvLianxirendianhua, tvLiuyan,
          tvShebaodiqu, tvTitle, tvTupian, tvYngtu, warning);
    }
    // Reached only through a break. getResourceName turns the stored id into its full name of the
    // form package:type/entry; for example, an absent call view is reported ending in :id/call.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view in the order above, so only one ID is reported even
    // when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
