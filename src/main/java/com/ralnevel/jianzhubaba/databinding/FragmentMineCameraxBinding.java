/*
 * Binds the fragment_mine_camerax layout: a ConstraintLayout root whose only bound child is a
 * TextureView with ID view_finder. inflate expands the layout and passes its root to bind, which
 * looks up that view and throws a NullPointerException naming the ID if it is absent.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineCameraxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in any constructed binding, because bind returns only after finding it.
   */
  @NonNull
  public final TextureView viewFinder;

  private FragmentMineCameraxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView viewFinder) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root, which the cast in bind relies
    // on.
    View root = inflater.inflate(R.layout.fragment_mine_camerax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCameraxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_finder;
      TextureView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentMineCameraxBinding((ConstraintLayout) rootView, viewFinder);
    }
    // Converts the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
