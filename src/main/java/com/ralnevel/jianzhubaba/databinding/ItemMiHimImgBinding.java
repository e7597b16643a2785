/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout: a CardView,
 * three ImageViews and a TextView. inflate builds the view tree and passes the root to bind. bind
 * finds each child by ID and returns an instance only if all five are present. Otherwise it
 * throws, naming the missing ID's resource. Every field is final, so an instance never changes
 * after construction.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemMiHimImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mi;

  @NonNull
  public final ImageView text;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, so every field is non-null on any instance.
   */
  private ItemMiHimImgBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvHead,
      @NonNull ImageView icon, @NonNull ImageView mi, @NonNull ImageView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.icon = icon;
    this.mi = mi;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiHimImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiHimImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only shapes the layout params, and
    // addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mi_him_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiHimImgBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block. id still holds that lookup's ID, so the
    // message names it. If several views are missing, the first in order is reported; for example,
    // cv_head is reported before time.
    missingId: {
      id = R.id.cv_head;
      CardView cvHead = rootView.findViewById(id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mi;
      ImageView mi = rootView.findViewById(id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemMiHimImgBinding((ConstraintLayout) rootView, cvHead, icon, mi, text, time);
    }
    // Resolves the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
