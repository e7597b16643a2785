/*
 * Binds the views of the item_comment_video layout to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up nine child views by ID in a fixed order and passes them, with the root, to
 * the private constructor. The resulting object holds only final references, fixed at bind time.
 * If any ID is absent, bind stops at that lookup and throws a NullPointerException that names the
 * missing ID.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

import per.wsj.library.AndRatingBar;

public final class ItemCommentVideoBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; it is the same object that bind received and
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView belongHead;

  @NonNull
  public final TextView belongName;

  @NonNull
  public final CheckBox checkZhankai;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AndRatingBar pin;

  @NonNull
  public final View replyXian;

  @NonNull
  public final TextView time;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private ItemCommentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView belongHead, @NonNull TextView belongName,
      @NonNull CheckBox checkZhankai, @NonNull ConstraintLayout clTime,
      @NonNull TextView comment, @NonNull LinearLayout ll, @NonNull AndRatingBar pin,
      @NonNull View replyXian, @NonNull TextView time) {
    this.rootView = rootView;
    this.belongHead = belongHead;
    this.belongName = belongName;
    this.checkZhankai = checkZhankai;
    this.clTime = clTime;
    this.comment = comment;
    this.ll = ll;
    this.pin = pin;
    this.replyXian = replyXian;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the
    // parent's type without attaching. Attaching is done separately below, so a true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_comment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentVideoBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after any break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.belong_head;
      ImageView belongHead = rootView.findViewById(id);
      if (belongHead == null) {
        break missingId;
      }

      id = R.id.belong_name;
      TextView belongName = rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      id = R.id.check_zhankai;
      CheckBox checkZhankai = rootView.findViewById(id);
      if (checkZhankai == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pin;
      AndRatingBar pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.reply_xian;
      View replyXian = rootView.findViewById(id);
      if (replyXian == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all nine children were found.
      return new ItemCommentVideoBinding((ConstraintLayout) rootView, belongHead, belongName,
          checkZhankai, clTime, comment, ll, pin, replyXian, time);
    }
    // Example: if belong_name is absent, the belong_head lookup succeeds, id is left as
    // R.id.belong_name, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
