/*
 * Gives typed access to the child views of the fragment_meet layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up six required children by id and
 * casts each one, and it builds the instance only if all six are found. If any is missing, it
 * throws with the resource name of the first missing id, and getRoot returns the LinearLayout
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMeetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView preserve;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView title;

  private FragmentMeetBinding(@NonNull LinearLayout rootView, @NonNull ImageView fanhui,
      @NonNull LinearLayout ll, @NonNull TextView preserve, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvProvince, @NonNull TextView title) {
    this.rootView = rootView;
    this.fanhui = fanhui;
    this.ll = ll;
    this.preserve = preserve;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so root is the inflated layout itself rather
    // than the parent that inflate returns when asked to attach; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_meet, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, because parent is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so if both preserve and title are absent the
      // error names preserve.
      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.preserve;
      TextView preserve = (TextView) rootView.findViewById(id);
      if (preserve == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = (RecyclerView) rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = (RecyclerView) rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMeetBinding((LinearLayout) rootView, fanhui, ll, preserve, rvCity,
          rvProvince, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
