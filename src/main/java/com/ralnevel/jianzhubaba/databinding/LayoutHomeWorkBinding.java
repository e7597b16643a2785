/*
 * Binds the layout_home_work view tree, rooted in a LinearLayout, and exposes thirty-three
 * references as public final fields. They are seven ConstraintLayout sections, seven image views,
 * seven tv* text views, seven *Number text views, four newly* text views and funcContainer. bind
 * searches each id in alphabetical order of the id names and stops at the first absent one,
 * throwing a NullPointerException with its resource name. Only when all thirty-two id lookups
 * succeed is the instance built. The inflate overloads just inflate the resource and route through
 * bind, so every instance has passed the same checks.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LayoutHomeWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of seven *Number text views; each shares a suffix (attention, comment, creation, fans,
   * like, record, visitor) with one ConstraintLayout, one image view and one tv* view below.
   */
  @NonNull
  public final AppCompatTextView attentionNumber;

  /**
   * First of seven ConstraintLayout sections; bind requires all seven, so removing any of them
   * from the layout makes bind throw rather than leave a field unset.
   */
  @NonNull
  public final ConstraintLayout clAttention;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clCreation;

  @NonNull
  public final ConstraintLayout clFans;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clVisitor;

  @NonNull
  public final AppCompatTextView commentNumber;

  @NonNull
  public final AppCompatTextView creationNumber;

  @NonNull
  public final AppCompatTextView fansNumber;

  /**
   * Not a child: bind assigns the root view itself here, so funcContainer and getRoot() are the
   * same LinearLayout, and changes made through one show on the other.
   */
  @NonNull
  public final LinearLayout funcContainer;

  /**
   * First of seven image views, one per suffix group; like every field here, it is never null
   * after construction.
   */
  @NonNull
  public final AppCompatImageView imageUserAttention;

  @NonNull
  public final AppCompatImageView imageUserComment;

  @NonNull
  public final AppCompatImageView imageUserCreation;

  @NonNull
  public final AppCompatImageView imageUserFans;

  @NonNull
  public final AppCompatImageView imageUserLike;

  @NonNull
  public final AppCompatImageView imageUserRecord;

  @NonNull
  public final AppCompatImageView imageUserVisitor;

  @NonNull
  public final AppCompatTextView likeNumber;

  /**
   * Only four suffixes have a newly* view: comment, fans, like and visitor. Attention, creation
   * and record have none, so code looping over all seven groups must skip those three here.
   */
  @NonNull
  public final AppCompatTextView newlyComment;

  @NonNull
  public final AppCompatTextView newlyFans;

  @NonNull
  public final AppCompatTextView newlyLike;

  @NonNull
  public final AppCompatTextView newlyVisitor;

  @NonNull
  public final AppCompatTextView recordNumber;

  /**
   * First of seven tv* views, one per suffix group, looked up after record_number in bind's order.
   */
  @NonNull
  public final AppCompatTextView tvUserAttention;

  @NonNull
  public final AppCompatTextView tvUserComment;

  @NonNull
  public final AppCompatTextView tvUserCreation;

  @NonNull
  public final AppCompatTextView tvUserFans;

  @NonNull
  public final AppCompatTextView tvUserLike;

  @NonNull
  public final AppCompatTextView tvUserRecord;

  @NonNull
  public final AppCompatTextView tvUserVisitor;

  @NonNull
  public final AppCompatTextView visitorNumber;

  /**
   * Takes all thirty-three references positionally. Many share a type, so swapping two arguments
   * of the same type compiles silently; the order here must match both the field list and the call
   * in bind.
   */
  private LayoutHomeWorkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView attentionNumber, @NonNull ConstraintLayout clAttention,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clCreation,
      @NonNull ConstraintLayout clFans, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clRecord, @NonNull ConstraintLayout clVisitor,
      @NonNull AppCompatTextView commentNumber, @NonNull AppCompatTextView creationNumber,
      @NonNull AppCompatTextView fansNumber, @NonNull LinearLayout funcContainer,
      @NonNull AppCompatImageView imageUserAttention, @NonNull AppCompatImageView imageUserComment,
      @NonNull AppCompatImageView imageUserCreation, @NonNull AppCompatImageView imageUserFans,
      @NonNull AppCompatImageView imageUserLike, @NonNull AppCompatImageView imageUserRecord,
      @NonNull AppCompatImageView imageUserVisitor, @NonNull AppCompatTextView likeNumber,
      @NonNull AppCompatTextView newlyComment, @NonNull AppCompatTextView newlyFans,
      @NonNull AppCompatTextView newlyLike, @NonNull AppCompatTextView newlyVisitor,
      @NonNull AppCompatTextView recordNumber, @NonNull AppCompatTextView tvUserAttention,
      @NonNull AppCompatTextView tvUserComment, @NonNull AppCompatTextView tvUserCreation,
      @NonNull AppCompatTextView tvUserFans, @NonNull AppCompatTextView tvUserLike,
      @NonNull AppCompatTextView tvUserRecord, @NonNull AppCompatTextView tvUserVisitor,
      @NonNull AppCompatTextView visitorNumber) {
    // Assigns each argument unchanged; no null check is repeated here because bind has already
    // rejected missing views.
    this.rootView = rootView;
    this.attentionNumber = attentionNumber;
    this.clAttention = clAttention;
    this.clComment = clComment;
    this.clCreation = clCreation;
    this.clFans = clFans;
    this.clLike = clLike;
    this.clRecord = clRecord;
    this.clVisitor = clVisitor;
    this.commentNumber = commentNumber;
    this.creationNumber = creationNumber;
    this.fansNumber = fansNumber;
    this.funcContainer = funcContainer;
    this.imageUserAttention = imageUserAttention;
    this.imageUserComment = imageUserComment;
    this.imageUserCreation = imageUserCreation;
    this.imageUserFans = imageUserFans;
    this.imageUserLike = imageUserLike;
    this.imageUserRecord = imageUserRecord;
    this.imageUserVisitor = imageUserVisitor;
    this.likeNumber = likeNumber;
    this.newlyComment = newlyComment;
    this.newlyFans = newlyFans;
    this.newlyLike = newlyLike;
    this.newlyVisitor = newlyVisitor;
    this.recordNumber = recordNumber;
    this.tvUserAttention = tvUserAttention;
    this.tvUserComment = tvUserComment;
    this.tvUserCreation = tvUserCreation;
    this.tvUserFans = tvUserFans;
    this.tvUserLike = tvUserLike;
    this.tvUserRecord = tvUserRecord;
    this.tvUserVisitor = tvUserVisitor;
    this.visitorNumber = visitorNumber;
  }

  /**
   * Returns the same LinearLayout that funcContainer holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets default layout params; use the
   * three-argument form when a container is known.
   */
  @NonNull
  public static LayoutHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation; attaching is done separately
    // so the flag alone decides it. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and each overwrites id first, so the failure path after the
    // block reports the earliest missing view. If both cl_fans and like_number were absent, the
    // message names cl_fans.
    missingId: {
      id = R.id.attention_number;
      AppCompatTextView attentionNumber = rootView.findViewById(id);
      if (attentionNumber == null) {
        break missingId;
      }

      id = R.id.cl_attention;
      ConstraintLayout clAttention = rootView.findViewById(id);
      if (clAttention == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_creation;
      ConstraintLayout clCreation = rootView.findViewById(id);
      if (clCreation == null) {
        break missingId;
      }

      id = R.id.cl_fans;
      ConstraintLayout clFans = rootView.findViewById(id);
      if (clFans == null) {
        break missingId;
      }

      id = R.id.cl_like;
      ConstraintLayout clLike = rootView.findViewById(id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout clRecord = rootView.findViewById(id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_visitor;
      ConstraintLayout clVisitor = rootView.findViewById(id);
      if (clVisitor == null) {
        break missingId;
      }

      id = R.id.comment_number;
      AppCompatTextView commentNumber = rootView.findViewById(id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.creation_number;
      AppCompatTextView creationNumber = rootView.findViewById(id);
      if (creationNumber == null) {
        break missingId;
      }

      id = R.id.fans_number;
      AppCompatTextView fansNumber = rootView.findViewById(id);
      if (fansNumber == null) {
        break missingId;
      }

      // The root itself is taken as funcContainer instead of a descendant lookup, so no id is
      // stored for it and it cannot trigger the missing-id path. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout funcContainer = (LinearLayout) rootView;

      // Image views follow funcContainer in the order, so a missing image_user_attention is
      // reported only after every earlier id was found.
      id = R.id.image_user_attention;
      AppCompatImageView imageUserAttention = rootView.findViewById(id);
      if (imageUserAttention == null) {
        break missingId;
      }

      id = R.id.image_user_comment;
      AppCompatImageView imageUserComment = rootView.findViewById(id);
      if (imageUserComment == null) {
        break missingId;
      }

      id = R.id.image_user_creation;
      AppCompatImageView imageUserCreation = rootView.findViewById(id);
      if (imageUserCreation == null) {
        break missingId;
      }

      id = R.id.image_user_fans;
      AppCompatImageView imageUserFans = rootView.findViewById(id);
      if (imageUserFans == null) {
        break missingId;
      }

      id = R.id.image_user_like;
      AppCompatImageView imageUserLike = rootView.findViewById(id);
      if (imageUserLike == null) {
        break missingId;
      }

      id = R.id.image_user_record;
      AppCompatImageView imageUserRecord = rootView.findViewById(id);
      if (imageUserRecord == null) {
        break missingId;
      }

      id = R.id.image_user_visitor;
      AppCompatImageView imageUserVisitor = rootView.findViewById(id);
      if (imageUserVisitor == null) {
        break missingId;
      }

      id = R.id.like_number;
      AppCompatTextView likeNumber = rootView.findViewById(id);
      if (likeNumber == null) {
        break missingId;
      }

      // The four newly* lookups come between like_number and record_number, matching their field
      // order.
      id = R.id.newly_comment;
      AppCompatTextView newlyComment = rootView.findViewById(id);
      if (newlyComment == null) {
        break missingId;
      }

      id = R.id.newly_fans;
      AppCompatTextView newlyFans = rootView.findViewById(id);
      if (newlyFans == null) {
        break missingId;
      }

      id = R.id.newly_like;
      AppCompatTextView newlyLike = rootView.findViewById(id);
      if (newlyLike == null) {
        break missingId;
      }

      id = R.id.newly_visitor;
      AppCompatTextView newlyVisitor = rootView.findViewById(id);
      if (newlyVisitor == null) {
        break missingId;
      }

      id = R.id.record_number;
      AppCompatTextView recordNumber = rootView.findViewById(id);
      if (recordNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_attention;
      AppCompatTextView tvUserAttention = rootView.findViewById(id);
      if (tvUserAttention == null) {
        break missingId;
      }

      id = R.id.tv_user_comment;
      AppCompatTextView tvUserComment = rootView.findViewById(id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tv_user_creation;
      AppCompatTextView tvUserCreation = rootView.findViewById(id);
      if (tvUserCreation == null) {
        break missingId;
      }

      id = R.id.tv_user_fans;
      AppCompatTextView tvUserFans = rootView.findViewById(id);
      if (tvUserFans == null) {
        break missingId;
      }

      id = R.id.tv_user_like;
      AppCompatTextView tvUserLike = rootView.findViewById(id);
      if (tvUserLike == null) {
        break missingId;
      }

      id = R.id.tv_user_record;
      AppCompatTextView tvUserRecord = rootView.findViewById(id);
      if (tvUserRecord == null) {
        break missingId;
      }

      id = R.id.tv_user_visitor;
      AppCompatTextView tvUserVisitor = rootView.findViewById(id);
      if (tvUserVisitor == null) {
        break missingId;
      }

      id = R.id.visitor_number;
      AppCompatTextView visitorNumber = rootView.findViewById(id);
      if (visitorNumber == null) {
        break missingId;
      }

      // Reached only after all thirty-two id lookups succeed. The argument list mirrors the
      // constructor's parameter order, so any field added to the layout needs a matching change in
      // both places.
      return new LayoutHomeWorkBinding((LinearLayout) rootView, attentionNumber, clAttention,
          clComment, clCreation, clFans, clLike, clRecord, clVisitor, commentNumber, creationNumber,
          fansNumber, funcContainer, imageUserAttention, imageUserComment, imageUserCreation,
          imageUserFans, imageUserLike, imageUserRecord, imageUserVisitor, likeNumber, newlyComment,
          newlyFans, newlyLike, newlyVisitor, recordNumber, tvUserAttention, tvUserComment,
          tvUserCreation, tvUserFans, tvUserLike, tvUserRecord, tvUserVisitor, visitorNumber);
    }
    // Runs only after a break; getResourceName yields the package-qualified name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
