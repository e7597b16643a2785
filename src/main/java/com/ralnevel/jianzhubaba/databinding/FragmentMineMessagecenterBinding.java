/*
 * Binds the views of the fragment_mine_messagecenter layout, whose root is a LinearLayout, to
 * typed final fields. Its fields form two parallel groups, each made of a ConstraintLayout, an
 * ImageView and two TextViews, plus a toolbar. inflate builds the tree and passes it to bind, or a
 * caller passes an existing tree to bind directly. bind looks up nine ids and stops at the first
 * one missing. Unlike the other screens, it has no field aliasing the root, so the root is
 * reachable only through getRoot().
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineMessagecenterBinding implements ViewBinding {
  /**
   * The root is the only view here not found by id, and it is exposed solely through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOtherMessages;

  @NonNull
  public final ImageView imgSystemMessages;

  /**
   * The two ConstraintLayout groups are looked up independently of their icons and texts. Each
   * lookup searches the whole tree, so the binding does not check that a title or time sits inside
   * its group.
   */
  @NonNull
  public final ConstraintLayout otherMessages;

  @NonNull
  public final TextView otherMessagesTime;

  @NonNull
  public final TextView otherMessagesTitle;

  @NonNull
  public final ConstraintLayout systemMessages;

  @NonNull
  public final TextView systemMessagesTime;

  @NonNull
  public final TextView systemMessagesTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMineMessagecenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOtherMessages, @NonNull ImageView imgSystemMessages,
      @NonNull ConstraintLayout otherMessages, @NonNull TextView otherMessagesTime,
      @NonNull TextView otherMessagesTitle, @NonNull ConstraintLayout systemMessages,
      @NonNull TextView systemMessagesTime, @NonNull TextView systemMessagesTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgOtherMessages = imgOtherMessages;
    this.imgSystemMessages = imgSystemMessages;
    this.otherMessages = otherMessages;
    this.otherMessagesTime = otherMessagesTime;
    this.otherMessagesTitle = otherMessagesTitle;
    this.systemMessages = systemMessages;
    this.systemMessagesTime = systemMessagesTime;
    this.systemMessagesTitle = systemMessagesTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMessagecenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMessagecenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually when asked. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_messagecenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMessagecenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the view that
    // failed. The other-messages views are checked before the system-messages views, so a gap in
    // the first group is the one reported.
    missingId: {
      id = R.id.img_other_messages;
      // An id present on a view that is not an ImageView fails this assignment with
      // ClassCastException rather than reaching the missing-id exit.
      ImageView imgOtherMessages = rootView.findViewById(id);
      if (imgOtherMessages == null) {
        break missingId;
      }

      id = R.id.img_system_messages;
      ImageView imgSystemMessages = rootView.findViewById(id);
      if (imgSystemMessages == null) {
        break missingId;
      }

      id = R.id.other_messages;
      ConstraintLayout otherMessages = rootView.findViewById(id);
      if (otherMessages == null) {
        break missingId;
      }

      id = R.id.other_messages_time;
      TextView otherMessagesTime = rootView.findViewById(id);
      if (otherMessagesTime == null) {
        break missingId;
      }

      id = R.id.other_messages_title;
      TextView otherMessagesTitle = rootView.findViewById(id);
      if (otherMessagesTitle == null) {
        break missingId;
      }

      id = R.id.system_messages;
      ConstraintLayout systemMessages = rootView.findViewById(id);
      if (systemMessages == null) {
        break missingId;
      }

      id = R.id.system_messages_time;
      TextView systemMessagesTime = rootView.findViewById(id);
      if (systemMessagesTime == null) {
        break missingId;
      }

      id = R.id.system_messages_title;
      TextView systemMessagesTitle = rootView.findViewById(id);
      if (systemMessagesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last, so it is reported only when all eight earlier views were
      // found.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point. A root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new FragmentMineMessagecenterBinding((LinearLayout) rootView, imgOtherMessages,
          imgSystemMessages, otherMessages, otherMessagesTime, otherMessagesTitle, systemMessages,
          systemMessagesTime, systemMessagesTitle, toolbar);
    }
    // getResourceName converts the saved id into "package:id/entry" text. For example, a missing
    // toolbar yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
