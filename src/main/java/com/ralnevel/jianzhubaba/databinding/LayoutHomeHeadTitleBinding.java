/*
 * Binds a layout_home_head_title view tree rooted in a LinearLayout and exposes four required
 * descendants: an edit text, a relative layout and two image views. Callers either inflate the
 * layout through the inflate overloads or pass an existing tree to bind. Both paths end in bind,
 * which verifies every id before building the instance. A missing id stops the lookups and
 * produces a NullPointerException carrying that id's resource name.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LayoutHomeHeadTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView ucMsgIv;

  @NonNull
  public final ImageView ucSettingIv;

  private LayoutHomeHeadTitleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText et,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView ucMsgIv,
      @NonNull ImageView ucSettingIv) {
    this.rootView = rootView;
    this.et = et;
    this.titleLayout = titleLayout;
    this.ucMsgIv = ucMsgIv;
    this.ucSettingIv = ucSettingIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeadTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the one that failed. With et and title_layout present but uc_msg_iv absent, the error names
    // uc_msg_iv, and uc_setting_iv is never searched.
    missingId: {
      id = R.id.et;
      AppCompatEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.uc_msg_iv;
      ImageView ucMsgIv = rootView.findViewById(id);
      if (ucMsgIv == null) {
        break missingId;
      }

      id = R.id.uc_setting_iv;
      ImageView ucSettingIv = rootView.findViewById(id);
      if (ucSettingIv == null) {
        break missingId;
      }

      return new LayoutHomeHeadTitleBinding((LinearLayout) rootView, et, titleLayout, ucMsgIv,
          ucSettingIv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
