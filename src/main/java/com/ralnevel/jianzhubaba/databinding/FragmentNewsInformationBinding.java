/*
 * Gives typed, non-null references to the views of the fragment_news_information layout, among
 * them a TabLayout and a ViewPager2. inflate creates the tree and may attach it, then bind
 * resolves each child by ID. bind either builds the instance through the private constructor or
 * throws NullPointerException naming the first missing ID. The root LinearLayout is reachable both
 * by getRoot and by gen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentNewsInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diqu;

  @NonNull
  public final ImageView diquImg;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final LinearLayout llDiqu;

  @NonNull
  public final TabLayout tab;

  /**
   * Typed as plain View, so the lookup accepts any widget class that carries this ID.
   */
  @NonNull
  public final View v21;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentNewsInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView diqu,
      @NonNull ImageView diquImg, @NonNull LinearLayout gen, @NonNull LinearLayout llDiqu,
      @NonNull TabLayout tab, @NonNull View v21, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.diqu = diqu;
    this.diquImg = diquImg;
    this.gen = gen;
    this.llDiqu = llDiqu;
    this.tab = tab;
    this.v21 = v21;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_news_information, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves the block with id set to the failing ID. The order of the checks
    // decides which ID is named when several are missing.
    missingId: {
      id = R.id.diqu;
      TextView diqu = rootView.findViewById(id);
      if (diqu == null) {
        break missingId;
      }

      id = R.id.diqu_img;
      ImageView diquImg = rootView.findViewById(id);
      if (diquImg == null) {
        break missingId;
      }

      // gen is the root itself, cast without a check before the later lookups, so a root that is
      // not a LinearLayout fails with ClassCastException even if later IDs are missing.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.ll_diqu;
      LinearLayout llDiqu = rootView.findViewById(id);
      if (llDiqu == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.v21;
      View v21 = rootView.findViewById(id);
      if (v21 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentNewsInformationBinding((LinearLayout) rootView, diqu, diquImg, gen,
          llDiqu, tab, v21, viewpager);
    }
    // Converts the failing numeric ID into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
