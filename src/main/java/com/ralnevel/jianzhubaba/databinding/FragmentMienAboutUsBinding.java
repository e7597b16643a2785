/*
 * Gives typed access to the child views of the fragment_mien_about_us layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and hand its root to bind. bind finds
 * each of nine required children by id and casts it to its declared type, then stores them all in
 * public final fields. The first child found missing stops the lookups, and bind throws a
 * NullPointerException naming that id, so a partly bound instance is never returned.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMienAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView banbenhao;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final AppCompatImageView imgChangePassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private FragmentMienAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView banbenhao, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clChangePassword, @NonNull ImageView fanhui,
      @NonNull AppCompatImageView imgChangePassword, @NonNull ImageView logo,
      @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.appName = appName;
    this.banbenhao = banbenhao;
    this.cl1 = cl1;
    this.clChangePassword = clChangePassword;
    this.fanhui = fanhui;
    this.imgChangePassword = imgChangePassword;
    this.logo = logo;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMienAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMienAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so root is always the layout's own root and never the
    // parent; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_mien_about_us, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call, so callers that ask to
      // attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMienAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, so when logo and rv are both absent, the
      // message reports logo.
      id = R.id.app_name;
      TextView appName = (TextView) rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.banbenhao;
      TextView banbenhao = (TextView) rootView.findViewById(id);
      if (banbenhao == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = (ConstraintLayout) rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_change_password;
      ConstraintLayout clChangePassword = (ConstraintLayout) rootView.findViewById(id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.img_change_password;
      // This view's class must be AppCompatImageView or a subclass, because a plain ImageView
      // would fail this cast.
      AppCompatImageView imgChangePassword = (AppCompatImageView) rootView.findViewById(id);
      if (imgChangePassword == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast and for getRoot's return type.
      return new FragmentMienAboutUsBinding((ConstraintLayout) rootView, appName, banbenhao, cl1,
          clChangePassword, fanhui, imgChangePassword, logo, rv, title);
    }
    // id still holds the value set just before the break, and getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
