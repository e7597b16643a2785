/*
 * Binds the banner_image_title_num layout, whose root is a CardView holding an image, a title
 * text, a number indicator text and a LinearLayout title container. bind looks the children up by
 * id in field order and throws a NullPointerException naming the first one it cannot find; inflate
 * just creates the tree and calls bind. cvBanner is not searched for, since it is the root view
 * itself.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class BannerImageTitleNumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView numIndicator;

  @NonNull
  public final LinearLayout titleView;

  private BannerImageTitleNumBinding(@NonNull CardView rootView, @NonNull TextView bannerTitle,
      @NonNull CardView cvBanner, @NonNull ImageView image, @NonNull TextView numIndicator,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.cvBanner = cvBanner;
    this.image = image;
    this.numIndicator = numIndicator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageTitleNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageTitleNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.banner_image_title_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageTitleNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bannerTitle;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      // cvBanner is taken from the root without a lookup, so this step cannot take the missing-id
      // path; a root that is not a CardView throws ClassCastException instead.
      CardView cvBanner = (CardView) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.numIndicator;
      TextView numIndicator = rootView.findViewById(id);
      if (numIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new BannerImageTitleNumBinding((CardView) rootView, bannerTitle, cvBanner, image,
          numIndicator, titleView);
    }
    // id still holds the last id tried, so, for example, a missing numIndicator yields a message
    // ending in that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
