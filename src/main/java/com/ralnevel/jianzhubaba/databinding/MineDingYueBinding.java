/*
 * Wraps a screen layout that contains an edit field, a message area, a SwipeRefreshLayout and a
 * RecyclerView. It exposes typed references to these nine child views plus the root LinearLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind walks the IDs in a
 * fixed order and stops at the first one not found; otherwise it builds a holder whose fields stay
 * fixed for its lifetime.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class MineDingYueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dingyue;

  @NonNull
  public final EditText etSeek;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RecyclerView rvCircleCont;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg;

  private MineDingYueBinding(@NonNull LinearLayout rootView, @NonNull TextView dingyue,
      @NonNull EditText etSeek, @NonNull ImageView fanhui, @NonNull ImageView imgMsg,
      @NonNull LinearLayout llMsg, @NonNull RecyclerView rvCircleCont,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView title, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.dingyue = dingyue;
    this.etSeek = etSeek;
    this.fanhui = fanhui;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.rvCircleCont = rvCircleCont;
    this.srl = srl;
    this.title = title;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDingYueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDingYueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than parent, and
    // parent only supplies layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_ding_yue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDingYueBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root's whole subtree, so each child can sit at any depth. The
    // first null result breaks out with id still holding that view's ID; for example, a missing
    // srl skips the title and tv_msg lookups.
    missingId: {
      id = R.id.dingyue;
      TextView dingyue = rootView.findViewById(id);
      if (dingyue == null) {
        break missingId;
      }

      id = R.id.et_seek;
      EditText etSeek = rootView.findViewById(id);
      if (etSeek == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rv_circle_cont;
      RecyclerView rvCircleCont = rootView.findViewById(id);
      if (rvCircleCont == null) {
        break missingId;
      }

      // The generic result of findViewById is cast to the declared type, here SwipeRefreshLayout.
      // A view that has the right ID but a different class therefore fails with a
      // ClassCastException, not with the missing-view error.
      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new MineDingYueBinding((LinearLayout) rootView, dingyue, etSeek, fanhui, imgMsg,
          llMsg, rvCircleCont, srl, title, tvMsg);
    }
    // This point is reached only through a break, so id names the single missing view.
    // getResourceName turns that ID into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
