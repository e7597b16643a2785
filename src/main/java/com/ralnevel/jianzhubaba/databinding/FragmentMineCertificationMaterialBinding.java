/*
 * Binds the views of the fragment_mine_certification_material layout to typed final fields. The
 * inflate overloads build the tree and delegate to bind, which looks up fifteen required ids in
 * field order. Only when every lookup succeeds does it cast the root and call the private
 * constructor. Several id names here (cl_cell_phone_number, cl_real_name, fanhui, ll_1, title)
 * also appear in FragmentMineCertificationBinding and resolve to the same R.id constants. Each
 * binding searches only its own tree, though, and here the two cl_ views are typed as
 * ConstraintLayout.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineCertificationMaterialBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value returned by getRoot. No public field mirrors it,
   * unlike the gen field of the other bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auditStatus;

  @NonNull
  public final Button butExamine;

  @NonNull
  public final ConstraintLayout clAuditStatus;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clCellPhoneNumber;

  @NonNull
  public final ConstraintLayout clRealName;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView nameContent;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final TextView numberContent;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, after every view argument has been checked for
   * null.
   */
  private FragmentMineCertificationMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auditStatus, @NonNull Button butExamine,
      @NonNull ConstraintLayout clAuditStatus, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clCellPhoneNumber, @NonNull ConstraintLayout clRealName,
      @NonNull ImageView fanhui, @NonNull ImageView img, @NonNull LinearLayout ll1,
      @NonNull TextView nameContent, @NonNull AppCompatTextView nameTv,
      @NonNull TextView numberContent, @NonNull AppCompatTextView numberTv, @NonNull TextView title,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.auditStatus = auditStatus;
    this.butExamine = butExamine;
    this.clAuditStatus = clAuditStatus;
    this.clBar = clBar;
    this.clCellPhoneNumber = clCellPhoneNumber;
    this.clRealName = clRealName;
    this.fanhui = fanhui;
    this.img = img;
    this.ll1 = ll1;
    this.nameContent = nameContent;
    this.nameTv = nameTv;
    this.numberContent = numberContent;
    this.numberTv = numberTv;
    this.title = title;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCertificationMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCertificationMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation. Attaching waits for the
    // addView call so that bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_mine_certification_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCertificationMaterialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. If both img and title
      // are absent, the loop stops at img, since it is checked first, and title is never searched.
      id = R.id.audit_status;
      // findViewById is generic, so a view with this id but an incompatible class fails with
      // ClassCastException on assignment instead of breaking out.
      TextView auditStatus = rootView.findViewById(id);
      if (auditStatus == null) {
        break missingId;
      }

      id = R.id.but_examine;
      Button butExamine = rootView.findViewById(id);
      if (butExamine == null) {
        break missingId;
      }

      id = R.id.cl_audit_status;
      ConstraintLayout clAuditStatus = rootView.findViewById(id);
      if (clAuditStatus == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout clBar = rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_cell_phone_number;
      ConstraintLayout clCellPhoneNumber = rootView.findViewById(id);
      if (clCellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cl_real_name;
      ConstraintLayout clRealName = rootView.findViewById(id);
      if (clRealName == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.name_content;
      TextView nameContent = rootView.findViewById(id);
      if (nameContent == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_content;
      TextView numberContent = rootView.findViewById(id);
      if (numberContent == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Unlike in the other bindings, the root is cast only here, so a non-LinearLayout root is
      // detected after all fifteen lookups have run.
      return new FragmentMineCertificationMaterialBinding((LinearLayout) rootView, auditStatus,
          butExamine, clAuditStatus, clBar, clCellPhoneNumber, clRealName, fanhui, img, ll1,
          nameContent, nameTv, numberContent, numberTv, title, tvText);
    }
    // The resource name, of the form package:id/entry, makes the exception say which view the
    // layout lacks, not just its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
