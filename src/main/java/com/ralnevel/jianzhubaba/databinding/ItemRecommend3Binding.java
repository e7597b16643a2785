/*
 * Binds the item_recommend_3 layout: a hot LinearLayout and three ImageViews under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind resolves
 * each view by id in a fixed order, keeping the current id so the first missing one can be
 * reported. The NullPointerException means a binding is never built with some views unresolved.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemRecommend3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hot;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  private ItemRecommend3Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout hot,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3) {
    this.rootView = rootView;
    this.hot = hot;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommend3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which suits callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommend3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. Requesting attach with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_recommend_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommend3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is hot, img_1, img_2, img_3. For example, if img_2 and img_3 are both
    // missing, id still holds img_2 when the break happens, so only img_2 is named.
    missingId: {
      id = R.id.hot;
      LinearLayout hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemRecommend3Binding((ConstraintLayout) rootView, hot, img1, img2, img3);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
