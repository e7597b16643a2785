/*
 * Holds typed references to the views of the item_comment_details layout, whose root is a
 * ConstraintLayout. Either inflate method builds the view tree and delegates to bind. bind finds
 * each required child by id, fills the cl field with the root, and constructs the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * view.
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

public final class ItemCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView belongHead;

  @NonNull
  public final TextView belongName;

  @NonNull
  public final CheckBox checkZhankai;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView del;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so bind is the only caller; that keeps every field non-null for any binding that
   * exists.
   */
  private ItemCommentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView belongHead, @NonNull TextView belongName,
      @NonNull CheckBox checkZhankai, @NonNull ConstraintLayout cl, @NonNull TextView comment,
      @NonNull TextView del, @NonNull LinearLayout ll, @NonNull LinearLayout llComment,
      @NonNull TextView replyName, @NonNull TextView time, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.belongHead = belongHead;
    this.belongName = belongName;
    this.checkZhankai = checkZhankai;
    this.cl = cl;
    this.comment = comment;
    this.del = del;
    this.ll = ll;
    this.llComment = llComment;
    this.replyName = replyName;
    this.time = time;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent. When attachToParent is
    // true the root is then added by hand, so a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the break path reports the id of the first view found
    // missing, in the order belong_head, belong_name, check_zhankai, comment and so on.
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

      // The root is cast and used as cl, with no lookup or null check, so cl and getRoot() are the
      // same view; a root of another class throws ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = rootView.findViewById(id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ItemCommentDetailsBinding((ConstraintLayout) rootView, belongHead, belongName,
          checkZhankai, cl, comment, del, ll, llComment, replyName, time, tv2, tv3);
    }
    // Reached only through a break; the missing id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
