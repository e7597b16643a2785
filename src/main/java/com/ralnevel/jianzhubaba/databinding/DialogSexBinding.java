/*
 * Binds the dialog_sex layout: two ConstraintLayout containers, two AppCompatImageViews, two
 * RadioButtons and the RadioGroup rgSex. inflate creates the layout and passes its root to bind,
 * which resolves the seven ids in a fixed order and builds the binding only if every one is found.
 * The fields expose the views only; any wiring between the buttons, images and containers is left
 * to the caller.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class DialogSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field type ConstraintLayout means the view under cl_nan must be a ConstraintLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clNan;

  @NonNull
  public final ConstraintLayout clNv;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the layout's img_nan and img_nv views
   * must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imgNan;

  @NonNull
  public final AppCompatImageView imgNv;

  @NonNull
  public final RadioButton rbNan;

  @NonNull
  public final RadioButton rbNv;

  /**
   * Held alongside rbNan and rbNv, which bind looks up from the root by their own ids rather than
   * through this group.
   */
  @NonNull
  public final RadioGroup rgSex;

  private DialogSexBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNan,
      @NonNull ConstraintLayout clNv, @NonNull AppCompatImageView imgNan,
      @NonNull AppCompatImageView imgNv, @NonNull RadioButton rbNan, @NonNull RadioButton rbNv,
      @NonNull RadioGroup rgSex) {
    this.rootView = rootView;
    this.clNan = clNan;
    this.clNv = clNv;
    this.imgNan = imgNan;
    this.imgNv = imgNv;
    this.rbNan = rbNan;
    this.rbNv = rbNv;
    this.rgSex = rgSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // Order here fixes which id the exception reports: containers first, then images, radio
    // buttons and finally rg_sex.
    missingId: {
      id = R.id.cl_nan;
      ConstraintLayout clNan = rootView.findViewById(id);
      if (clNan == null) {
        break missingId;
      }

      id = R.id.cl_nv;
      ConstraintLayout clNv = rootView.findViewById(id);
      if (clNv == null) {
        break missingId;
      }

      id = R.id.img_nan;
      AppCompatImageView imgNan = rootView.findViewById(id);
      if (imgNan == null) {
        break missingId;
      }

      id = R.id.img_nv;
      AppCompatImageView imgNv = rootView.findViewById(id);
      if (imgNv == null) {
        break missingId;
      }

      id = R.id.rb_nan;
      RadioButton rbNan = rootView.findViewById(id);
      if (rbNan == null) {
        break missingId;
      }

      id = R.id.rb_nv;
      RadioButton rbNv = rootView.findViewById(id);
      if (rbNv == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      // The root cast is last, so a non-ConstraintLayout root surfaces as ClassCastException only
      // once all seven views exist.
      return new DialogSexBinding((ConstraintLayout) rootView, clNan, clNv, imgNan, imgNv, rbNan,
          rbNv, rgSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
