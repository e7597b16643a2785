/*
 * Binds the user head middle layout, rooted at a DisInterceptNestedScrollView, to four TextView
 * fields and to the root itself. inflate inflates the layout and passes its root to bind. bind
 * finds the four text views by id in field order and throws with the first one that is absent. The
 * root scroll view is not looked up by id, and it is exposed twice, as getRoot() and as
 * middleLayout.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.DisInterceptNestedScrollView;

public final class LayoutUserHeadMiddleBinding implements ViewBinding {
  @NonNull
  private final DisInterceptNestedScrollView rootView;

  @NonNull
  public final TextView fragUcEdit;

  @NonNull
  public final TextView fragUcFollowTv;

  @NonNull
  public final TextView fragUcInterestTv;

  @NonNull
  public final TextView fragUcNickname;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final DisInterceptNestedScrollView middleLayout;

  private LayoutUserHeadMiddleBinding(@NonNull DisInterceptNestedScrollView rootView,
      @NonNull TextView fragUcEdit, @NonNull TextView fragUcFollowTv,
      @NonNull TextView fragUcInterestTv, @NonNull TextView fragUcNickname,
      @NonNull DisInterceptNestedScrollView middleLayout) {
    this.rootView = rootView;
    this.fragUcEdit = fragUcEdit;
    this.fragUcFollowTv = fragUcFollowTv;
    this.fragUcInterestTv = fragUcInterestTv;
    this.fragUcNickname = fragUcNickname;
    this.middleLayout = middleLayout;
  }

  @Override
  @NonNull
  public DisInterceptNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHeadMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHeadMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_head_middle, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHeadMiddleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.frag_uc_edit;
      TextView fragUcEdit = rootView.findViewById(id);
      if (fragUcEdit == null) {
        break missingId;
      }

      id = R.id.frag_uc_follow_tv;
      TextView fragUcFollowTv = rootView.findViewById(id);
      if (fragUcFollowTv == null) {
        break missingId;
      }

      id = R.id.frag_uc_interest_tv;
      TextView fragUcInterestTv = rootView.findViewById(id);
      if (fragUcInterestTv == null) {
        break missingId;
      }

      id = R.id.frag_uc_nickname;
      TextView fragUcNickname = rootView.findViewById(id);
      if (fragUcNickname == null) {
        break missingId;
      }

      // No lookup happens for this field, so there is no null check, and the cast alone fails if
      // the root is another view type.
      DisInterceptNestedScrollView middleLayout = (DisInterceptNestedScrollView) rootView;

      return new LayoutUserHeadMiddleBinding((DisInterceptNestedScrollView) rootView, fragUcEdit,
          fragUcFollowTv, fragUcInterestTv, fragUcNickname, middleLayout);
    }
    // For example, a layout that has frag_uc_edit but lacks frag_uc_follow_tv reaches here with id
    // still holding frag_uc_follow_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
