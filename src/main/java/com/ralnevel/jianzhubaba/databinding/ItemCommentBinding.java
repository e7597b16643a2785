/*
 * Holds typed references to the views of the item_comment layout, whose root is a
 * ConstraintLayout. inflate builds the views from that layout and hands the root to bind. bind
 * finds every required child by id, stores the root itself in gen, and passes all of them to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing view instead of returning a partial binding. Fields are final, so one binding
 * always refers to the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemCommentBinding implements ViewBinding {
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
  public final TextView del;

  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final CheckBox like;

  @NonNull
  public final TextView likeShu;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView reply;

  /**
   * Typed as plain View, so bind accepts any view class under reply_xian without a cast failure.
   */
  @NonNull
  public final View replyXian;

  @NonNull
  public final TextView salutation;

  @NonNull
  public final TextView time;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView belongHead,
      @NonNull TextView belongName, @NonNull CheckBox checkZhankai,
      @NonNull ConstraintLayout clTime, @NonNull TextView comment, @NonNull TextView del,
      @NonNull ConstraintLayout gen, @NonNull CheckBox like, @NonNull TextView likeShu,
      @NonNull LinearLayout ll, @NonNull LinearLayout llLike, @NonNull RecyclerView reply,
      @NonNull View replyXian, @NonNull TextView salutation, @NonNull TextView time) {
    this.rootView = rootView;
    this.belongHead = belongHead;
    this.belongName = belongName;
    this.checkZhankai = checkZhankai;
    this.clTime = clTime;
    this.comment = comment;
    this.del = del;
    this.gen = gen;
    this.like = like;
    this.likeShu = likeShu;
    this.ll = ll;
    this.llLike = llLike;
    this.reply = reply;
    this.replyXian = replyXian;
    this.salutation = salutation;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the root is returned; the parent, if any, only provides layout
    // params, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup first stores its id, so a break leaves id naming the failed view. Example:
    // belong_head and belong_name present but check_zhankai absent breaks with id =
    // R.id.check_zhankai, and the message names check_zhankai.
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

      id = R.id.del;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      // gen needs no lookup: it is the root cast to ConstraintLayout, the same object getRoot()
      // returns, so it can never be the missing view.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.like;
      CheckBox like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_shu;
      TextView likeShu = rootView.findViewById(id);
      if (likeShu == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.reply;
      // bind only locates this RecyclerView; nothing here sets its adapter or layout manager.
      RecyclerView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.reply_xian;
      View replyXian = rootView.findViewById(id);
      if (replyXian == null) {
        break missingId;
      }

      id = R.id.salutation;
      TextView salutation = rootView.findViewById(id);
      if (salutation == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast once more for the
      // rootView field.
      return new ItemCommentBinding((ConstraintLayout) rootView, belongHead, belongName,
          checkZhankai, clTime, comment, del, gen, like, likeShu, ll, llLike, reply, replyXian,
          salutation, time);
    }
    // getResourceName gives the full resource name of the failed id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
