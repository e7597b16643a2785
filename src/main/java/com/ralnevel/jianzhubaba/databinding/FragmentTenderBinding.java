/*
 * Binds the tender fragment layout, whose root is a LinearLayout, to public final fields. Twenty
 * of those fields come from id lookups, and one, llLayout, is the root itself. inflate builds the
 * tree and hands it to bind. bind looks up each id in a fixed order, casts each result to its
 * field's class, and either throws on the first id it cannot find or builds the binding through
 * the private constructor.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentTenderBinding implements ViewBinding {
  /**
   * Holds the same object as llLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind without a class check.
   */
  @NonNull
  public final View bacView;

  @NonNull
  public final TextView certificateType;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final EditText etSeek;

  @NonNull
  public final ImageView imgArea;

  @NonNull
  public final ImageView imgCertificateType;

  @NonNull
  public final ImageView imgMajor;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView ivFanhui;

  /**
   * Not found by id: bind sets this to the root view, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDingyue;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so each instance comes from bind with all 21 views already found and non-null.
   */
  private FragmentTenderBinding(@NonNull LinearLayout rootView, @NonNull View bacView,
      @NonNull TextView certificateType, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull EditText etSeek, @NonNull ImageView imgArea, @NonNull ImageView imgCertificateType,
      @NonNull ImageView imgMajor, @NonNull ImageView imgMsg, @NonNull ImageView ivFanhui,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llMsg, @NonNull LinearLayout llSeek,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvArea,
      @NonNull TextView tvDingyue, @NonNull TextView tvMajor, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.bacView = bacView;
    this.certificateType = certificateType;
    this.cl = cl;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.etSeek = etSeek;
    this.imgArea = imgArea;
    this.imgCertificateType = imgCertificateType;
    this.imgMajor = imgMajor;
    this.imgMsg = imgMsg;
    this.ivFanhui = ivFanhui;
    this.llLayout = llLayout;
    this.llMsg = llMsg;
    this.llSeek = llSeek;
    this.rv = rv;
    this.srl = srl;
    this.tvArea = tvArea;
    this.tvDingyue = tvDingyue;
    this.tvMajor = tvMajor;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTenderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent supply layout params while the addView below
    // decides attachment.
    View root = inflater.inflate(R.layout.fragment_tender, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records its id in id before searching, so a break leaves the failing id there for
    // the message below. When several views are missing, only the first in the written order is
    // reported.
    missingId: {
      id = R.id.bacView;
      View bacView = rootView.findViewById(id);
      if (bacView == null) {
        break missingId;
      }

      id = R.id.certificate_type;
      // The typed assignment casts the found view, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      TextView certificateType = rootView.findViewById(id);
      if (certificateType == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.et_seek;
      EditText etSeek = rootView.findViewById(id);
      if (etSeek == null) {
        break missingId;
      }

      id = R.id.imgArea;
      ImageView imgArea = rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_certificate_type;
      ImageView imgCertificateType = rootView.findViewById(id);
      if (imgCertificateType == null) {
        break missingId;
      }

      id = R.id.img_major;
      ImageView imgMajor = rootView.findViewById(id);
      if (imgMajor == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.ivFanhui;
      ImageView ivFanhui = rootView.findViewById(id);
      if (ivFanhui == null) {
        break missingId;
      }

      // The root is cast partway through, so a root that is not a LinearLayout throws
      // ClassCastException here, before llMsg and the later ids are checked.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = rootView.findViewById(id);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDingyue;
      TextView tvDingyue = rootView.findViewById(id);
      if (tvDingyue == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = rootView.findViewById(id);
      if (tvMajor == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all 20 id lookups found a view of the expected
      // class.
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // This cast already succeeded for llLayout, so it cannot fail here.
      return new FragmentTenderBinding((LinearLayout) rootView, bacView, certificateType, cl, cl1,
          cl2, cl3, etSeek, imgArea, imgCertificateType, imgMajor, imgMsg, ivFanhui, llLayout,
          llMsg, llSeek, rv, srl, tvArea, tvDingyue, tvMajor, tvMsg);
    }
    // getResourceName maps the failing id to its "package:id/name" string. For example, a missing
    // tv_msg view produces a message ending in ":id/tv_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
