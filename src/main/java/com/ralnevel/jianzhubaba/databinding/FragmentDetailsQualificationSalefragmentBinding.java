/*
 * Holds typed references to the views of the fragment_details_qualification_salefragment layout,
 * whose root is a LinearLayout. The inflate overloads build the view tree from that layout and
 * pass it to bind. bind can also be called directly on a tree inflated elsewhere. It looks up each
 * required child by id in a fixed order and hands the results to the private constructor. The only
 * state is the final fields set once in the constructor, so an instance is a fixed snapshot of the
 * lookups made when it was created.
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

import com.ralnevel.jianzhubaba.R;

/**
 * Implements ViewBinding so callers reach the root through getRoot. Once construction succeeds,
 * every public field is final and non-null, because bind throws before constructing if any lookup
 * returns null.
 */
public final class FragmentDetailsQualificationSalefragmentBinding implements ViewBinding {
  /**
   * The inflated root. The same object is also exposed through the gen field, because bind passes
   * the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatTextView certificateOfUtility;

  @NonNull
  public final ConstraintLayout clEnterprise;

  @NonNull
  public final AppCompatTextView contactNumber;

  @NonNull
  public final ImageView dianzhan;

  @NonNull
  public final TextView education;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView file;

  /**
   * Not looked up by id: bind assigns the root view itself here, so gen and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ImageView genduo;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llMsg;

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
   * bind only finds this RecyclerView; its adapter and layout manager are left for the caller to
   * set.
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
  public final TextView time;

  @NonNull
  public final AppCompatTextView tvLianxiren;

  @NonNull
  public final AppCompatTextView tvLianxirendianhua;

  @NonNull
  public final LinearLayout tvLiuyan;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYngtu;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View xian;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Each argument is stored in the field of the same name.
   */
  private FragmentDetailsQualificationSalefragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView call, @NonNull TextView category,
      @NonNull AppCompatTextView certificateOfUtility, @NonNull ConstraintLayout clEnterprise,
      @NonNull AppCompatTextView contactNumber, @NonNull ImageView dianzhan,
      @NonNull TextView education, @NonNull AppCompatTextView errorMsg, @NonNull EditText et,
      @NonNull ImageView fanhui, @NonNull ImageView file, @NonNull LinearLayout gen,
      @NonNull ImageView genduo, @NonNull ImageView imgMsg, @NonNull TextView info,
      @NonNull LinearLayout llEt, @NonNull LinearLayout llMsg,
      @NonNull AppCompatTextView numberOfComments, @NonNull ConstraintLayout pageError,
      @NonNull TextView pay, @NonNull ProgressBar pbar, @NonNull TextView region,
      @NonNull RecyclerView rvLeaveWord, @NonNull ConstraintLayout rvLoading,
      @NonNull NestedScrollView scrll, @NonNull LinearLayout send, @NonNull ImageView shoucang,
      @NonNull AppCompatTextView socialSecurityLocation, @NonNull TextView time,
      @NonNull AppCompatTextView tvLianxiren, @NonNull AppCompatTextView tvLianxirendianhua,
      @NonNull LinearLayout tvLiuyan, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvYngtu, @NonNull AppCompatImageView warning, @NonNull View xian) {
    this.rootView = rootView;
    this.call = call;
    this.category = category;
    this.certificateOfUtility = certificateOfUtility;
    this.clEnterprise = clEnterprise;
    this.contactNumber = contactNumber;
    this.dianzhan = dianzhan;
    this.education = education;
    this.errorMsg = errorMsg;
    this.et = et;
    this.fanhui = fanhui;
    this.file = file;
    this.gen = gen;
    this.genduo = genduo;
    this.imgMsg = imgMsg;
    this.info = info;
    this.llEt = llEt;
    this.llMsg = llMsg;
    this.numberOfComments = numberOfComments;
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
    this.time = time;
    this.tvLianxiren = tvLianxiren;
    this.tvLianxirendianhua = tvLianxirendianhua;
    this.tvLiuyan = tvLiuyan;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvYngtu = tvYngtu;
    this.warning = warning;
    this.xian = xian;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout parameters on the root
   * element are not resolved against a container, so use the three-argument form when the root
   * will go into a known parent.
   */
  @NonNull
  public static FragmentDetailsQualificationSalefragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsQualificationSalefragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent rather
    // than the new root, and bind would then cast and search the wrong view; the parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_details_qualification_salefragment, parent, false);
    // Attachment is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. It is cast to LinearLayout both for gen and for the
   * constructor, so any other view type fails with ClassCastException, and every id must be found
   * among rootView and its descendants.
   */
  @NonNull
  public static FragmentDetailsQualificationSalefragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if call and category resolve but certificate_of_utility does not, the exception
    // names certificate_of_utility and no later view is checked.
    missingId: {
      id = R.id.call;
      // findViewById is generic, so its result is cast to the declared type. A view of an
      // unrelated class under this id throws ClassCastException rather than being reported as
      // missing.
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

      id = R.id.cl_enterprise;
      ConstraintLayout clEnterprise = rootView.findViewById(id);
      if (clEnterprise == null) {
        break missingId;
      }

      id = R.id.contact_number;
      AppCompatTextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.dianzhan;
      ImageView dianzhan = rootView.findViewById(id);
      if (dianzhan == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = rootView.findViewById(id);
      if (education == null) {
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

      // The root is bound here instead of being searched for, so it needs no null check. A root
      // that is not a LinearLayout fails here with ClassCastException before the remaining lookups
      // run.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.genduo;
      ImageView genduo = rootView.findViewById(id);
      if (genduo == null) {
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

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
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

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.xian;
      // Looked up as a plain View, so a widget of any type under this id satisfies the lookup.
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The constructor takes its arguments by position,
      // so adding a view means changing this argument list and the parameter list together, in the
      // same order.
      return new FragmentDetailsQualificationSalefragmentBinding((LinearLayout) rootView, call,
          category, certificateOfUtility, clEnterprise, contactNumber, dianzhan, education,
          errorMsg, et, fanhui, file, gen, genduo, imgMsg, info, llEt, llMsg, numberOfComments,
          pageError, pay, pbar, region, rvLeaveWord, rvLoading, scrll, send, shoucang,
          socialSecurityLocation, time, tvLianxiren, tvLianxirendianhua, tvLiuyan, tvMsg, tvTitle,
          tvYngtu, warning, xian);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // local String can share the block label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once it is restored, the next absent view, if any, is
    // reported on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
