/*
 * Binds the drag_view layout, a LinearLayout root holding eight required child views of several
 * widget types. Both inflate overloads funnel into bind, which looks each id up beneath the root
 * in a fixed order and stops at the first absence. The private constructor runs only when every
 * lookup succeeds, so a returned binding has all eight references set, and as final fields they
 * never change afterwards.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.DiyStyleTextView;

public final class DragViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dragFlContent;

  @NonNull
  public final ImageView dragIvBlock;

  @NonNull
  public final ImageView dragIvCover;

  @NonNull
  public final SeekBar dragSb;

  @NonNull
  public final DiyStyleTextView dragTvTips;

  @NonNull
  public final TextView dragTvTips2;

  /**
   * Typed as plain View, so callers get only View methods through this field, whatever widget the
   * layout declares under drag_v_flash.
   */
  @NonNull
  public final View dragVFlash;

  @NonNull
  public final DiyStyleTextView tvDiyTest;

  private DragViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dragFlContent,
      @NonNull ImageView dragIvBlock, @NonNull ImageView dragIvCover, @NonNull SeekBar dragSb,
      @NonNull DiyStyleTextView dragTvTips, @NonNull TextView dragTvTips2, @NonNull View dragVFlash,
      @NonNull DiyStyleTextView tvDiyTest) {
    this.rootView = rootView;
    this.dragFlContent = dragFlContent;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSb = dragSb;
    this.dragTvTips = dragTvTips;
    this.dragTvTips2 = dragTvTips2;
    this.dragVFlash = dragVFlash;
    this.tvDiyTest = tvDiyTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent, if given, only supplies layout params; attachToParent
    // true with no parent fails at addView.
    View root = inflater.inflate(R.layout.drag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id still set.
    int id;
    missingId: {
      // The eight lookups run in the order the fields are declared. With drag_sb missing, the
      // first three succeed, the fourth fails, and the last four are never searched.
      id = R.id.drag_fl_content;
      FrameLayout dragFlContent = rootView.findViewById(id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.drag_iv_block;
      ImageView dragIvBlock = rootView.findViewById(id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.drag_iv_cover;
      ImageView dragIvCover = rootView.findViewById(id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.drag_sb;
      SeekBar dragSb = rootView.findViewById(id);
      if (dragSb == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips;
      // findViewById is generic, so its result is assigned to DiyStyleTextView without a written
      // cast; a view of another class under this id would throw ClassCastException at this
      // assignment.
      DiyStyleTextView dragTvTips = rootView.findViewById(id);
      if (dragTvTips == null) {
        break missingId;
      }

      id = R.id.drag_tv_tips2;
      TextView dragTvTips2 = rootView.findViewById(id);
      if (dragTvTips2 == null) {
        break missingId;
      }

      id = R.id.drag_v_flash;
      View dragVFlash = rootView.findViewById(id);
      if (dragVFlash == null) {
        break missingId;
      }

      id = R.id.tv_diy_test;
      DiyStyleTextView tvDiyTest = rootView.findViewById(id);
      if (tvDiyTest == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after all eight children are
      // found.
      return new DragViewBinding((LinearLayout) rootView, dragFlContent, dragIvBlock, dragIvCover,
          dragSb, dragTvTips, dragTvTips2, dragVFlash, tvDiyTest);
    }
    // getResourceName yields a package:type/name string for the message; an id with no resource
    // entry would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
