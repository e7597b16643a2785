/*
 * Binds the views of the fragment_mine_password layout, whose root is a ConstraintLayout, to typed
 * final fields: a button, two text inputs and the TextInputLayout wrapping each. inflate builds
 * the tree and passes it to bind, or a caller hands bind a tree directly. bind resolves five ids
 * and builds the instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id missing.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentMinePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butLogin;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * The root cast to ConstraintLayout, identical to the object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  private FragmentMinePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butLogin, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etPassword, @NonNull ConstraintLayout gen,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.gen = gen;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the manual addView below handles attachment. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out with id still set to that step's id. The confirm field
    // is checked before the main password field, so it wins when both are missing.
    missingId: {
      id = R.id.but_login;
      AppCompatButton butLogin = rootView.findViewById(id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      // findViewById searches the entire subtree. If the id belongs to a view that is not a
      // TextInputEditText, the assignment throws ClassCastException.
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-ConstraintLayout root, after the three preceding
      // lookups have already run.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      return new FragmentMinePasswordBinding((ConstraintLayout) rootView, butLogin,
          etConfirmPassword, etPassword, gen, tilConfirmPassword, tilPassword);
    }
    // Turns the failing id into "package:id/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
