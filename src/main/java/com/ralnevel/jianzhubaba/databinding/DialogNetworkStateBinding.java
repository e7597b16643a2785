/*
 * Holds typed references to views of the dialog_network_state layout. A caller gets an instance
 * through inflate, which builds the layout and hands its root to bind, or by calling bind on a
 * view already inflated from that layout. bind resolves the ids in a fixed order and constructs
 * the object only when every lookup succeeds, so each public field is non-null once an instance
 * exists.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class DialogNetworkStateBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the incoming view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conceal;

  @NonNull
  public final TextView content;

  /**
   * Not looked up by id: bind assigns the root view itself here, so gen and getRoot() refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imImg;

  @NonNull
  public final TextView imName;

  @NonNull
  public final TextView imText;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llIm;

  @NonNull
  public final LinearLayout llSucceed;

  @NonNull
  public final LinearLayout llUploading;

  @NonNull
  public final LinearLayout msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView succeed;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView uploadingImg;

  @NonNull
  public final ImageView userImg;

  private DialogNetworkStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView conceal,
      @NonNull TextView content, @NonNull ConstraintLayout gen, @NonNull TextView hint,
      @NonNull ImageView imImg, @NonNull TextView imName, @NonNull TextView imText,
      @NonNull LinearLayout llError, @NonNull LinearLayout llHint, @NonNull LinearLayout llIm,
      @NonNull LinearLayout llSucceed, @NonNull LinearLayout llUploading,
      @NonNull LinearLayout msg, @NonNull TextView name, @NonNull TextView succeed,
      @NonNull TextView text, @NonNull TextView title, @NonNull ImageView uploadingImg,
      @NonNull ImageView userImg) {
    this.rootView = rootView;
    this.conceal = conceal;
    this.content = content;
    this.gen = gen;
    this.hint = hint;
    this.imImg = imImg;
    this.imName = imName;
    this.imText = imText;
    this.llError = llError;
    this.llHint = llHint;
    this.llIm = llIm;
    this.llSucceed = llSucceed;
    this.llUploading = llUploading;
    this.msg = msg;
    this.name = name;
    this.succeed = succeed;
    this.text = text;
    this.title = title;
    this.uploadingImg = uploadingImg;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere;
   * the caller adds getRoot() itself.
   */
  @NonNull
  public static DialogNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_network_state, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkStateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // Lookups run in this order, so when several views are missing the exception names the first
    // one reached, e.g. with both conceal and title absent it reports conceal.
    missingId: {
      id = R.id.conceal;
      // findViewById searches rootView and its descendants; if the view found under this id is not
      // a TextView, the implicit cast throws ClassCastException instead of taking the missing-id
      // path.
      TextView conceal = rootView.findViewById(id);
      if (conceal == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The cast runs only after conceal and content are found, so a wrong root type with those
      // views missing reports the missing id rather than a ClassCastException.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.im_img;
      ImageView imImg = rootView.findViewById(id);
      if (imImg == null) {
        break missingId;
      }

      id = R.id.im_name;
      TextView imName = rootView.findViewById(id);
      if (imName == null) {
        break missingId;
      }

      id = R.id.im_text;
      TextView imText = rootView.findViewById(id);
      if (imText == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_im;
      LinearLayout llIm = rootView.findViewById(id);
      if (llIm == null) {
        break missingId;
      }

      id = R.id.ll_succeed;
      LinearLayout llSucceed = rootView.findViewById(id);
      if (llSucceed == null) {
        break missingId;
      }

      id = R.id.ll_uploading;
      LinearLayout llUploading = rootView.findViewById(id);
      if (llUploading == null) {
        break missingId;
      }

      id = R.id.msg;
      LinearLayout msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.succeed;
      TextView succeed = rootView.findViewById(id);
      if (succeed == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploading_img;
      ImageView uploadingImg = rootView.findViewById(id);
      if (uploadingImg == null) {
        break missingId;
      }

      id = R.id.userImg;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      return new DialogNetworkStateBinding((ConstraintLayout) rootView, conceal, content, gen,
          hint, imImg, imName, imText, llError, llHint, llIm, llSucceed, llUploading, msg, name,
          succeed, text, title, uploadingImg, userImg);
    }
    // Reached only by a break; id then holds the id whose lookup returned null, and
    // getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
