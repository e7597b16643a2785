/*
 * Binds the views of the fragment_my_certificates layout into one object of final, non-null
 * fields. Callers either use one of the inflate methods, which hand the new tree to bind, or call
 * bind on a tree inflated elsewhere. bind looks each required view up by ID in a fixed order and
 * builds the binding only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID not found. The root must be a FlexibleLayout, and it is stored twice, as
 * rootView and as mfl.
 */
package com.example.myjobs.databinding;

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

import com.example.myjobs.R;
import com.gavin.view.flexible.FlexibleLayout;

/**
 * Holds references only: it sets no text, listeners or adapters, so all view state is left to the
 * caller.
 */
public final class FragmentMyCertificatesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as the public mfl field, since bind passes
   * the root for both.
   */
  @NonNull
  private final FlexibleLayout rootView;

  /**
   * Apart from mfl, each public field is found by bind under a matching ID, such as
   * R.id.certificate_of_utility for certificateOfUtility. The view in the layout must be the
   * declared class or a subclass, or the assignment in bind fails with ClassCastException.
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
  public final ImageView imgMsg;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final FlexibleLayout mfl;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView numberOfComments;

  @NonNull
  public final AppCompatTextView otherCertificate;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final TextView pay;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final TextView region;

  /**
   * Only located here; no adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView rvLeaveWord;

  @NonNull
  public final ConstraintLayout rvLoading;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final LinearLayout send;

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
  public final TextView tvMsg;

  @NonNull
  public final AppCompatTextView tvShebaodiqu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYngtu;

  @NonNull
  public final AppCompatTextView tvZhengshu;

  @NonNull
  public final ImageView userImg;

  /**
   * Declared as AppCompatImageView, narrower than the ImageView fields, so the view under this ID
   * must be an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView warning;

  @NonNull
  public final TextView xueli;

  @NonNull
  public final TextView zhuanye;

  @NonNull
  public final TextView zhuceZhuantai;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter; the assignments below store them in parameter order.
   */
  private FragmentMyCertificatesBinding(@NonNull FlexibleLayout rootView, @NonNull AppCompatTextView call,
      @NonNull TextView category, @NonNull AppCompatTextView certificateOfUtility,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clEnterprise,
      @NonNull ConstraintLayout clToobar, @NonNull LinearLayout conMine,
      @NonNull AppCompatTextView contactNumber, @NonNull LinearLayout cvContentHead,
      @NonNull AppCompatTextView errorMsg, @NonNull EditText et, @NonNull ImageView fanhui,
      @NonNull ImageView file, @NonNull ImageView imgMsg, @NonNull TextView info,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llEt, @NonNull LinearLayout llMsg,
      @NonNull FlexibleLayout mfl, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView numberOfComments, @NonNull AppCompatTextView otherCertificate,
      @NonNull ConstraintLayout pageError, @NonNull TextView pay, @NonNull ProgressBar pbar,
      @NonNull TextView region, @NonNull RecyclerView rvLeaveWord,
      @NonNull ConstraintLayout rvLoading, @NonNull NestedScrollView scrll,
      @NonNull LinearLayout send, @NonNull ImageView shoucang,
      @NonNull AppCompatTextView socialSecurityLocation, @NonNull TextView title,
      @NonNull AppCompatTextView tvLianxiren, @NonNull AppCompatTextView tvLianxirendianhua,
      @NonNull LinearLayout tvLiuyan, @NonNull TextView tvMsg,
      @NonNull AppCompatTextView tvShebaodiqu, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvYngtu, @NonNull AppCompatTextView tvZhengshu,
      @NonNull ImageView userImg, @NonNull AppCompatImageView warning, @NonNull TextView xueli,
      @NonNull TextView zhuanye, @NonNull TextView zhuceZhuantai) {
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
    this.imgMsg = imgMsg;
    this.info = info;
    this.ivHeader = ivHeader;
    this.llEt = llEt;
    this.llMsg = llMsg;
    this.mfl = mfl;
    this.name = name;
    this.numberOfComments = numberOfComments;
    this.otherCertificate = otherCertificate;
    this.pageError = pageError;
    this.pay = pay;
    this.pbar = pbar;
    this.region = region;
    this.rvLeaveWord = rvLeaveWord;
    this.rvLoading = rvLoading;
    this.scrll = scrll;
    this.send = send;
    this.shoucang = shoucang;
    this.socialSecurityLocation = socialSecurityLocation;
    this.title = title;
    this.tvLianxiren = tvLianxiren;
    this.tvLianxirendianhua = tvLianxirendianhua;
    this.tvLiuyan = tvLiuyan;
    this.tvMsg = tvMsg;
    this.tvShebaodiqu = tvShebaodiqu;
    this.tvTitle = tvTitle;
    this.tvYngtu = tvYngtu;
    this.tvZhengshu = tvZhengshu;
    this.userImg = userImg;
    this.warning = warning;
    this.xueli = xueli;
    this.zhuanye = zhuanye;
    this.zhuceZhuantai = zhuceZhuantai;
  }

  /**
   * Narrows the View return type of ViewBinding to FlexibleLayout, so callers get the root's class
   * without a cast.
   */
  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so layout_
   * attributes on the layout's root tag are not applied, and the result is left unattached.
   */
  @NonNull
  public static FragmentMyCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because inflating
    // with true would return the parent rather than the new view that bind needs. The parent still
    // supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_my_certificates, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the new tree
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, such as one a fragment inflated itself. A
   * root that is not a FlexibleLayout throws ClassCastException at the cast below, unless an
   * earlier lookup has already failed.
   */
  @NonNull
  public static FragmentMyCertificatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the ID just tried,
    // skipping the return and landing on the throw after the block. Lookups run in alphabetical
    // order of field name, so that order decides which missing ID is reported when several are
    // absent.
    missingId: {
      id = R.id.call;
      // findViewById searches rootView and all its descendants and returns the first match. The
      // generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      AppCompatTextView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.certificate_of_utility;
      AppCompatTextView certificateOfUtility = rootView.findViewById(id);
      if (certificateOfUtility == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_enterprise;
      ConstraintLayout clEnterprise = rootView.findViewById(id);
      if (clEnterprise == null) {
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

      id = R.id.contact_number;
      AppCompatTextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.cv_content_head;
      LinearLayout cvContentHead = rootView.findViewById(id);
      if (cvContentHead == null) {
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

      id = R.id.file;
      ImageView file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      // This ID is already camelCase, so here the field and ID names are identical, unlike the
      // underscored IDs around it.
      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      // Casts instead of searching, so mfl is the root itself; a root of another class fails here
      // with ClassCastException once the lookups above have passed.
      FlexibleLayout mfl = (FlexibleLayout) rootView;

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number_of_comments;
      AppCompatTextView numberOfComments = rootView.findViewById(id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.other_certificate;
      AppCompatTextView otherCertificate = rootView.findViewById(id);
      if (otherCertificate == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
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
      LinearLayout send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.shoucang;
      ImageView shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.social_security_location;
      AppCompatTextView socialSecurityLocation = rootView.findViewById(id);
      if (socialSecurityLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lianxiren;
      AppCompatTextView tvLianxiren = rootView.findViewById(id);
      if (tvLianxiren == null) {
        break missingId;
      }

      id = R.id.tv_lianxirendianhua;
      AppCompatTextView tvLianxirendianhua = rootView.findViewById(id);
      if (tvLianxirendianhua == null) {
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

      id = R.id.tv_shebaodiqu;
      AppCompatTextView tvShebaodiqu = rootView.findViewById(id);
      if (tvShebaodiqu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yngtu;
      AppCompatTextView tvYngtu = rootView.findViewById(id);
      if (tvYngtu == null) {
        break missingId;
      }

      id = R.id.tv_zhengshu;
      AppCompatTextView tvZhengshu = rootView.findViewById(id);
      if (tvZhengshu == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.xueli;
      TextView xueli = rootView.findViewById(id);
      if (xueli == null) {
        break missingId;
      }

      id = R.id.zhuanye;
      TextView zhuanye = rootView.findViewById(id);
      if (zhuanye == null) {
        break missingId;
      }

      // Last of the 45 findViewById calls; getting past it means every required view exists.
      id = R.id.zhuce_zhuantai;
      TextView zhuceZhuantai = rootView.findViewById(id);
      if (zhuceZhuantai == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and mfl, already the same cast root,
      // fills the mfl slot, so both fields refer to one object.
      return new FragmentMyCertificatesBinding((FlexibleLayout) rootView, call, category,
          certificateOfUtility, cl, clEnterprise, clToobar, conMine, contactNumber, cvContentHead,
          errorMsg, et, fanhui, file, imgMsg, info, ivHeader, llEt, llMsg, mfl, name,
          numberOfComments, otherCertificate, pageError, pay, pbar, region, rvLeaveWord, rvLoading,
          scrll, send, shoucang, socialSecurityLocation, title, tvLianxiren, tvLianxirendianhua,
          tvLiuyan, tvMsg, tvShebaodiqu, tvTitle, tvYngtu, tvZhengshu, userImg, warning, xueli,
          zhuanye, zhuceZhuantai);
    }
    // Reached only through a break. getResourceName turns the ID into a name of the form
    // package:id/entry, so if R.id.pay were missing the message would end in id/pay.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
