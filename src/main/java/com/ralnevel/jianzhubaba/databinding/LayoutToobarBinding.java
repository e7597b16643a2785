/*
 * Wraps a layout_toobar view tree: a LinearLayout root holding one AppCompatTextView. inflate
 * builds the tree and passes it to bind, which finds title by id. The root is exposed both through
 * getRoot and as the toolbar field, and these are the same object.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LayoutToobarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbar;

  private LayoutToobarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToobarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is the only child looked up, so it is the only id the missing-view error below can
      // name.
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is the root itself, not a child, so no lookup can fail here; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new LayoutToobarBinding((LinearLayout) rootView, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
