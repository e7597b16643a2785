/*
 * Holds typed references to the views of the fragment_mine_edit layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind. bind can also be called directly on a tree inflated elsewhere; it resolves
 * twenty-four child views by ID and stops at the first absent one. Every field is final and set
 * once in the private constructor, so a replaced view tree needs a new binding.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the public fields
 * point at views nested inside that root.
 */
public final class FragmentMineEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatButton butPutIn;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clSchool;

  @NonNull
  public final ConstraintLayout clSex;

  /**
   * Unlike the other cl fields this one is a LinearLayout, so the cl_signature element in the
   * layout must stay a LinearLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clSignature;

  @NonNull
  public final AppCompatTextView imgBirthday;

  @NonNull
  public final AppCompatTextView imgCity;

  @NonNull
  public final AppCompatTextView imgMonitoring;

  @NonNull
  public final AppCompatTextView imgNews;

  @NonNull
  public final AppCompatTextView imgSchool;

  @NonNull
  public final AppCompatTextView imgSex;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final AppCompatEditText tvBirthday;

  @NonNull
  public final AppCompatEditText tvCity;

  /**
   * A plain text view, while the other tv fields are edit texts; bind enforces this class through
   * the assignment in its lookup.
   */
  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatEditText tvNickname;

  @NonNull
  public final AppCompatEditText tvSchool;

  @NonNull
  public final AppCompatEditText tvSex;

  @NonNull
  public final AppCompatEditText tvSignature;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentMineEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatButton butPutIn, @NonNull ConstraintLayout clBirthday,
      @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clNickname,
      @NonNull ConstraintLayout clSchool, @NonNull ConstraintLayout clSex,
      @NonNull LinearLayout clSignature, @NonNull AppCompatTextView imgBirthday,
      @NonNull AppCompatTextView imgCity, @NonNull AppCompatTextView imgMonitoring,
      @NonNull AppCompatTextView imgNews, @NonNull AppCompatTextView imgSchool,
      @NonNull AppCompatTextView imgSex, @NonNull LinearLayout ll, @NonNull LinearLayout ll2,
      @NonNull AppCompatEditText tvBirthday, @NonNull AppCompatEditText tvCity,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatEditText tvNickname,
      @NonNull AppCompatEditText tvSchool, @NonNull AppCompatEditText tvSex,
      @NonNull AppCompatEditText tvSignature) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.butPutIn = butPutIn;
    this.clBirthday = clBirthday;
    this.clCity = clCity;
    this.clNickname = clNickname;
    this.clSchool = clSchool;
    this.clSex = clSex;
    this.clSignature = clSignature;
    this.imgBirthday = imgBirthday;
    this.imgCity = imgCity;
    this.imgMonitoring = imgMonitoring;
    this.imgNews = imgNews;
    this.imgSchool = imgSchool;
    this.imgSex = imgSex;
    this.ll = ll;
    this.ll2 = ll2;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvSchool = tvSchool;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container, so the root gets no layout params from a parent; use the three-argument
    // overload when the parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it with no check.
   */
  @NonNull
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the layout root rather than the
    // parent, which bind needs. A given parent still supplies the root's layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_mine_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because it is cast when the binding is built. A different root
   * type raises ClassCastException only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentMineEditBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each break jumps straight past the block to the error path, with id still holding the ID
    // being searched. The block can only be left normally through its return.
    missingId: {
      id = R.id.appCompatImageView;
      // findViewById searches rootView and its descendants. The assignment checks the result's
      // class, so a view with this ID but an incompatible class throws ClassCastException instead
      // of reaching the null check.
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.but_put_in;
      AppCompatButton butPutIn = rootView.findViewById(id);
      if (butPutIn == null) {
        break missingId;
      }

      id = R.id.cl_birthday;
      ConstraintLayout clBirthday = rootView.findViewById(id);
      if (clBirthday == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = rootView.findViewById(id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = rootView.findViewById(id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_school;
      ConstraintLayout clSchool = rootView.findViewById(id);
      if (clSchool == null) {
        break missingId;
      }

      id = R.id.cl_sex;
      ConstraintLayout clSex = rootView.findViewById(id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.cl_signature;
      LinearLayout clSignature = rootView.findViewById(id);
      if (clSignature == null) {
        break missingId;
      }

      id = R.id.img_birthday;
      AppCompatTextView imgBirthday = rootView.findViewById(id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.img_city;
      AppCompatTextView imgCity = rootView.findViewById(id);
      if (imgCity == null) {
        break missingId;
      }

      id = R.id.img_monitoring;
      AppCompatTextView imgMonitoring = rootView.findViewById(id);
      if (imgMonitoring == null) {
        break missingId;
      }

      id = R.id.img_news;
      AppCompatTextView imgNews = rootView.findViewById(id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.img_school;
      AppCompatTextView imgSchool = rootView.findViewById(id);
      if (imgSchool == null) {
        break missingId;
      }

      id = R.id.img_sex;
      AppCompatTextView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      AppCompatEditText tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatEditText tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatEditText tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_school;
      AppCompatEditText tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatEditText tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      AppCompatEditText tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null, which matches the @NonNull
      // contract of the public fields.
      return new FragmentMineEditBinding((LinearLayout) rootView, appCompatImageView,
          appCompatImageView2, butPutIn, clBirthday, clCity, clNickname, clSchool, clSex,
          clSignature, imgBirthday, imgCity, imgMonitoring, imgNews, imgSchool, imgSex, ll, ll2,
          tvBirthday, tvCity, tvId, tvNickname, tvSchool, tvSex, tvSignature);
    }
    // Example: if cl_city is absent, the four earlier lookups succeed and id is left at
    // R.id.cl_city. The message then ends with that ID's full resource name, in the
    // package:id/cl_city form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
