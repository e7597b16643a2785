/*
 * Binds the item_zhaoping layout, a LinearLayout root holding an error text, loading and error
 * panels, a RecyclerView and a SwipeRefreshLayout, to typed fields. inflate builds the tree and
 * passes its root to bind, which finds each child by id and throws as soon as one is missing.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemZhaopingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  private ItemZhaopingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView errorMsg,
      @NonNull ConstraintLayout loading, @NonNull ConstraintLayout pageError,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.loading = loading;
    this.pageError = pageError;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhaopingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhaopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand, so the returned root
    // is the layout's own view. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_zhaoping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhaopingBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order error_msg, loading, page_error, rv, srl. A break leaves id
    // on the first one not found.
    missingId: {
      id = R.id.error_msg;
      // findViewById is generic, so the declared type sets the cast. A view with this id but a
      // different class throws ClassCastException here instead of returning null.
      AppCompatTextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemZhaopingBinding((LinearLayout) rootView, errorMsg, loading, pageError, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
