/*
 * Wraps the error-page layout so callers get typed references to its reload button, three images,
 * title text and root RelativeLayout. Either inflate overload inflates the layout and hands the
 * new root to bind. bind can also take a view that is already inflated: it resolves each child by
 * ID in a fixed order and builds a holder whose fields never change. The first child it cannot
 * find stops the lookups and raises an exception naming that ID.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LibViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErrorReload;

  @NonNull
  public final ImageView ivErrorLoading;

  @NonNull
  public final ImageView ivErrorLog;

  @NonNull
  public final ImageView ivErrorTip;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout pageerrLayout;

  @NonNull
  public final TextView tvErrorTitle;

  private LibViewErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnErrorReload, @NonNull ImageView ivErrorLoading,
      @NonNull ImageView ivErrorLog, @NonNull ImageView ivErrorTip,
      @NonNull RelativeLayout pageerrLayout, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnErrorReload = btnErrorReload;
    this.ivErrorLoading = ivErrorLoading;
    this.ivErrorLog = ivErrorLog;
    this.ivErrorTip = ivErrorTip;
    this.pageerrLayout = pageerrLayout;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the inflated root instead of
    // parent while parent still supplies layout params. Attaching is then done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibViewErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed. For
    // example, a missing iv_error_log leaves id at R.id.iv_error_log for the message below.
    missingId: {
      id = R.id.btn_error_reload;
      Button btnErrorReload = rootView.findViewById(id);
      if (btnErrorReload == null) {
        break missingId;
      }

      id = R.id.iv_error_loading;
      ImageView ivErrorLoading = rootView.findViewById(id);
      if (ivErrorLoading == null) {
        break missingId;
      }

      id = R.id.iv_error_log;
      ImageView ivErrorLog = rootView.findViewById(id);
      if (ivErrorLog == null) {
        break missingId;
      }

      id = R.id.iv_error_tip;
      ImageView ivErrorTip = rootView.findViewById(id);
      if (ivErrorTip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than with
      // the missing-view exception.
      RelativeLayout pageerrLayout = (RelativeLayout) rootView;

      id = R.id.tv_error_title;
      TextView tvErrorTitle = rootView.findViewById(id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new LibViewErrorLayoutBinding((RelativeLayout) rootView, btnErrorReload,
          ivErrorLoading, ivErrorLog, ivErrorTip, pageerrLayout, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
