/*
 * Binds the dialog_sliding_validation layout: two TextViews, msg and tv, and the app's own
 * VerificationSeekBar sbProgress. inflate builds the layout and passes its root to bind, which
 * looks up the three views in order and constructs the binding only when all are present.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.widget.VerificationSeekBar;

public final class DialogSlidingValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msg;

  /**
   * A custom widget type, so the view under sb_progress must be a VerificationSeekBar or a
   * subclass; any other view class there makes bind throw ClassCastException.
   */
  @NonNull
  public final VerificationSeekBar sbProgress;

  @NonNull
  public final TextView tv;

  private DialogSlidingValidationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msg,
      @NonNull VerificationSeekBar sbProgress, @NonNull TextView tv) {
    this.rootView = rootView;
    this.msg = msg;
    this.sbProgress = sbProgress;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlidingValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlidingValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; the root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sliding_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlidingValidationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // msg is looked up first, then sb_progress, then tv; the first one missing is the id named in
    // the exception.
    missingId: {
      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      VerificationSeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast of the root is deferred until the three lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new DialogSlidingValidationBinding((ConstraintLayout) rootView, msg, sbProgress, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
