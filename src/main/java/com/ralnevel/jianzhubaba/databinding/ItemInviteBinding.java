/*
 * Holds direct references to the views of the item_invite layout, whose root is a CardView. Both
 * inflate overloads inflate that layout and pass its root to bind, which looks up each required
 * child by ID and builds the binding only when every lookup succeeds. If a lookup fails, bind
 * throws and names the first missing ID. Once built, all fields are final and non-null, so callers
 * use the views without further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView hits;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tipologia;

  private ItemInviteBinding(@NonNull CardView rootView, @NonNull CardView cvHead,
      @NonNull ImageView headImg, @NonNull TextView hits, @NonNull TextView line,
      @NonNull LinearLayout ll1, @NonNull TextView name, @NonNull TextView payment,
      @NonNull TextView region, @NonNull TextView time, @NonNull TextView tipologia) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.headImg = headImg;
    this.hits = hits;
    this.line = line;
    this.ll1 = ll1;
    this.name = name;
    this.payment = payment;
    this.region = region;
    this.time = time;
    this.tipologia = tipologia;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is inflated without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens below only on request, so attachToParent must not be true with
    // a null parent, because addView would then be called on null.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // Each failed lookup breaks out while id still holds the ID that failed, so the code after the
    // block knows what to report; reaching the return means all nine lookups succeeded.
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any ID is checked.
      CardView cvHead = (CardView) rootView;

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hits;
      TextView hits = rootView.findViewById(id);
      if (hits == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tipologia;
      TextView tipologia = rootView.findViewById(id);
      if (tipologia == null) {
        break missingId;
      }

      return new ItemInviteBinding((CardView) rootView, cvHead, headImg, hits, line, ll1, name,
          payment, region, time, tipologia);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
