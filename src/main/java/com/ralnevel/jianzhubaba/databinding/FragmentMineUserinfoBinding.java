/*
 * Binds the user-info layout, whose root is a ConstraintLayout, to typed fields for its app bar,
 * coordinator container, toolbar and a CircleImageView. inflate loads
 * R.layout.fragment_mine_userinfo, then bind resolves four ids under the root and reuses the root
 * itself as mySlide. The binding is returned only when all four lookups succeed; otherwise bind
 * throws, naming the first id not found.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.CircleImageView;

public final class FragmentMineUserinfoBinding implements ViewBinding {
  /**
   * Same ConstraintLayout as mySlide; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout mySlide;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView ucAvater;

  private FragmentMineUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout container,
      @NonNull ConstraintLayout mySlide, @NonNull Toolbar toolbar,
      @NonNull CircleImageView ucAvater) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.mySlide = mySlide;
    this.toolbar = toolbar;
    this.ucAvater = ucAvater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_userinfo, parent, false);
    // Attaches only when asked. Because inflate already ran with attachToRoot false, the view is
    // never added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order appbar_layout, container, toolbar, uc_avater, and the first
    // null stops the checks. A missing container leaves id at R.id.container, and the toolbar and
    // uc_avater lookups never run.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = (CoordinatorLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Uses the root directly, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout mySlide = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uc_avater;
      // CircleImageView is a view class from this app's view package. A view of another class
      // under uc_avater makes this cast throw.
      CircleImageView ucAvater = (CircleImageView) rootView.findViewById(id);
      if (ucAvater == null) {
        break missingId;
      }

      return new FragmentMineUserinfoBinding((ConstraintLayout) rootView, appbarLayout, container,
          mySlide, toolbar, ucAvater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
