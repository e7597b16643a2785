/*
 * Binds the item_hotbot layout, a ConstraintLayout root holding one TextView, to fields. inflate
 * builds the layout and calls bind. bind looks up tv_hotbot and throws a NullPointerException
 * naming that ID if it is absent.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemHotbotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHotbot;

  private ItemHotbotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHotbot) {
    this.rootView = rootView;
    this.tvHotbot = tvHotbot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built from parent without attaching; addView attaches afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hotbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotbotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the view it is called on, so tv_hotbot could be found even if it
      // were the root itself.
      id = R.id.tv_hotbot;
      TextView tvHotbot = rootView.findViewById(id);
      if (tvHotbot == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the lookup succeeds, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemHotbotBinding((ConstraintLayout) rootView, tvHotbot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
