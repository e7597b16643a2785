/*
 * Binds the views of the fragment_mine_coptcha layout, whose root is a ConstraintLayout, to typed
 * final fields. The inflate overloads build the tree and hand it to bind. bind performs seven id
 * lookups and one root cast, then calls the private constructor. A missing id makes bind throw
 * with that id's resource name, so a binding never holds a null view.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentMineCoptchaBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object stored in gen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butLogin;

  @NonNull
  public final Button butVerificationCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etVerificationCode;

  /**
   * Set by casting the root view rather than by an id lookup, so gen and getRoot return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilVerificationCode;

  /**
   * Private, so construction goes only through bind, after all seven lookups have succeeded.
   */
  private FragmentMineCoptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butLogin, @NonNull Button butVerificationCode,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etVerificationCode,
      @NonNull ConstraintLayout gen, @NonNull LinearLayout llVerificationCode,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilVerificationCode) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.butVerificationCode = butVerificationCode;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.gen = gen;
    this.llVerificationCode = llVerificationCode;
    this.tilPhone = tilPhone;
    this.tilVerificationCode = tilVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCoptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCoptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is attached to it just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_coptcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCoptchaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The first id not found stops the search. If til_phone is missing, for example, id holds
      // R.id.til_phone and til_verification_code is never checked.
      id = R.id.but_login;
      AppCompatButton butLogin = rootView.findViewById(id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.but_verification_code;
      Button butVerificationCode = rootView.findViewById(id);
      if (butVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      TextInputEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // after the four lookups above succeed and before the three below run.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = rootView.findViewById(id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_verification_code;
      TextInputLayout tilVerificationCode = rootView.findViewById(id);
      if (tilVerificationCode == null) {
        break missingId;
      }

      return new FragmentMineCoptchaBinding((ConstraintLayout) rootView, butLogin,
          butVerificationCode, etPhone, etVerificationCode, gen, llVerificationCode, tilPhone,
          tilVerificationCode);
    }
    // Turns the id left by the break into a readable resource name, so the message says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
