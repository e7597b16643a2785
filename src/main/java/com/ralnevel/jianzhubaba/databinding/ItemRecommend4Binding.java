/*
 * Binds the item_recommend_4 layout, whose root is a CardView containing an image view. inflate
 * builds the tree and attaches it only on request, then bind wraps it. cvHead is the root itself
 * rather than a child, so img is the only view bind must find.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemRecommend4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView img;

  private ItemRecommend4Binding(@NonNull CardView rootView, @NonNull CardView cvHead,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.img = img;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommend4Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommend4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so attaching stays under the flag below; true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_recommend_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommend4Binding bind(@NonNull View rootView) {
    // Taken from the root by a cast, so it cannot be missing; cvHead and getRoot() return the same
    // object.
    CardView cvHead = (CardView) rootView;

    int id = R.id.img;
    // If img is absent, its resource name goes into the exception instead of null being returned.
    ImageView img = rootView.findViewById(id);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecommend4Binding((CardView) rootView, cvHead, img);
  }
}
