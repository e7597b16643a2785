/*
 * Binds the activity_select_sbzl_pay_type layout, whose LinearLayout root must hold a RecyclerView
 * with the rcyList ID. inflate inflates the layout and passes the root to bind. bind returns the
 * binding, or throws a NullPointerException that names the absent ID.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ActivitySelectSbzlPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyList;

  private ActivitySelectSbzlPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyList) {
    this.rootView = rootView;
    this.rcyList = rcyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSbzlPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes, because no parent exists to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSbzlPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root; attaching is done below,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_sbzl_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSbzlPayTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // There is only one lookup, so reaching the code after this block always means rcyList was not
    // found.
    missingId: {
      id = R.id.rcyList;
      RecyclerView rcyList = rootView.findViewById(id);
      if (rcyList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelectSbzlPayTypeBinding((LinearLayout) rootView, rcyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
