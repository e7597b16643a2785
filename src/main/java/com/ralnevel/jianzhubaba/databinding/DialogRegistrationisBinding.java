/*
 * Binds the dialog_registrationis layout, whose only named view is the RecyclerView rvPopup;
 * inflate builds the layout and hands the root to bind, which checks that view before constructing
 * the binding.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class DialogRegistrationisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPopup;

  private DialogRegistrationisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPopup) {
    this.rootView = rootView;
    this.rvPopup = rvPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistrationisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_registrationis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationisBinding bind(@NonNull View rootView) {
    // With a single view to find there is no labelled block: the null check throws directly,
    // naming rv_popup through its resource name.
    int id = R.id.rv_popup;
    RecyclerView rvPopup = rootView.findViewById(id);
    if (rvPopup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after the
    // lookup has already succeeded.
    return new DialogRegistrationisBinding((ConstraintLayout) rootView, rvPopup);
  }
}
