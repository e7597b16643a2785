/*
 * Exposes the system-messages screen's widgets as typed fields: a RecyclerView, a
 * SwipeRefreshLayout, two ConstraintLayout panels with ids loading and page_error, an error text
 * and image view, and the toolbar. inflate creates the tree from
 * R.layout.fragment_mine_system_messages and hands it to bind. bind can also be called directly on
 * a tree inflated elsewhere. The binding does not show, hide or fill these views; it only holds
 * the references for the caller.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineSystemMessagesBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed publicly as gen, since both are the same root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView warning;

  private FragmentMineSystemMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView errorMsg, @NonNull LinearLayout gen,
      @NonNull ConstraintLayout loading, @NonNull ConstraintLayout pageError,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.gen = gen;
    this.loading = loading;
    this.pageError = pageError;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSystemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no attachment. The caller must attach getRoot() itself if
    // the view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSystemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attachToRoot is false, so the root gets layout params built by
    // that parent's type.
    View root = inflater.inflate(R.layout.fragment_mine_system_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSystemMessagesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Seven required views are checked in turn, and a null result breaks out with id naming that
    // view. If rv and srl were both absent, id would be R.id.rv and srl would never be looked up.
    missingId: {
      id = R.id.error_msg;
      AppCompatTextView errorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      // The root doubles as gen. This cast needs no null check, but it throws ClassCastException
      // for a root that is not a LinearLayout.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.loading;
      ConstraintLayout loading = (ConstraintLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = (ConstraintLayout) rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = (AppCompatImageView) rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      return new FragmentMineSystemMessagesBinding((LinearLayout) rootView, errorMsg, gen, loading,
          pageError, rv, srl, toolbar, warning);
    }
    // Converts the numeric id back into its resource name. The message then reads Missing required
    // view with ID: followed by a name ending in :id/rv in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
