/*
 * Binds the like-button layout, whose circle, dots and icon views are inflated straight into a
 * parent the caller supplies. inflate adds the layout's content to that parent and binds against
 * the parent itself, so the parent becomes the binding's root. bind looks up the three views by ID
 * and fails on the first one that is absent.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.widget.likebutton.CircleView;
import com.ralnevel.jianzhubaba.widget.likebutton.DotsView;

public final class LikeviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final DotsView dots;

  @NonNull
  public final ImageView icon;

  private LikeviewBinding(@NonNull View rootView, @NonNull CircleView circle,
      @NonNull DotsView dots, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.circle = circle;
    this.dots = dots;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with a message naming the argument, since this
    // inflation always needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent and returns parent, which is why
    // bind is handed parent rather than the result of inflate.
    inflater.inflate(R.layout.likeview, parent);
    return bind(parent);
  }

  @NonNull
  public static LikeviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle;
      CircleView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new LikeviewBinding(rootView, circle, dots, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
