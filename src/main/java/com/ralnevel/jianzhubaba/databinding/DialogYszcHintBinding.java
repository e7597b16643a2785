/*
 * Gives typed access to the three TextViews of the dialog_yszc_hint layout, whose root is a
 * FrameLayout. The inflate overloads only create the view tree and hand it to bind, which does all
 * the lookups. bind can therefore also be called directly on a tree inflated from this layout
 * elsewhere.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class DialogYszcHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvQueDing;

  private DialogYszcHintBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvHint, @NonNull TextView tvQueDing) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvQueDing = tvQueDing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYszcHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYszcHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // the attach step below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_yszc_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYszcHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id still set.
    int id;
    missingId: {
      // The order of lookups decides which id the error names when several are missing: with
      // tvCancel and tvHint both absent, only tvCancel is reported.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvQueDing;
      TextView tvQueDing = rootView.findViewById(id);
      if (tvQueDing == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, and only after
      // all three lookups have succeeded.
      return new DialogYszcHintBinding((FrameLayout) rootView, tvCancel, tvHint, tvQueDing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
