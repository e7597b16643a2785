/*
 * Binds the phone-number layout's widgets to typed final fields. Either inflate overload inflates
 * R.layout.fragment_mine_phonenumber and hands the root to bind, which looks up each required id
 * in a fixed order. bind returns a binding only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMinePhonenumberBinding implements ViewBinding {
  /**
   * Same object as gen, since bind assigns both from the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNew;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReaCode;

  @NonNull
  public final View viewXiaohuaxian;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * succeeded.
   */
  private FragmentMinePhonenumberBinding(@NonNull LinearLayout rootView, @NonNull Button butNew,
      @NonNull EditText etPhone, @NonNull LinearLayout gen, @NonNull LinearLayout llPhone,
      @NonNull TextView text, @NonNull Toolbar toolbar, @NonNull TextView tvReaCode,
      @NonNull View viewXiaohuaxian) {
    this.rootView = rootView;
    this.butNew = butNew;
    this.etPhone = etPhone;
    this.gen = gen;
    this.llPhone = llPhone;
    this.text = text;
    this.toolbar = toolbar;
    this.tvReaCode = tvReaCode;
    this.viewXiaohuaxian = viewXiaohuaxian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePhonenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. When attaching is asked
    // for, addView below does it.
    View root = inflater.inflate(R.layout.fragment_mine_phonenumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePhonenumberBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this block with id still set, so only a complete set reaches
    // the return. If et_phone is absent, id is R.id.et_phone and the message names it.
    missingId: {
      id = R.id.but_new;
      Button butNew = (Button) rootView.findViewById(id);
      if (butNew == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // The root is this LinearLayout itself, so no lookup is needed. A root of another type fails
      // here with ClassCastException rather than the missing-view error.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_rea_code;
      TextView tvReaCode = (TextView) rootView.findViewById(id);
      if (tvReaCode == null) {
        break missingId;
      }

      id = R.id.view_xiaohuaxian;
      View viewXiaohuaxian = rootView.findViewById(id);
      if (viewXiaohuaxian == null) {
        break missingId;
      }

      return new FragmentMinePhonenumberBinding((LinearLayout) rootView, butNew, etPhone, gen,
          llPhone, text, toolbar, tvReaCode, viewXiaohuaxian);
    }
    // Turns the stored id into its package:type/entry name, which ends in :id/et_phone in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
