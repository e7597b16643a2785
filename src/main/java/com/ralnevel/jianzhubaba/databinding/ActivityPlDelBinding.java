/*
 * Exposes the views of the activity_pl_del layout through final public fields: a RecyclerView, a
 * SwipeRefreshLayout, three TextViews and a LinearLayout, all under a LinearLayout root. inflate
 * creates the tree and always routes through bind, so both entry points apply the same presence
 * checks. The constructor is private, so bind is the only way to obtain an instance.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ActivityPlDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPl;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final TextView tvHintALL;

  @NonNull
  public final TextView tvHintNoData;

  @NonNull
  public final TextView tvPl;

  private ActivityPlDelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPl,
      @NonNull RecyclerView rcyList, @NonNull SwipeRefreshLayout srlLayout,
      @NonNull TextView tvHintALL, @NonNull TextView tvHintNoData, @NonNull TextView tvPl) {
    this.rootView = rootView;
    this.llPl = llPl;
    this.rcyList = rcyList;
    this.srlLayout = srlLayout;
    this.tvHintALL = tvHintALL;
    this.tvHintNoData = tvHintNoData;
    this.tvPl = tvPl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from it; the
    // explicit addView then attaches it only when asked. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pl_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlDelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in field order. The first null breaks out with id still set to that view's
    // ID, so only the first missing view is reported: if both tvHintALL and tvPl are absent, the
    // message names tvHintALL.
    missingId: {
      id = R.id.llPl;
      LinearLayout llPl = rootView.findViewById(id);
      if (llPl == null) {
        break missingId;
      }

      id = R.id.rcyList;
      RecyclerView rcyList = rootView.findViewById(id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvHintALL;
      TextView tvHintALL = rootView.findViewById(id);
      if (tvHintALL == null) {
        break missingId;
      }

      id = R.id.tvHintNoData;
      TextView tvHintNoData = rootView.findViewById(id);
      if (tvHintNoData == null) {
        break missingId;
      }

      id = R.id.tvPl;
      TextView tvPl = rootView.findViewById(id);
      if (tvPl == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded; the root cast requires a LinearLayout
      // top element.
      return new ActivityPlDelBinding((LinearLayout) rootView, llPl, rcyList, srlLayout, tvHintALL,
          tvHintNoData, tvPl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
