/*
 * Binds layout item_project_experience: a LinearLayout root plus one required TextView, tou.
 * inflate builds the tree and passes it to bind. bind either throws a NullPointerException naming
 * R.id.tou or returns a binding holding the root twice, as rootView and as ll.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemProjectExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, assigned by cast in bind, not found by ID.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tou;

  private ItemProjectExperienceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tou) {
    this.rootView = rootView;
    this.ll = ll;
    this.tou = tou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; if attachToParent is true,
    // the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_project_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectExperienceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tou;
      TextView tou = rootView.findViewById(id);
      if (tou == null) {
        break missingId;
      }

      return new ItemProjectExperienceBinding((LinearLayout) rootView, ll, tou);
    }
    // Only tou can trigger this, so the message always names R.id.tou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
