/*
 * Binds the dialog_select_jxlx layout, a LinearLayout root holding two RecyclerViews, rcyLeft and
 * rcyRight. inflate builds the layout and passes its root to bind, which looks up both lists and
 * constructs the binding only when both are found, so both fields are non-null in any instance.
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

public final class DialogSelectJxlxBinding implements ViewBinding {
  /**
   * getRoot returns LinearLayout here, so code that treats this root as a ConstraintLayout would
   * not compile against it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyLeft;

  @NonNull
  public final RecyclerView rcyRight;

  private DialogSelectJxlxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyLeft, @NonNull RecyclerView rcyRight) {
    this.rootView = rootView;
    this.rcyLeft = rcyLeft;
    this.rcyRight = rcyRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectJxlxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectJxlxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_jxlx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectJxlxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // rcyLeft is checked first, so if both lists are missing the exception names rcyLeft.
    missingId: {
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

      // The LinearLayout cast runs last; a root of another type throws ClassCastException even
      // though both lookups succeeded.
      return new DialogSelectJxlxBinding((LinearLayout) rootView, rcyLeft, rcyRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
