/*
 * Binds the dialog_state_changes layout, a LinearLayout root holding a ContentLoadingProgressBar
 * and four TextViews: quxiao, sanchu, xiajia and xiugai. inflate creates the layout and hands its
 * root to bind, which finds the five views in order and constructs the binding only when all are
 * found. The public final fields then keep pointing at those same views for as long as the binding
 * is held.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class DialogStateChangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ContentLoadingProgressBar rather than a plain ProgressBar, so the layout's bar view must be
   * that class or a subclass for bind's cast to pass.
   */
  @NonNull
  public final ContentLoadingProgressBar bar;

  @NonNull
  public final TextView quxiao;

  @NonNull
  public final TextView sanchu;

  @NonNull
  public final TextView xiajia;

  @NonNull
  public final TextView xiugai;

  private DialogStateChangesBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar bar, @NonNull TextView quxiao, @NonNull TextView sanchu,
      @NonNull TextView xiajia, @NonNull TextView xiugai) {
    this.rootView = rootView;
    this.bar = bar;
    this.quxiao = quxiao;
    this.sanchu = sanchu;
    this.xiajia = xiajia;
    this.xiugai = xiugai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form: no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static DialogStateChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStateChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_state_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStateChangesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // bar is checked before the four TextViews, so a layout missing bar and any of them reports
    // bar.
    missingId: {
      id = R.id.bar;
      ContentLoadingProgressBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.quxiao;
      TextView quxiao = rootView.findViewById(id);
      if (quxiao == null) {
        break missingId;
      }

      id = R.id.sanchu;
      TextView sanchu = rootView.findViewById(id);
      if (sanchu == null) {
        break missingId;
      }

      id = R.id.xiajia;
      TextView xiajia = rootView.findViewById(id);
      if (xiajia == null) {
        break missingId;
      }

      id = R.id.xiugai;
      TextView xiugai = rootView.findViewById(id);
      if (xiugai == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last; another root type throws ClassCastException
      // after all lookups pass.
      return new DialogStateChangesBinding((LinearLayout) rootView, bar, quxiao, sanchu, xiajia,
          xiugai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
