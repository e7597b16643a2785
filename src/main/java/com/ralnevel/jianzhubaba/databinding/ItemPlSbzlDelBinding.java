/*
 * Gives typed access to the views of layout item_pl_sbzl_del. inflate builds the tree and
 * delegates to bind. bind resolves each required child by ID in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it. When all are present, the
 * private constructor stores them in final public fields alongside the root, which getRoot
 * returns.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemPlSbzlDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDz;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llDz;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDzNum;

  @NonNull
  public final TextView tvHf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  private ItemPlSbzlDelBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDz,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivHead, @NonNull LinearLayout llDz,
      @NonNull TextView tvContent, @NonNull TextView tvDel, @NonNull TextView tvDzNum,
      @NonNull TextView tvHf, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbDz = cbDz;
    this.clLayout = clLayout;
    this.ivHead = ivHead;
    this.llDz = llDz;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvDzNum = tvDzNum;
    this.tvHf = tvHf;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlSbzlDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlSbzlDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; the add happens below, and it
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pl_sbzl_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlSbzlDelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Each lookup first stores its ID in id, so the exception after the block reports whichever ID
    // broke out; a missing tvHf, for instance, yields a message naming R.id.tvHf.
    missingId: {
      id = R.id.cbDz;
      CheckBox cbDz = rootView.findViewById(id);
      if (cbDz == null) {
        break missingId;
      }

      // A ClassCastException is thrown here, not the missing-view exception, if the root is some
      // other layout type.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llDz;
      LinearLayout llDz = rootView.findViewById(id);
      if (llDz == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDzNum;
      TextView tvDzNum = rootView.findViewById(id);
      if (tvDzNum == null) {
        break missingId;
      }

      id = R.id.tvHf;
      TextView tvHf = rootView.findViewById(id);
      if (tvHf == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPlSbzlDelBinding((ConstraintLayout) rootView, cbDz, clLayout, ivHead, llDz,
          tvContent, tvDel, tvDzNum, tvHf, tvName, tvTime, viewLine);
    }
    // getResourceName converts the int ID into readable package:type/name form before it is joined
    // onto the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
