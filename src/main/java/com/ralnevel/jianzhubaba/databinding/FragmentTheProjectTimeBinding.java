/*
 * Binds the fragment_the_project_time layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id, casts it to its field's widget
 * type and passes them all to the private constructor. The constructor runs only after every
 * lookup succeeds, so every public field of a returned instance is non-null. A missing view
 * instead ends in a NullPointerException naming its id.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentTheProjectTimeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final DatePicker dateJie;

  @NonNull
  public final DatePicker dateQi;

  @NonNull
  public final ImageView fanhui;

  /**
   * Not found by id: bind casts the root view itself into this field, so gen and getRoot() are the
   * same object.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TextView jie;

  @NonNull
  public final TextView qi;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentTheProjectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull DatePicker dateJie, @NonNull DatePicker dateQi,
      @NonNull ImageView fanhui, @NonNull LinearLayout gen, @NonNull TextView jie,
      @NonNull TextView qi, @NonNull TextView title, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dateJie = dateJie;
    this.dateQi = dateQi;
    this.fanhui = fanhui;
    this.gen = gen;
    this.jie = jie;
    this.qi = qi;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheProjectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheProjectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_the_project_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheProjectTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.confirm;
      // findViewById searches rootView and its descendants. If a view exists under this id but has
      // another class, the cast throws ClassCastException instead of the missing-view error.
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.date_jie;
      DatePicker dateJie = (DatePicker) rootView.findViewById(id);
      if (dateJie == null) {
        break missingId;
      }

      id = R.id.date_qi;
      DatePicker dateQi = (DatePicker) rootView.findViewById(id);
      if (dateQi == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // This cast runs mid-sequence. A root that is not a LinearLayout throws ClassCastException
      // before jie, qi, title and toolbar are checked.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.jie;
      TextView jie = (TextView) rootView.findViewById(id);
      if (jie == null) {
        break missingId;
      }

      id = R.id.qi;
      TextView qi = (TextView) rootView.findViewById(id);
      if (qi == null) {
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

      return new FragmentTheProjectTimeBinding((LinearLayout) rootView, confirm, dateJie, dateQi,
          fanhui, gen, jie, qi, title, toolbar);
    }
    // Reached only by a break. For example, if confirm and date_jie are found but date_qi is not,
    // id still holds R.id.date_qi and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
