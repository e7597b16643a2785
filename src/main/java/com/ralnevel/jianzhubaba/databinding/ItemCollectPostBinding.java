/*
 * Holds typed references to the views of the item_collect_post layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind resolves each
 * required child by id and returns a binding with all fields set. If a child is absent, bind
 * throws with the resource name of the first one it could not find. Once built, the binding's
 * fields stay fixed and point into the one view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemCollectPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circleType;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CardView cvImg0;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ImageView imgYi;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView poleText1;

  @NonNull
  public final TextView poleText2;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ItemCollectPostBinding(@NonNull LinearLayout rootView, @NonNull TextView circleType,
      @NonNull ConstraintLayout clUser, @NonNull CardView cvImg0, @NonNull LinearLayout gen,
      @NonNull ImageView imgYi, @NonNull LinearLayout info, @NonNull TextView poleText1,
      @NonNull TextView poleText2, @NonNull TextView time, @NonNull ImageView userImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.circleType = circleType;
    this.clUser = clUser;
    this.cvImg0 = cvImg0;
    this.gen = gen;
    this.imgYi = imgYi;
    this.info = info;
    this.poleText1 = poleText1;
    this.poleText2 = poleText2;
    this.time = time;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the root; attaching is done
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_collect_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each sets id first, so when several views are missing the
    // exception names the earliest one: circle_type before cl_user, and so on.
    missingId: {
      id = R.id.circle_type;
      TextView circleType = rootView.findViewById(id);
      if (circleType == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cv_img0;
      CardView cvImg0 = rootView.findViewById(id);
      if (cvImg0 == null) {
        break missingId;
      }

      // gen is not looked up by id but is the root cast to LinearLayout, so gen and getRoot() are
      // the same object; a root of another class throws ClassCastException here.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.img_yi;
      ImageView imgYi = rootView.findViewById(id);
      if (imgYi == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.pole_text_1;
      TextView poleText1 = rootView.findViewById(id);
      if (poleText1 == null) {
        break missingId;
      }

      id = R.id.pole_text_2;
      TextView poleText2 = rootView.findViewById(id);
      if (poleText2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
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

      // Built only after every lookup returned non-null, so each field of the binding is non-null.
      return new ItemCollectPostBinding((LinearLayout) rootView, circleType, clUser, cvImg0, gen,
          imgYi, info, poleText1, poleText2, time, userImg, userName);
    }
    // Reached only by a break, with id still naming the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
