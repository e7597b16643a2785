/*
 * Holds typed references to the views of the fragment_mine_enterprise layout. The inflate
 * overloads build the view tree from that layout and pass it to bind, which resolves twenty-four
 * child views by ID and stops at the first missing one. The gen field is not looked up: it is the
 * root itself, so gen and getRoot return the same view. All references are final and fixed at
 * construction, so a replaced view tree needs a new binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cc;

  @NonNull
  public final LinearLayout clContact;

  @NonNull
  public final LinearLayout clCorpName;

  @NonNull
  public final LinearLayout clCreditCode;

  @NonNull
  public final LinearLayout clPhoneCall;

  @NonNull
  public final LinearLayout clQylx;

  @NonNull
  public final LinearLayout clRemark;

  @NonNull
  public final LinearLayout clTradeName;

  @NonNull
  public final AppCompatEditText etCorpName;

  @NonNull
  public final AppCompatEditText etCreditCode;

  @NonNull
  public final AppCompatEditText etPhoneCall;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final ImageView fanhui;

  /**
   * Refers to the root LinearLayout, not a child, and is the same object as rootView.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatEditText imgCellPhoneNumber;

  @NonNull
  public final AppCompatEditText imgContact;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final AppCompatButton putin;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextView tvSort;

  /**
   * Receives the root twice, once as rootView and once as gen; bind builds both arguments from the
   * same rootView.
   */
  private FragmentMineEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cc,
      @NonNull LinearLayout clContact, @NonNull LinearLayout clCorpName,
      @NonNull LinearLayout clCreditCode, @NonNull LinearLayout clPhoneCall,
      @NonNull LinearLayout clQylx, @NonNull LinearLayout clRemark,
      @NonNull LinearLayout clTradeName, @NonNull AppCompatEditText etCorpName,
      @NonNull AppCompatEditText etCreditCode, @NonNull AppCompatEditText etPhoneCall,
      @NonNull AppCompatEditText etRemark, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull AppCompatImageView img1, @NonNull AppCompatEditText imgCellPhoneNumber,
      @NonNull AppCompatEditText imgContact, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull AppCompatButton putin,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tv,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.cc = cc;
    this.clContact = clContact;
    this.clCorpName = clCorpName;
    this.clCreditCode = clCreditCode;
    this.clPhoneCall = clPhoneCall;
    this.clQylx = clQylx;
    this.clRemark = clRemark;
    this.clTradeName = clTradeName;
    this.etCorpName = etCorpName;
    this.etCreditCode = etCreditCode;
    this.etPhoneCall = etPhoneCall;
    this.etRemark = etRemark;
    this.fanhui = fanhui;
    this.gen = gen;
    this.img1 = img1;
    this.imgCellPhoneNumber = imgCellPhoneNumber;
    this.imgContact = imgContact;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.putin = putin;
    this.title = title;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the gen field.
    return rootView;
  }

  @NonNull
  public static FragmentMineEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static FragmentMineEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind needs. A given
    // parent still supplies the root's layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_mine_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. It is cast for gen partway through the lookups, so any other
   * root type fails with ClassCastException as soon as the fanhui lookup has succeeded.
   */
  @NonNull
  public static FragmentMineEnterpriseBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block can name
    // that view in the error.
    missingId: {
      id = R.id.cc;
      LinearLayout cc = rootView.findViewById(id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.cl_contact;
      LinearLayout clContact = rootView.findViewById(id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_corp_name;
      LinearLayout clCorpName = rootView.findViewById(id);
      if (clCorpName == null) {
        break missingId;
      }

      id = R.id.cl_credit_code;
      LinearLayout clCreditCode = rootView.findViewById(id);
      if (clCreditCode == null) {
        break missingId;
      }

      id = R.id.cl_phone_call;
      LinearLayout clPhoneCall = rootView.findViewById(id);
      if (clPhoneCall == null) {
        break missingId;
      }

      id = R.id.cl_qylx;
      LinearLayout clQylx = rootView.findViewById(id);
      if (clQylx == null) {
        break missingId;
      }

      id = R.id.cl_remark;
      LinearLayout clRemark = rootView.findViewById(id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.cl_trade_name;
      LinearLayout clTradeName = rootView.findViewById(id);
      if (clTradeName == null) {
        break missingId;
      }

      id = R.id.et_corp_name;
      AppCompatEditText etCorpName = rootView.findViewById(id);
      if (etCorpName == null) {
        break missingId;
      }

      id = R.id.et_credit_code;
      AppCompatEditText etCreditCode = rootView.findViewById(id);
      if (etCreditCode == null) {
        break missingId;
      }

      id = R.id.et_phone_call;
      AppCompatEditText etPhoneCall = rootView.findViewById(id);
      if (etPhoneCall == null) {
        break missingId;
      }

      id = R.id.et_remark;
      AppCompatEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // gen needs no findViewById because the root is reused as it, so gen can never be reported
      // missing. This cast runs before the remaining lookups, unlike the cast at construction.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.img_1;
      AppCompatImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_cell_phone_number;
      AppCompatEditText imgCellPhoneNumber = rootView.findViewById(id);
      if (imgCellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_contact;
      AppCompatEditText imgContact = rootView.findViewById(id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.putin;
      AppCompatButton putin = rootView.findViewById(id);
      if (putin == null) {
        break missingId;
      }

      id = R.id.title;
      // title is a plain TextView while tv below is an AppCompatTextView. Each declared type must
      // match the class used in the layout, or the assignment throws ClassCastException.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      return new FragmentMineEnterpriseBinding((LinearLayout) rootView, cc, clContact, clCorpName,
          clCreditCode, clPhoneCall, clQylx, clRemark, clTradeName, etCorpName, etCreditCode,
          etPhoneCall, etRemark, fanhui, gen, img1, imgCellPhoneNumber, imgContact, ll1, ll2, ll3,
          putin, title, toolbar, tv, tvSort);
    }
    // Example: if only tv_sort is missing, all twenty-three earlier lookups succeed and id stays
    // R.id.tv_sort. The exception message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
