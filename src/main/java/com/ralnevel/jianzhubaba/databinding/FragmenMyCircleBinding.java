package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * A view binding for the view {@link androidx.constraintlayout.widget.ConstraintLayout} represented by
 * {@code R.layout.fragmen_my_circle} layout file, providing direct compiled-time binding for
 * the widgets defined in the layout.
 */
public final class FragmenMyCircleBinding implements ViewBinding {
  /**
   * The root object of this view binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view defined in the layout with
   * {@code R.id.img_msg} ID.
   */
  @NonNull
  public final ImageView imgMsg;

  /**
   * The view defined in the layout with
   * {@code R.id.llMsg} ID.
   */
  @NonNull
  public final LinearLayout llMsg;

  /**
   * The view defined in the layout with
   * {@code R.id.rv_cont} ID.
   */
  @NonNull
  public final RecyclerView rvCont;

  /**
   * The view defined in the layout with
   * {@code R.id.srl} ID.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * The view defined in the layout with
   * {@code R.id.tv_msg} ID.
   */
  @NonNull
  public final TextView tvMsg;

  private FragmenMyCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMsg,
      @NonNull LinearLayout llMsg, @NonNull RecyclerView rvCont, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.rvCont = rvCont;
    this.srl = srl;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmen_my_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenMyCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.rv_cont;
      RecyclerView rvCont = rootView.findViewById(id);
      if (rvCont == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmenMyCircleBinding((ConstraintLayout) rootView, imgMsg, llMsg, rvCont, srl,
          tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
