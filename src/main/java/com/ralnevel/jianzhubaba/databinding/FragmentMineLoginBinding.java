/*
 * Binds the views of the fragment_mine_login layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate builds the tree from that layout and passes it to bind, or a caller passes
 * an existing tree straight to bind. bind resolves ten ids in a fixed order, and the first id not
 * found ends the search with a NullPointerException naming that id. The input fields and their
 * TextInputLayout wrappers are found separately, so the binding does not check how they nest.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentMineLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AppCompatButton forgetThePassword;

  /**
   * Not looked up by id: this is the root cast to ConstraintLayout, the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final FrameLayout password;

  @NonNull
  public final FrameLayout phone;

  @NonNull
  public final AppCompatButton registerAnAccount;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  private FragmentMineLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butLogin, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull AppCompatButton forgetThePassword,
      @NonNull ConstraintLayout gen, @NonNull AppCompatImageView logo,
      @NonNull FrameLayout password, @NonNull FrameLayout phone,
      @NonNull AppCompatButton registerAnAccount, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.forgetThePassword = forgetThePassword;
    this.gen = gen;
    this.logo = logo;
    this.password = password;
    this.phone = phone;
    this.registerAnAccount = registerAnAccount;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following step rather than done by the inflater. A true
    // attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached. If a required view is missing, the exception
    // is thrown after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: every null result breaks to the code below
    // with id already set to the failing lookup. For example, if but_login and et_phone are both
    // missing, the message names but_login, because it is checked first.
    missingId: {
      id = R.id.but_login;
      // The search covers the whole subtree under rootView. If the id is found on a view of
      // another type, the implicit cast throws ClassCastException instead.
      AppCompatButton butLogin = rootView.findViewById(id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.forget_the_password;
      AppCompatButton forgetThePassword = rootView.findViewById(id);
      if (forgetThePassword == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if rootView is not a ConstraintLayout, even though
      // but_login and the other earlier lookups have already succeeded.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      // password and phone are held as FrameLayout, separate from the TextInputLayout fields
      // tilPassword and tilPhone found later.
      FrameLayout password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      FrameLayout phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register_an_account;
      AppCompatButton registerAnAccount = rootView.findViewById(id);
      if (registerAnAccount == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      return new FragmentMineLoginBinding((ConstraintLayout) rootView, butLogin, etPassword,
          etPhone, forgetThePassword, gen, logo, password, phone, registerAnAccount, tilPassword,
          tilPhone);
    }
    // getResourceName turns the saved id into text of the form "package:id/entry", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
