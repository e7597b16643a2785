/*
 * Gives typed access to the fragment_ccie_phone_number layout, including a TextInputLayout, an
 * EditText, a ConstraintLayout and the LinearLayout root. inflate builds the tree and calls bind.
 * bind resolves confirm, et, fanhui, til_content, title and toolbar by id in that order, stops at
 * the first null, and reuses the root itself as gen. Callers then read the views from the public
 * final fields.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentCciePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  /**
   * Not a separate child: bind assigns the root here, so gen and getRoot() are the same object for
   * every instance.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentCciePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull EditText et, @NonNull ImageView fanhui,
      @NonNull LinearLayout gen, @NonNull TextInputLayout tilContent, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.et = et;
    this.fanhui = fanhui;
    this.gen = gen;
    this.tilContent = tilContent;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCciePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to be resolved
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCciePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ccie_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCciePhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // The cast sits between lookups, so with a non-LinearLayout root a ClassCastException is
      // thrown after fanhui is found and before til_content is checked.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.til_content;
      TextInputLayout tilContent = rootView.findViewById(id);
      if (tilContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same LinearLayout.
      return new FragmentCciePhoneNumberBinding((LinearLayout) rootView, confirm, et, fanhui, gen,
          tilContent, title, toolbar);
    }
    // getResourceName maps the failing id, for example the one for til_content, to a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
