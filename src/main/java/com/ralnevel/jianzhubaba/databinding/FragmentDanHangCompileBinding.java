/*
 * Gives typed access to the views of the fragment_dan_hang_compile layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind. bind looks up each required child by id,
 * takes the root itself as gen, and passes everything to the private constructor. A missing id
 * ends binding with a NullPointerException naming it. Fields are final and set once, so a binding
 * keeps pointing at one view tree.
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

public final class FragmentDanHangCompileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView fanhui;

  /**
   * Same object as rootView and getRoot; never searched for by id.
   */
  @NonNull
  public final LinearLayout gen;

  /**
   * TextInputLayout comes from the Material Components library, so the layout must use that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentDanHangCompileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull EditText etContent, @NonNull ImageView fanhui,
      @NonNull LinearLayout gen, @NonNull TextInputLayout tilContent, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etContent = etContent;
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
  public static FragmentDanHangCompileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanHangCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this method adds the root itself only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dan_hang_compile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDanHangCompileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups follow field order: confirm, et_content, fanhui, til_content, title, toolbar. The
    // first absent one is reported.
    missingId: {
      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // No lookup or id change happens here; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.til_content;
      TextInputLayout tilContent = (TextInputLayout) rootView.findViewById(id);
      if (tilContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDanHangCompileBinding((LinearLayout) rootView, confirm, etContent, fanhui,
          gen, tilContent, title, toolbar);
    }
    // For a missing toolbar the message ends in com.ralnevel.jianzhubaba:id/toolbar, the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
