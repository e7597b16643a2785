/*
 * Binds the dialog_code layout, whose root view is itself a DragImageView; no child lookups are
 * done, so bind only checks for null and casts the root.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.DragImageView;

public final class DialogCodeBinding implements ViewBinding {
  @NonNull
  private final DragImageView rootView;

  /**
   * dimgv and rootView hold the same DragImageView object.
   */
  @NonNull
  public final DragImageView dimgv;

  private DialogCodeBinding(@NonNull DragImageView rootView, @NonNull DragImageView dimgv) {
    this.rootView = rootView;
    this.dimgv = dimgv;
  }

  @Override
  @NonNull
  public DragImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DragImageView dimgv = (DragImageView) rootView;

    return new DialogCodeBinding((DragImageView) rootView, dimgv);
  }
}
