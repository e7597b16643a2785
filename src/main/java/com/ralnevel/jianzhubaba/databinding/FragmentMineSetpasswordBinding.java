/*
 * Gives the set-password screen typed access to its widgets, including the TextInputLayout that
 * wraps the password field. inflate loads R.layout.fragment_mine_setpassword without attaching it,
 * adds it to parent only when attachToParent is true, and passes the root to bind. bind finds six
 * views by id under the root and takes the root itself as llLayout. It then either builds the
 * binding or throws for the first missing id.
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

import com.google.android.material.textfield.TextInputLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentMineSetpasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. llLayout holds this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNew;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSkip;

  private FragmentMineSetpasswordBinding(@NonNull LinearLayout rootView, @NonNull Button butNew,
      @NonNull EditText etPassword, @NonNull LinearLayout llLayout, @NonNull LinearLayout llPhone,
      @NonNull TextInputLayout tilPassword, @NonNull Toolbar toolbar, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.butNew = butNew;
    this.etPassword = etPassword;
    this.llLayout = llLayout;
    this.llPhone = llPhone;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_setpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSetpasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. With til_password missing, id
    // stays R.id.til_password, toolbar and tv_skip are never searched, and the
    // NullPointerException names til_password.
    missingId: {
      id = R.id.but_new;
      Button butNew = (Button) rootView.findViewById(id);
      if (butNew == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // Taken from the root without a lookup. If the layout's root is not a LinearLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.til_password;
      // A view with this id of any type other than TextInputLayout or a subclass makes the cast
      // throw ClassCastException.
      TextInputLayout tilPassword = (TextInputLayout) rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new FragmentMineSetpasswordBinding((LinearLayout) rootView, butNew, etPassword,
          llLayout, llPhone, tilPassword, toolbar, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
