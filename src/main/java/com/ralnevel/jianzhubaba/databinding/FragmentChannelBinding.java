/*
 * Binds the views of the fragment_channel layout to typed fields through the ViewBinding
 * interface. A caller either inflates the layout with one of the two inflate methods or passes an
 * existing root to bind. Both paths end in bind, which looks up each required child by id and
 * throws if any is absent. The instance keeps the root, which doubles as gen, plus the five
 * children found under it, and none of these references change after construction.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.EatFoodyTextView;

public final class FragmentChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as gen, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final EatFoodyTextView tvMsg;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * succeeded, so no field here is ever null.
   */
  private FragmentChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout gen,
      @NonNull ImageView imgMsg, @NonNull LinearLayout llMsg, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srlLayout, @NonNull EatFoodyTextView tvMsg) {
    this.rootView = rootView;
    this.gen = gen;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.rv = rv;
    this.srlLayout = srlLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so LayoutInflater can build layout params
    // that suit that parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout gen = (ConstraintLayout) rootView;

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

      id = R.id.rv;
      // findViewById infers its return type, so a view with this id that is not a RecyclerView
      // throws ClassCastException rather than taking the missing-id path.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      EatFoodyTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentChannelBinding((ConstraintLayout) rootView, gen, imgMsg, llMsg, rv,
          srlLayout, tvMsg);
    }
    // id still holds the lookup that failed. For example, if img_msg and llMsg are found but rv is
    // not, the message ends with the resource name of R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
