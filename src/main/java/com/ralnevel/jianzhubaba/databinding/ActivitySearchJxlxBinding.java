/*
 * Holds typed references to the views of the activity_search_jxlx layout so callers can use them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up ten child views by ID, in the order they are declared, and builds the
 * binding only when all ten are found. The first absent ID ends the search and is reported by name
 * in a NullPointerException.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.flowLayout.TagFlowLayout;

public final class ActivitySearchJxlxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivLjx;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rcyHot;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final ScrollView svHistory;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvFinish;

  /**
   * The constructor is private, so every instance comes from bind, which has already found each
   * view it passes in.
   */
  private ActivitySearchJxlxBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClean, @NonNull ImageView ivLjx, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHistory, @NonNull RecyclerView rcyHot, @NonNull RecyclerView rcyList,
      @NonNull ScrollView svHistory, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.ivLjx = ivLjx;
    this.ivSearch = ivSearch;
    this.llHistory = llHistory;
    this.rcyHot = rcyHot;
    this.rcyList = rcyList;
    this.svHistory = svHistory;
    this.tagFlowLayout = tagFlowLayout;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout_
   * attributes are dropped.
   */
  @NonNull
  public static ActivitySearchJxlxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchJxlxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while the
    // parent still supplies the root's layout params; attaching by hand below means bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_search_jxlx, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchJxlxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The block is left normally only through the return inside it, so the code after the block
    // runs only when a lookup failed. For example, if etSearch and ivClean are found but ivLjx is
    // not, id holds R.id.ivLjx and the views after it are never searched.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ivLjx;
      ImageView ivLjx = rootView.findViewById(id);
      if (ivLjx == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rcyHot;
      RecyclerView rcyHot = rootView.findViewById(id);
      if (rcyHot == null) {
        break missingId;
      }

      id = R.id.rcyList;
      RecyclerView rcyList = rootView.findViewById(id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.svHistory;
      ScrollView svHistory = rootView.findViewById(id);
      if (svHistory == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySearchJxlxBinding((LinearLayout) rootView, etSearch, ivClean, ivLjx,
          ivSearch, llHistory, rcyHot, rcyList, svHistory, tagFlowLayout, tvFinish);
    }
    // The numeric ID is turned into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
