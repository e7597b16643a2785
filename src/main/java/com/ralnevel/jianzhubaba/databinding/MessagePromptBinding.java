/*
 * Wraps the message-prompt layout: a root LinearLayout that holds a msg container, a text view and
 * a user image. The inflate overloads inflate the layout, optionally attach it, and delegate to
 * bind. bind resolves the three children in the order msg, text, userImg and throws, naming the
 * first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class MessagePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msg;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView userImg;

  private MessagePromptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout msg,
      @NonNull TextView text, @NonNull ImageView userImg) {
    this.rootView = rootView;
    this.msg = msg;
    this.text = text;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the prompt root rather than parent, so the later
    // addView attaches exactly that view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.message_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePromptBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing ID. For instance, if text is absent, the lookup for userImg
    // never runs and the message names the text ID.
    missingId: {
      id = R.id.msg;
      LinearLayout msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userImg;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      return new MessagePromptBinding((LinearLayout) rootView, msg, text, userImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
