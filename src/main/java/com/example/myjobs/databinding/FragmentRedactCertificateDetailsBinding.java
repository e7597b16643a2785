/*
 * Holds typed references to the views of the fragment_redact_certificate_details layout, so
 * callers can reach them without repeated lookups. A caller gets an instance through inflate,
 * which inflates the layout and hands its root to bind, or calls bind directly on a root that is
 * already inflated. bind resolves each required view id under the root in a fixed order and stops
 * at the first one it cannot find, throwing with that id's resource name. An instance therefore
 * exists only when every view was found. The fields are final and set once by the private
 * constructor.
 */
package com.example.myjobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.myjobs.R;
import com.gavin.view.flexible.FlexibleLayout;

public final class FragmentRedactCertificateDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot; it is the same object as the
   * public mfl field.
   */
  @NonNull
  private final FlexibleLayout rootView;

  /**
   * Each public field below is a view found under the root by its matching R.id during bind; being
   * final, they stay tied to the view tree of this one inflation.
   */
  @NonNull
  public final TextView baocun;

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
  public final ImageView fanhui;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to FlexibleLayout.
   */
  @NonNull
  public final FlexibleLayout mfl;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView otherCertificate;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView region;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final AppCompatTextView socialSecurityLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvLianxiren;

  @NonNull
  public final AppCompatTextView tvLianxirendianhua;

  @NonNull
  public final AppCompatTextView tvShebaodiqu;

  @NonNull
  public final AppCompatTextView tvYngtu;

  @NonNull
  public final AppCompatTextView tvZhengshu;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView xueli;

  @NonNull
  public final TextView zhuanye;

  @NonNull
  public final TextView zhuceZhuantai;

  /**
   * Private so that instances come only from bind, which has already checked that each looked-up
   * view is non-null; the constructor just stores them.
   */
  private FragmentRedactCertificateDetailsBinding(@NonNull FlexibleLayout rootView,
      @NonNull TextView baocun, @NonNull AppCompatTextView call, @NonNull TextView category,
      @NonNull AppCompatTextView certificateOfUtility, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clEnterprise, @NonNull ConstraintLayout clToobar,
      @NonNull LinearLayout conMine, @NonNull AppCompatTextView contactNumber,
      @NonNull LinearLayout cvContentHead, @NonNull ImageView fanhui, @NonNull TextView info,
      @NonNull ImageView ivHeader, @NonNull FlexibleLayout mfl, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView otherCertificate, @NonNull TextView pay, @NonNull TextView region,
      @NonNull NestedScrollView scrll, @NonNull AppCompatTextView socialSecurityLocation,
      @NonNull TextView title, @NonNull AppCompatTextView tvLianxiren,
      @NonNull AppCompatTextView tvLianxirendianhua, @NonNull AppCompatTextView tvShebaodiqu,
      @NonNull AppCompatTextView tvYngtu, @NonNull AppCompatTextView tvZhengshu,
      @NonNull ImageView userImg, @NonNull TextView xueli, @NonNull TextView zhuanye,
      @NonNull TextView zhuceZhuantai) {
    this.rootView = rootView;
    this.baocun = baocun;
    this.call = call;
    this.category = category;
    this.certificateOfUtility = certificateOfUtility;
    this.cl = cl;
    this.clEnterprise = clEnterprise;
    this.clToobar = clToobar;
    this.conMine = conMine;
    this.contactNumber = contactNumber;
    this.cvContentHead = cvContentHead;
    this.fanhui = fanhui;
    this.info = info;
    this.ivHeader = ivHeader;
    this.mfl = mfl;
    this.name = name;
    this.otherCertificate = otherCertificate;
    this.pay = pay;
    this.region = region;
    this.scrll = scrll;
    this.socialSecurityLocation = socialSecurityLocation;
    this.title = title;
    this.tvLianxiren = tvLianxiren;
    this.tvLianxirendianhua = tvLianxirendianhua;
    this.tvShebaodiqu = tvShebaodiqu;
    this.tvYngtu = tvYngtu;
    this.tvZhengshu = tvZhengshu;
    this.userImg = userImg;
    this.xueli = xueli;
    this.zhuanye = zhuanye;
    this.zhuceZhuantai = zhuceZhuantai;
  }

  /**
   * Returns the FlexibleLayout type rather than View, so callers get the root's own type without a
   * cast.
   */
  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout_ attributes from the XML are not applied, and the returned root is detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentRedactCertificateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedactCertificateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true, LayoutInflater would return the parent
    // instead of the new root, and bind would then cast and search the parent. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_redact_certificate_details, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so a layout lacking one fails here at inflation
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * rootView must itself be a FlexibleLayout: it is cast without a check, so another type throws
   * ClassCastException, unless an earlier lookup already failed and threw first.
   */
  @NonNull
  public static FragmentRedactCertificateDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id still names the view that
      // failed; e.g. if baocun and call resolve but category does not, id equals R.id.category
      // when control leaves the block.
      id = R.id.baocun;
      TextView baocun = rootView.findViewById(id);
      if (baocun == null) {
        break missingId;
      }

      id = R.id.call;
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

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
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

      // The root is used as mfl directly, with no lookup and no null check.
      FlexibleLayout mfl = (FlexibleLayout) rootView;

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other_certificate;
      AppCompatTextView otherCertificate = rootView.findViewById(id);
      if (otherCertificate == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.scrll;
      NestedScrollView scrll = rootView.findViewById(id);
      if (scrll == null) {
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

      id = R.id.tv_shebaodiqu;
      AppCompatTextView tvShebaodiqu = rootView.findViewById(id);
      if (tvShebaodiqu == null) {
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

      id = R.id.zhuce_zhuantai;
      TextView zhuceZhuantai = rootView.findViewById(id);
      if (zhuceZhuantai == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field, so the root field and mfl end up the same object.
      return new FragmentRedactCertificateDetailsBinding((FlexibleLayout) rootView, baocun, call,
          category, certificateOfUtility, cl, clEnterprise, clToobar, conMine, contactNumber,
          cvContentHead, fanhui, info, ivHeader, mfl, name, otherCertificate, pay, region, scrll,
          socialSecurityLocation, title, tvLianxiren, tvLianxirendianhua, tvShebaodiqu, tvYngtu,
          tvZhengshu, userImg, xueli, zhuanye, zhuceZhuantai);
    }
    // Only reachable through a break, so id holds the first missing view's id; getResourceName
    // turns it into its full resource name for the message, in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the method either yields an instance with every field
    // set or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
