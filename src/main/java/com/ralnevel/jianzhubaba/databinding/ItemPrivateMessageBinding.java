/*
 * Binds layout item_private_message, whose root is a LinearLayout. inflate creates the view tree
 * and passes it to bind. bind finds six children by ID in field order and throws a
 * NullPointerException naming the first absent one; otherwise it passes all of them to the private
 * constructor. The snake_case layout IDs map to camelCase fields, for example last_content to
 * lastContent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemPrivateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView lastContent;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  private ItemPrivateMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView lastContent, @NonNull LinearLayout ll, @NonNull TextView time,
      @NonNull ImageView userImg, @NonNull TextView userName, @NonNull TextView userNumber) {
    this.rootView = rootView;
    this.cl = cl;
    this.lastContent = lastContent;
    this.ll = ll;
    this.time = time;
    this.userImg = userImg;
    this.userName = userName;
    this.userNumber = userNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.item_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress; a break leaves it on the failed ID, so if user_img is
    // absent the exception names R.id.user_img even though cl and last_content were found.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.last_content;
      TextView lastContent = rootView.findViewById(id);
      if (lastContent == null) {
        break missingId;
      }

      // Placed between lookups in field order; a root that is not a LinearLayout throws
      // ClassCastException here, after cl and last_content have already been checked.
      LinearLayout ll = (LinearLayout) rootView;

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

      id = R.id.user_number;
      TextView userNumber = rootView.findViewById(id);
      if (userNumber == null) {
        break missingId;
      }

      return new ItemPrivateMessageBinding((LinearLayout) rootView, cl, lastContent, ll, time,
          userImg, userName, userNumber);
    }
    // The stored int is resolved back to its resource name so that the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
