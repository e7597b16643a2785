/*
 * Gives typed, non-null references to the views of the fragment_mine_usersettings layout, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree, may
 * add it to a parent, and passes the root to bind. bind finds each required child by ID and, once
 * all are present, calls the private constructor, so bind is the only way to get an instance. If a
 * child is absent, a NullPointerException names its resource. The root LinearLayout is exposed
 * twice, through getRoot and through gen.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineUsersettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout aboutUs;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ConstraintLayout clLogOut;

  @NonNull
  public final ImageView fanhui;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final AppCompatImageView imgAboutUs;

  @NonNull
  public final AppCompatImageView imgChangePassword;

  @NonNull
  public final AppCompatImageView imgLogOut;

  @NonNull
  public final TextView title;

  private FragmentMineUsersettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout aboutUs, @NonNull ConstraintLayout clChangePassword,
      @NonNull ConstraintLayout clLogOut, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull AppCompatImageView imgAboutUs, @NonNull AppCompatImageView imgChangePassword,
      @NonNull AppCompatImageView imgLogOut, @NonNull TextView title) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.clChangePassword = clChangePassword;
    this.clLogOut = clLogOut;
    this.fanhui = fanhui;
    this.gen = gen;
    this.imgAboutUs = imgAboutUs;
    this.imgChangePassword = imgChangePassword;
    this.imgLogOut = imgLogOut;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineUsersettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineUsersettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false and parent only supplies layout params; inflating with true would
    // make LayoutInflater return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_mine_usersettings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineUsersettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID,
    // and success returns from inside the block, so the lines after it run only on failure. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.about_us;
      // findViewById searches the root and its descendants; if an ID is used twice, whichever
      // match the search reaches first is bound.
      ConstraintLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.cl_change_password;
      ConstraintLayout clChangePassword = rootView.findViewById(id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.cl_log_out;
      ConstraintLayout clLogOut = rootView.findViewById(id);
      if (clLogOut == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // An unchecked cast that runs before the remaining lookups, so a root that is not a
      // LinearLayout throws ClassCastException even when later IDs are also missing.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.img_about_us;
      AppCompatImageView imgAboutUs = rootView.findViewById(id);
      if (imgAboutUs == null) {
        break missingId;
      }

      id = R.id.img_change_password;
      AppCompatImageView imgChangePassword = rootView.findViewById(id);
      if (imgChangePassword == null) {
        break missingId;
      }

      id = R.id.img_log_out;
      AppCompatImageView imgLogOut = rootView.findViewById(id);
      if (imgLogOut == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMineUsersettingsBinding((LinearLayout) rootView, aboutUs,
          clChangePassword, clLogOut, fanhui, gen, imgAboutUs, imgChangePassword, imgLogOut, title);
    }
    // Turns the numeric ID into a resource name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
