/*
 * Binds the item_video_img layout, a CardView root with a title TextView and an ImageView, to
 * typed fields. inflate builds the tree and passes its root to bind, which resolves the children
 * by id and throws on the first one missing.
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

public final class ItemVideoImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView image;

  private ItemVideoImgBinding(@NonNull CardView rootView, @NonNull TextView bannerTitle,
      @NonNull CardView cvHead, @NonNull ImageView image) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.cvHead = cvHead;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind gets the card itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      // cvHead is the root card, taken by cast rather than by lookup, so it needs no null check
      // and is the same object getRoot returns.
      CardView cvHead = (CardView) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemVideoImgBinding((CardView) rootView, bannerTitle, cvHead, image);
    }
    // This line is reached only through a break, with id naming the view that was not found,
    // either banner_title or image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
