/*
 * Binds the comment_video layout, a ConstraintLayout root with two LinearLayouts, two text views
 * and a RecyclerView as children. bind fetches the children by id in field order and throws a
 * NullPointerException naming the first missing one. gen is not looked up but is the root itself,
 * so gen and getRoot() return the same object. inflate only creates the tree and hands it to bind.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class CommentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clPinglun;

  @NonNull
  public final TextView dianzhanShu;

  /**
   * Holds the same ConstraintLayout as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final LinearLayout llDianzhan;

  @NonNull
  public final RecyclerView rvLeaveWord;

  @NonNull
  public final TextView tvHuifu;

  private CommentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clPinglun,
      @NonNull TextView dianzhanShu, @NonNull ConstraintLayout gen,
      @NonNull LinearLayout llDianzhan, @NonNull RecyclerView rvLeaveWord,
      @NonNull TextView tvHuifu) {
    this.rootView = rootView;
    this.clPinglun = clPinglun;
    this.dianzhanShu = dianzhanShu;
    this.gen = gen;
    this.llDianzhan = llDianzhan;
    this.rvLeaveWord = rvLeaveWord;
    this.tvHuifu = tvHuifu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but does not attach; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.comment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_pinglun;
      LinearLayout clPinglun = rootView.findViewById(id);
      if (clPinglun == null) {
        break missingId;
      }

      id = R.id.dianzhan_shu;
      TextView dianzhanShu = rootView.findViewById(id);
      if (dianzhanShu == null) {
        break missingId;
      }

      // Taking gen from the root cannot trigger the missing-id path; id still holds dianzhan_shu
      // here, which is harmless because the next step reassigns it before any break.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.ll_dianzhan;
      LinearLayout llDianzhan = rootView.findViewById(id);
      if (llDianzhan == null) {
        break missingId;
      }

      id = R.id.rv_leave_word;
      RecyclerView rvLeaveWord = rootView.findViewById(id);
      if (rvLeaveWord == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      TextView tvHuifu = rootView.findViewById(id);
      if (tvHuifu == null) {
        break missingId;
      }

      return new CommentVideoBinding((ConstraintLayout) rootView, clPinglun, dianzhanShu, gen,
          llDianzhan, rvLeaveWord, tvHuifu);
    }
    // Example: a layout missing rv_leave_word, but with the three earlier lookups found, reports
    // rv_leave_word's full resource name, even if tv_huifu is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
