/*
 * Gives typed, non-null references to the views of the fragment_online_education layout: a
 * ConstraintLayout header, two ImageViews, a TabLayout, a TextView and a ViewPager2. inflate
 * builds the tree, may attach it to a parent, then calls bind. bind resolves every required ID
 * before the private constructor runs, so a returned binding has all its fields set. If any view
 * is absent, bind throws NullPointerException naming it. The root is reached only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentOnlineEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentOnlineEducationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ImageView fanhui, @NonNull ImageView label,
      @NonNull TabLayout tab, @NonNull TextView title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.fanhui = fanhui;
    this.label = label;
    this.tab = tab;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there are no parent layout params and the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root; when requested, attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_online_education, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineEducationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup skip straight to the error path with id naming the
    // view. Success returns from inside, so the throw runs only on failure.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes, so a root of another type
      // raises ClassCastException here.
      return new FragmentOnlineEducationBinding((LinearLayout) rootView, clHead, fanhui, label, tab,
          title, viewpager);
    }
    // Reports the first missing ID by its resource name, of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
