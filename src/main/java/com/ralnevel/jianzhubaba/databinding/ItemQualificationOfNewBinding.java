/*
 * Binds layout item_qualification_of_new, whose root is a CardView holding a required ImageView
 * and TextView. inflate builds the tree and passes it to bind. bind checks img and then tv_title,
 * throwing a NullPointerException that names the first one missing. When both are found, it stores
 * them with the root in final fields.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemQualificationOfNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set by casting the root in bind, so it is the same CardView that getRoot returns, not a nested
   * card.
   */
  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  private ItemQualificationOfNewBinding(@NonNull CardView rootView, @NonNull CardView cvHead,
      @NonNull ImageView img, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualificationOfNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualificationOfNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; if attachToParent is true, addView below
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.item_qualification_of_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualificationOfNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before both lookups, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view exception.
      CardView cvHead = (CardView) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // If img was found but this lookup fails, id now holds R.id.tv_title, and that is the name
      // reported.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQualificationOfNewBinding((CardView) rootView, cvHead, img, tvTitle);
    }
    // Converts whichever ID failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
