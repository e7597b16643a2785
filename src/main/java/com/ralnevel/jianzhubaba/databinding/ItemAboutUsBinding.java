/*
 * Binds the item_about_us layout, whose LinearLayout root wraps a ConstraintLayout with an image
 * and a text view. The root is exposed through getRoot and also as the public field ll.
 * Construction goes through bind, which finds three children by id and throws on the first one
 * missing, naming its resource.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemAboutUsBinding implements ViewBinding {
  /**
   * Same object as ll. Both come from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final AppCompatImageView imgPrivacy;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView privacyText;

  private ItemAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPrivacy,
      @NonNull AppCompatImageView imgPrivacy, @NonNull LinearLayout ll,
      @NonNull AppCompatTextView privacyText) {
    this.rootView = rootView;
    this.clPrivacy = clPrivacy;
    this.imgPrivacy = imgPrivacy;
    this.ll = ll;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a non-null parent shape the root's layout parameters without adding
    // it yet. Attaching then happens only when asked.
    View root = inflater.inflate(R.layout.item_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as cl_privacy, img_privacy, privacy_text, and a break leaves id on the one that
    // failed.
    missingId: {
      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = rootView.findViewById(id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      AppCompatImageView imgPrivacy = rootView.findViewById(id);
      if (imgPrivacy == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than lookup, so it adds no failure case beyond
      // ClassCastException for a non-LinearLayout root.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.privacy_text;
      AppCompatTextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      return new ItemAboutUsBinding((LinearLayout) rootView, clPrivacy, imgPrivacy, ll,
          privacyText);
    }
    // For example, with cl_privacy and img_privacy present and privacy_text absent, id holds
    // R.id.privacy_text and the message ends with package:id/privacy_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
