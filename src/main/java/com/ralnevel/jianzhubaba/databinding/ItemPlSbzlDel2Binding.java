/*
 * Gives typed access to the views of layout item_pl_sbzl_del2. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each child by ID and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it hands every view to the
 * private constructor. The fields are final and set only there, so a binding stays tied to the one
 * tree it was built from, and callers read views through the public fields and getRoot.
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

public final class ItemPlSbzlDel2Binding implements ViewBinding {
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
  public final TextView tvContent1;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDzNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSf;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine1;

  private ItemPlSbzlDel2Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDz,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivHead, @NonNull LinearLayout llDz,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvDel,
      @NonNull TextView tvDzNum, @NonNull TextView tvName, @NonNull TextView tvSf,
      @NonNull TextView tvTime, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.cbDz = cbDz;
    this.clLayout = clLayout;
    this.ivHead = ivHead;
    this.llDz = llDz;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvDel = tvDel;
    this.tvDzNum = tvDzNum;
    this.tvName = tvName;
    this.tvSf = tvSf;
    this.tvTime = tvTime;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlSbzlDel2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, so the
    // caller must supply layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlSbzlDel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout parameters be built for that parent while
    // leaving the add to the next step; if attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_pl_sbzl_del2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlSbzlDel2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed; for
    // example, a missing tvDel leaves id equal to R.id.tvDel, and the message names that ID.
    missingId: {
      id = R.id.cbDz;
      // findViewById searches rootView and its descendants; the checks run in this fixed order, so
      // only the first absent view is reported.
      CheckBox cbDz = rootView.findViewById(id);
      if (cbDz == null) {
        break missingId;
      }

      // Needs no lookup or null check, but the cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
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

      id = R.id.tvContent1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSf;
      TextView tvSf = rootView.findViewById(id);
      if (tvSf == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ItemPlSbzlDel2Binding((ConstraintLayout) rootView, cbDz, clLayout, ivHead, llDz,
          tvContent, tvContent1, tvDel, tvDzNum, tvName, tvSf, tvTime, viewLine1);
    }
    // Turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
