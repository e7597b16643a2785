/*
 * Binds the user head title layout, rooted at a LinearLayout, to seven child views: two layout
 * containers, a CircleImageView, a TextView, two ImageViews and a RoundProgressBar. The inflate
 * overloads inflate the layout detached, optionally add it to a parent and pass the root to bind.
 * bind resolves each child by id in a fixed order and stops at the first one not found, throwing
 * with that id's resource name. Otherwise it hands all seven views to the private constructor.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.CircleImageView;
import com.ralnevel.jianzhubaba.view.RoundProgressBar;

public final class LayoutUserHeadTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleCenterLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final CircleImageView titleUcAvater;

  @NonNull
  public final TextView titleUcTitle;

  @NonNull
  public final ImageView ucMsgIv;

  @NonNull
  public final RoundProgressBar ucProgressbar;

  @NonNull
  public final ImageView ucSettingIv;

  /**
   * Only bind calls this constructor, so every field is a view already checked to be non-null.
   */
  private LayoutUserHeadTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleCenterLayout, @NonNull RelativeLayout titleLayout,
      @NonNull CircleImageView titleUcAvater, @NonNull TextView titleUcTitle,
      @NonNull ImageView ucMsgIv, @NonNull RoundProgressBar ucProgressbar,
      @NonNull ImageView ucSettingIv) {
    this.rootView = rootView;
    this.titleCenterLayout = titleCenterLayout;
    this.titleLayout = titleLayout;
    this.titleUcAvater = titleUcAvater;
    this.titleUcTitle = titleUcTitle;
    this.ucMsgIv = ucMsgIv;
    this.ucProgressbar = ucProgressbar;
    this.ucSettingIv = ucSettingIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which bind
    // requires, and parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.layout_user_head_title, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHeadTitleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so a layout lacking both title_layout and uc_setting_iv fails
      // on title_layout.
      id = R.id.title_center_layout;
      LinearLayout titleCenterLayout = rootView.findViewById(id);
      if (titleCenterLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_uc_avater;
      CircleImageView titleUcAvater = rootView.findViewById(id);
      if (titleUcAvater == null) {
        break missingId;
      }

      id = R.id.title_uc_title;
      TextView titleUcTitle = rootView.findViewById(id);
      if (titleUcTitle == null) {
        break missingId;
      }

      id = R.id.uc_msg_iv;
      ImageView ucMsgIv = rootView.findViewById(id);
      if (ucMsgIv == null) {
        break missingId;
      }

      id = R.id.uc_progressbar;
      RoundProgressBar ucProgressbar = rootView.findViewById(id);
      if (ucProgressbar == null) {
        break missingId;
      }

      id = R.id.uc_setting_iv;
      ImageView ucSettingIv = rootView.findViewById(id);
      if (ucSettingIv == null) {
        break missingId;
      }

      // The cast means rootView must be this layout's LinearLayout root, so passing a child view
      // here throws ClassCastException.
      return new LayoutUserHeadTitleBinding((LinearLayout) rootView, titleCenterLayout, titleLayout,
          titleUcAvater, titleUcTitle, ucMsgIv, ucProgressbar, ucSettingIv);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
