/*
 * Maps the views of one layout resource onto typed, final fields so that callers can reach them
 * without repeated lookups. The two inflate methods build the view tree from the layout and hand
 * its root to bind. bind finds each required child by id, stops at the first one absent, and
 * passes all of them to the private constructor. The root must be a LinearLayout, because bind
 * casts it to one in two places. Once built, the object only holds references and never looks
 * views up again.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.widget.likebutton.LikeButton;

/**
 * Every public field is final and non-null after construction, because bind refuses to create an
 * instance when any required view cannot be found.
 */
public final class FragmentServiceDetailsqualificationsaleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the very same object as gen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button call;

  @NonNull
  public final ConstraintLayout clPinglun;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final EditText et;

  /**
   * Unlike the other fields, gen is not found by id; bind takes it by casting the root, so it
   * always refers to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Both this field and pageError are bound whatever their visibility, since findViewById also
   * finds hidden or gone views, so a hidden state never triggers the missing-id failure.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final TextView qualificationInfo;

  @NonNull
  public final TextView qualificationType;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; whoever owns this binding has to
   * attach them before any items appear.
   */
  @NonNull
  public final RecyclerView rvLeaveWord;

  @NonNull
  public final RecyclerView rvMax;

  @NonNull
  public final TextView safetyPermit;

  @NonNull
  public final NestedScrollView scrll;

  @NonNull
  public final TextView sellPrice;

  @NonNull
  public final Button send;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LikeButton shareButton;

  @NonNull
  public final LikeButton thumbButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHuifu;

  @NonNull
  public final TextView tvLiuyan;

  @NonNull
  public final TextView tvMessageNumber;

  @NonNull
  public final TextView viewCakan;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; each reference is stored exactly as given.
   */
  private FragmentServiceDetailsqualificationsaleBinding(@NonNull LinearLayout rootView,
      @NonNull Button call, @NonNull ConstraintLayout clPinglun, @NonNull LinearLayout collect,
      @NonNull TextView createdAt, @NonNull AppCompatTextView errorMsg, @NonNull EditText et,
      @NonNull LinearLayout gen, @NonNull ImageView headImg, @NonNull LinearLayout like,
      @NonNull LikeButton likeButton, @NonNull TextView line, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEt, @NonNull LinearLayout llHead, @NonNull ConstraintLayout loading,
      @NonNull TextView nickname, @NonNull ConstraintLayout pageError,
      @NonNull TextView qualificationInfo, @NonNull TextView qualificationType,
      @NonNull RecyclerView rvLeaveWord, @NonNull RecyclerView rvMax,
      @NonNull TextView safetyPermit, @NonNull NestedScrollView scrll, @NonNull TextView sellPrice,
      @NonNull Button send, @NonNull LinearLayout share, @NonNull LikeButton shareButton,
      @NonNull LikeButton thumbButton, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvHuifu, @NonNull TextView tvLiuyan, @NonNull TextView tvMessageNumber,
      @NonNull TextView viewCakan, @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.call = call;
    this.clPinglun = clPinglun;
    this.collect = collect;
    this.createdAt = createdAt;
    this.errorMsg = errorMsg;
    this.et = et;
    this.gen = gen;
    this.headImg = headImg;
    this.like = like;
    this.likeButton = likeButton;
    this.line = line;
    this.llContent = llContent;
    this.llEt = llEt;
    this.llHead = llHead;
    this.loading = loading;
    this.nickname = nickname;
    this.pageError = pageError;
    this.qualificationInfo = qualificationInfo;
    this.qualificationType = qualificationType;
    this.rvLeaveWord = rvLeaveWord;
    this.rvMax = rvMax;
    this.safetyPermit = safetyPermit;
    this.scrll = scrll;
    this.sellPrice = sellPrice;
    this.send = send;
    this.share = share;
    this.shareButton = shareButton;
    this.thumbButton = thumbButton;
    this.title = title;
    this.toolbar = toolbar;
    this.tvHuifu = tvHuifu;
    this.tvLiuyan = tvLiuyan;
    this.tvMessageNumber = tvMessageNumber;
    this.viewCakan = viewCakan;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent, so the root's XML
   * layout params are not resolved against any container, and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentServiceDetailsqualificationsaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it create layout params for the root suited to the
   * parent's type even while attachment is deferred; attachToParent set to true requires a
   * non-null parent, which then receives the root through addView before binding.
   */
  @NonNull
  public static FragmentServiceDetailsqualificationsaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout's own root; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_service_detailsqualificationsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids, not only one produced by inflate;
   * findViewById searches the whole subtree, so if an id appears twice the first match in tree
   * order is bound.
   */
  @NonNull
  public static FragmentServiceDetailsqualificationsaleBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labelled block used as a forward jump: any null result breaks out to the exception at the
    // end and skips construction. Checks run in the order written, so if both call and et are
    // absent, the message names call, the first one checked.
    missingId: {
      id = R.id.call;
      // A view that exists but has another class fails this cast with ClassCastException instead
      // of reaching the missing-id path; the same holds for each lookup below.
      Button call = (Button) rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cl_pinglun;
      ConstraintLayout clPinglun = (ConstraintLayout) rootView.findViewById(id);
      if (clPinglun == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = (LinearLayout) rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = (TextView) rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = (AppCompatTextView) rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null; if the root is not a LinearLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.head_img;
      ImageView headImg = (ImageView) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = (LinearLayout) rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = (LikeButton) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = (TextView) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = (LinearLayout) rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = (LinearLayout) rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = (ConstraintLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = (ConstraintLayout) rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.qualification_info;
      TextView qualificationInfo = (TextView) rootView.findViewById(id);
      if (qualificationInfo == null) {
        break missingId;
      }

      id = R.id.qualification_type;
      TextView qualificationType = (TextView) rootView.findViewById(id);
      if (qualificationType == null) {
        break missingId;
      }

      id = R.id.rv_leave_word;
      RecyclerView rvLeaveWord = (RecyclerView) rootView.findViewById(id);
      if (rvLeaveWord == null) {
        break missingId;
      }

      id = R.id.rv_Max;
      RecyclerView rvMax = (RecyclerView) rootView.findViewById(id);
      if (rvMax == null) {
        break missingId;
      }

      id = R.id.safety_permit;
      TextView safetyPermit = (TextView) rootView.findViewById(id);
      if (safetyPermit == null) {
        break missingId;
      }

      id = R.id.scrll;
      NestedScrollView scrll = (NestedScrollView) rootView.findViewById(id);
      if (scrll == null) {
        break missingId;
      }

      id = R.id.sell_price;
      TextView sellPrice = (TextView) rootView.findViewById(id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = (Button) rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = (LinearLayout) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_button;
      LikeButton shareButton = (LikeButton) rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.thumb_button;
      LikeButton thumbButton = (LikeButton) rootView.findViewById(id);
      if (thumbButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      TextView tvHuifu = (TextView) rootView.findViewById(id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_liuyan;
      TextView tvLiuyan = (TextView) rootView.findViewById(id);
      if (tvLiuyan == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      TextView tvMessageNumber = (TextView) rootView.findViewById(id);
      if (tvMessageNumber == null) {
        break missingId;
      }

      id = R.id.view_cakan;
      TextView viewCakan = (TextView) rootView.findViewById(id);
      if (viewCakan == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = (AppCompatImageView) rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all thirty-four id lookups returned non-null; the root is cast again to
      // fill the private rootView field.
      return new FragmentServiceDetailsqualificationsaleBinding((LinearLayout) rootView, call,
          clPinglun, collect, createdAt, errorMsg, et, gen, headImg, like, likeButton, line,
          llContent, llEt, llHead, loading, nickname, pageError, qualificationInfo,
          qualificationType, rvLeaveWord, rvMax, safetyPermit, scrll, sellPrice, send, share,
          shareButton, thumbButton, title, toolbar, tvHuifu, tvLiuyan, tvMessageNumber, viewCakan,
          warning);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // call view is reported by a name ending in id/call rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract, so callers that
    // want a tolerant path must catch this exception themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
