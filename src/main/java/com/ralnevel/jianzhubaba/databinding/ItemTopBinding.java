/*
 * Wraps the item_top layout, a LinearLayout row with a user image, user name, ranking and two
 * number text views. inflate builds the row and passes its root to bind. bind takes the root
 * itself as ll, then looks up the remaining five views by ID, throwing on the first one that is
 * missing.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView pnum;

  @NonNull
  public final TextView postsNum;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ItemTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView pnum, @NonNull TextView postsNum, @NonNull TextView ranking,
      @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ll = ll;
    this.pnum = pnum;
    this.postsNum = postsNum;
    this.ranking = ranking;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent supplied but attachToParent passed as false, the root gets layout params
    // from the parent. The addView below is the only attaching step, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // ll is the root cast to LinearLayout and takes no ID. This cast runs before any lookup, so
      // a root of another type throws ClassCastException before a missing-view check can happen.
      LinearLayout ll = (LinearLayout) rootView;

      // Checks run pnum, posts_num, ranking, user_img, user_name. If only user_img is missing, the
      // first three are found, id ends as user_img, and the message names it.
      id = R.id.pnum;
      TextView pnum = rootView.findViewById(id);
      if (pnum == null) {
        break missingId;
      }

      id = R.id.posts_num;
      TextView postsNum = rootView.findViewById(id);
      if (postsNum == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // rootView and ll are the same object, stored under two fields.
      return new ItemTopBinding((LinearLayout) rootView, ll, pnum, postsNum, ranking, userImg,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
