/*
 * Gives typed access to fourteen child views of the activity_sb_zl layout under a LinearLayout
 * root: a FloatingActionButton, a FrameLayout, three ImageViews, three LinearLayouts, five
 * TextViews and a plain View. inflate builds the tree and delegates to bind. bind verifies all
 * fourteen IDs before calling the private constructor, so an instance never carries a null field.
 * The fields are final, so a binding stays tied to the view tree it was created from; binding a
 * new tree takes a new call to bind.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevel.jianzhubaba.R;

public final class ActivitySbZlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btFb;

  @NonNull
  public final FrameLayout flSbzl;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivFj;

  @NonNull
  public final ImageView ivJx;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llFj;

  @NonNull
  public final LinearLayout llJx;

  @NonNull
  public final TextView tvAddres;

  @NonNull
  public final TextView tvFj;

  @NonNull
  public final TextView tvJx;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * This field is typed as View, so callers get no widget-specific methods; viewLine is found by
   * ID like the rest and must exist in the layout.
   */
  @NonNull
  public final View viewLine;

  private ActivitySbZlBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btFb, @NonNull FrameLayout flSbzl,
      @NonNull ImageView ivAddress, @NonNull ImageView ivFj, @NonNull ImageView ivJx,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llFj, @NonNull LinearLayout llJx,
      @NonNull TextView tvAddres, @NonNull TextView tvFj, @NonNull TextView tvJx,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btFb = btFb;
    this.flSbzl = flSbzl;
    this.ivAddress = ivAddress;
    this.ivFj = ivFj;
    this.ivJx = ivJx;
    this.llAddress = llAddress;
    this.llFj = llFj;
    this.llJx = llJx;
    this.tvAddres = tvAddres;
    this.tvFj = tvFj;
    this.tvJx = tvJx;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbZlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbZlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent for its layout parameters but not attached. addView below
    // attaches it only if attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sb_zl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbZlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the same order as the fields. id is rewritten before each search, so when
    // a lookup returns null the break carries that ID out of the block. If ivFj is missing, for
    // example, id equals R.id.ivFj and the lookups for ivJx onward are skipped.
    missingId: {
      id = R.id.btFb;
      // Assigning findViewById's generic result to FloatingActionButton casts it, so a view with
      // this ID but another type throws ClassCastException rather than breaking out.
      FloatingActionButton btFb = rootView.findViewById(id);
      if (btFb == null) {
        break missingId;
      }

      id = R.id.fl_sbzl;
      FrameLayout flSbzl = rootView.findViewById(id);
      if (flSbzl == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivFj;
      ImageView ivFj = rootView.findViewById(id);
      if (ivFj == null) {
        break missingId;
      }

      id = R.id.ivJx;
      ImageView ivJx = rootView.findViewById(id);
      if (ivJx == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llFj;
      LinearLayout llFj = rootView.findViewById(id);
      if (llFj == null) {
        break missingId;
      }

      id = R.id.llJx;
      LinearLayout llJx = rootView.findViewById(id);
      if (llJx == null) {
        break missingId;
      }

      id = R.id.tvAddres;
      TextView tvAddres = rootView.findViewById(id);
      if (tvAddres == null) {
        break missingId;
      }

      id = R.id.tvFj;
      TextView tvFj = rootView.findViewById(id);
      if (tvFj == null) {
        break missingId;
      }

      id = R.id.tvJx;
      TextView tvJx = rootView.findViewById(id);
      if (tvJx == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All fourteen views exist at this point; the cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivitySbZlBinding((LinearLayout) rootView, btFb, flSbzl, ivAddress, ivFj, ivJx,
          llAddress, llFj, llJx, tvAddres, tvFj, tvJx, tvText1, tvText2, viewLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
