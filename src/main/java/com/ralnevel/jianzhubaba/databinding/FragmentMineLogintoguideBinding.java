/*
 * Binds the views of the fragment_mine_logintoguide layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate builds the tree from that layout and passes it to bind, or a caller
 * supplies a tree already built. bind resolves seven ids in turn, and builds the instance only
 * when all seven are present. If any is absent, it stops at the first one and throws a
 * NullPointerException naming it.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineLogintoguideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butNew;

  @NonNull
  public final Button butPhone;

  @NonNull
  public final CheckBox cb;

  /**
   * The root itself after a cast, so gen is the same object that getRoot() returns, not a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final LinearLayout llCb;

  @NonNull
  public final LinearLayout llDisanfang;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvInstruments;

  private FragmentMineLogintoguideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butNew, @NonNull Button butPhone, @NonNull CheckBox cb,
      @NonNull ConstraintLayout gen, @NonNull LinearLayout llCb,
      @NonNull LinearLayout llDisanfang, @NonNull ImageView logo,
      @NonNull TextView tvInstruments) {
    this.rootView = rootView;
    this.butNew = butNew;
    this.butPhone = butPhone;
    this.cb = cb;
    this.gen = gen;
    this.llCb = llCb;
    this.llDisanfang = llDisanfang;
    this.logo = logo;
    this.tvInstruments = tvInstruments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLogintoguideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and keeps no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLogintoguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The attachment happens afterwards, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_logintoguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLogintoguideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // not found. Earlier ids in this sequence take precedence when reporting.
    missingId: {
      id = R.id.but_new;
      Button butNew = rootView.findViewById(id);
      if (butNew == null) {
        break missingId;
      }

      id = R.id.but_phone;
      Button butPhone = rootView.findViewById(id);
      if (butPhone == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout. This check runs only
      // after but_new, but_phone and cb have already been found.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.ll_cb;
      LinearLayout llCb = rootView.findViewById(id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.ll_disanfang;
      LinearLayout llDisanfang = rootView.findViewById(id);
      if (llDisanfang == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The id is resolved as R.id.tv_Instruments, with its capital letter kept, and a differently
      // cased id in the layout would not match.
      id = R.id.tv_Instruments;
      TextView tvInstruments = rootView.findViewById(id);
      if (tvInstruments == null) {
        break missingId;
      }

      return new FragmentMineLogintoguideBinding((ConstraintLayout) rootView, butNew, butPhone, cb,
          gen, llCb, llDisanfang, logo, tvInstruments);
    }
    // Converts the failing id into its "package:id/entry" name so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
