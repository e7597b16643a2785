/*
 * Binds the views of the fragment_mine_passwordlogin layout, whose root is a LinearLayout, to
 * typed final fields. inflate builds the tree and passes it to bind, or a caller passes an
 * existing tree to bind. bind resolves seven ids in order, and creates the binding only when every
 * one of them resolves. At the first id not found it throws a NullPointerException naming that id.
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

public final class FragmentMinePasswordloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Not found by id: this is the root cast to LinearLayout, the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout gen;

  /**
   * Despite the ll prefix, this field is typed and looked up as a TextInputLayout. A LinearLayout
   * carrying ll_phone would fail the lookup with ClassCastException.
   */
  @NonNull
  public final TextInputLayout llPhone;

  @NonNull
  public final Button login;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSMS;

  /**
   * Typed as plain View, so any kind of view with this id is accepted without a cast.
   */
  @NonNull
  public final View viewXiaohuaxian;

  private FragmentMinePasswordloginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull TextView forgetPassword, @NonNull LinearLayout gen,
      @NonNull TextInputLayout llPhone, @NonNull Button login, @NonNull Toolbar toolbar,
      @NonNull TextView tvSMS, @NonNull View viewXiaohuaxian) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.forgetPassword = forgetPassword;
    this.gen = gen;
    this.llPhone = llPhone;
    this.login = login;
    this.toolbar = toolbar;
    this.tvSMS = tvSMS;
    this.viewXiaohuaxian = viewXiaohuaxian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePasswordloginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePasswordloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the attachment is done by hand afterwards, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_passwordlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePasswordloginBinding bind(@NonNull View rootView) {
    int id;
    // Each id is saved before its lookup, so a break leaves id on the failing view. For example,
    // if login and tv_SMS are both absent, the message names login, because it is checked earlier.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout. This happens after
      // et_password and forget_password have already been found.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.ll_phone;
      TextInputLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_SMS;
      // The id is matched as R.id.tv_SMS with its casing kept.
      TextView tvSMS = rootView.findViewById(id);
      if (tvSMS == null) {
        break missingId;
      }

      id = R.id.view_xiaohuaxian;
      View viewXiaohuaxian = rootView.findViewById(id);
      if (viewXiaohuaxian == null) {
        break missingId;
      }

      return new FragmentMinePasswordloginBinding((LinearLayout) rootView, etPassword,
          forgetPassword, gen, llPhone, login, toolbar, tvSMS, viewXiaohuaxian);
    }
    // getResourceName yields "package:id/entry" text for the saved id, and that text is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
