/*
 * Binds the fragment_service_servicebusiness layout: inflate builds the view tree and passes its
 * root to bind. bind looks up the banner, the search container, two lists and the title text under
 * that root, and builds an instance only when all of them are found. The root must be a
 * LinearLayout and serves as both rootView and llLayout; a missing id raises a
 * NullPointerException that names it.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.youth.banner.Banner;

public final class FragmentServiceServicebusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcyLeft;

  @NonNull
  public final RecyclerView rcyRight;

  @NonNull
  public final TextView tvTitle;

  private FragmentServiceServicebusinessBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull LinearLayout llLayout, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcyLeft, @NonNull RecyclerView rcyRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.llLayout = llLayout;
    this.llSearch = llSearch;
    this.rcyLeft = rcyLeft;
    this.rcyRight = rcyRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than the View that ViewBinding declares, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentServiceServicebusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceServicebusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater still uses parent for layout parameters
    // while the returned view is the inflated root itself; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_servicebusiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceServicebusinessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails with
      // ClassCastException here, after banner has already been found.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcyLeft;
      RecyclerView rcyLeft = rootView.findViewById(id);
      if (rcyLeft == null) {
        break missingId;
      }

      id = R.id.rcyRight;
      RecyclerView rcyRight = rootView.findViewById(id);
      if (rcyRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentServiceServicebusinessBinding((LinearLayout) rootView, banner, llLayout,
          llSearch, rcyLeft, rcyRight, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
