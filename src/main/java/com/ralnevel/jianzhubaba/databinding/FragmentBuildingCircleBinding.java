/*
 * Gives typed access to the fragment_building_circle layout: two RadioButtons, a RadioGroup, a
 * FrameLayout, two ImageViews and the LinearLayout root. bind looks each child up by id and throws
 * on the first that is absent; the inflate overloads create the tree and delegate to bind. The
 * root is exposed twice, through getRoot and through the public gen field.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentBuildingCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buildingCircle;

  @NonNull
  public final RadioButton circle;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Same object as rootView, so a caller can reach the root through either gen or getRoot.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RadioGroup radioGroup;

  private FragmentBuildingCircleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton buildingCircle, @NonNull RadioButton circle,
      @NonNull FrameLayout fragment, @NonNull LinearLayout gen, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.buildingCircle = buildingCircle;
    this.circle = circle;
    this.fragment = fragment;
    this.gen = gen;
    this.img1 = img1;
    this.img2 = img2;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below so the
    // returned view stays the inflated root. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_building_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.building_circle;
      RadioButton buildingCircle = rootView.findViewById(id);
      if (buildingCircle == null) {
        break missingId;
      }

      id = R.id.circle;
      RadioButton circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // gen needs no lookup or null check because it is the root itself. If the root is not a
      // LinearLayout, ClassCastException is thrown here, before img_1, img_2 and radioGroup are
      // searched for.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FragmentBuildingCircleBinding((LinearLayout) rootView, buildingCircle, circle,
          fragment, gen, img1, img2, radioGroup);
    }
    // The resource name gives a readable message; for instance, a tree without radioGroup reports
    // that id's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
