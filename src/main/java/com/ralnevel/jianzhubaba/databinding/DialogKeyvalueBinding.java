/*
 * Binds the dialog_keyvalue layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up a TextView and a WheelPicker by id and wraps them with the root. A
 * missing view stops construction with an exception that names the absent id.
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

import com.itheima.wheelpicker.WheelPicker;
import com.ralnevel.jianzhubaba.R;

public final class DialogKeyvalueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWancheng;

  @NonNull
  public final WheelPicker wpTab;

  private DialogKeyvalueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWancheng,
      @NonNull WheelPicker wpTab) {
    this.rootView = rootView;
    this.tvWancheng = tvWancheng;
    this.wpTab = wpTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the result as the
    // inflated layout itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_keyvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyvalueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first view not found, and the
    // message below names that view.
    missingId: {
      id = R.id.tv_wancheng;
      TextView tvWancheng = rootView.findViewById(id);
      if (tvWancheng == null) {
        break missingId;
      }

      id = R.id.wp_tab;
      WheelPicker wpTab = rootView.findViewById(id);
      if (wpTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogKeyvalueBinding((LinearLayout) rootView, tvWancheng, wpTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
