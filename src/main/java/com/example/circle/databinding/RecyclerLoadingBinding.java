/*
 * Binds the recycler_loading layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the progress bar and the title by id and uses the root itself as the
 * loading container. getRoot returns that same root.
 */
package com.example.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.circle.R;

public final class RecyclerLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final ConstraintLayout rvLoading;

  @NonNull
  public final TextView tvTitle;

  private RecyclerLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbar,
      @NonNull ConstraintLayout rvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbar = pbar;
    this.rvLoading = rvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters and the view is added
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check, so a break out of this block leaves
    // the first missing view's id for the error message below.
    missingId: {
      id = R.id.pbar;
      ProgressBar pbar = rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      // The root is itself the rvLoading container, so it needs no lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rvLoading = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyclerLoadingBinding((ConstraintLayout) rootView, pbar, rvLoading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
