/*
 * Binds the item_ding_yue layout, a CardView root with several required children, to typed fields.
 * inflate builds the layout and calls bind. bind checks each child ID in order, from area through
 * title, and throws a NullPointerException naming the first one that is absent. cvHead is not
 * searched for, because it is the root card itself. The time field is a Chronometer, while the
 * four time_ views next to it are plain TextViews.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemDingYueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tenderPrice;

  @NonNull
  public final Chronometer time;

  @NonNull
  public final TextView timeFen;

  @NonNull
  public final TextView timeMiao;

  @NonNull
  public final TextView timeShi;

  @NonNull
  public final TextView timeTian;

  @NonNull
  public final TextView title;

  private ItemDingYueBinding(@NonNull CardView rootView, @NonNull TextView area,
      @NonNull CardView cvHead, @NonNull LinearLayout ll, @NonNull TextView tenderPrice,
      @NonNull Chronometer time, @NonNull TextView timeFen, @NonNull TextView timeMiao,
      @NonNull TextView timeShi, @NonNull TextView timeTian, @NonNull TextView title) {
    this.rootView = rootView;
    this.area = area;
    this.cvHead = cvHead;
    this.ll = ll;
    this.tenderPrice = tenderPrice;
    this.time = time;
    this.timeFen = timeFen;
    this.timeMiao = timeMiao;
    this.timeShi = timeShi;
    this.timeTian = timeTian;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDingYueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDingYueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent without attaching; when attachToParent is true, addView
    // is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ding_yue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDingYueBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, which is what the exception message reports after a break.
    int id;
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      // cvHead is the root card, taken without a lookup, so rootView and cvHead point to one
      // object; this cast fails only if the layout root is not a CardView.
      CardView cvHead = (CardView) rootView;

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tender_price;
      TextView tenderPrice = rootView.findViewById(id);
      if (tenderPrice == null) {
        break missingId;
      }

      id = R.id.time;
      // Assigned as a Chronometer; a view of another type under R.id.time throws
      // ClassCastException rather than taking the missing-ID path.
      Chronometer time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_fen;
      TextView timeFen = rootView.findViewById(id);
      if (timeFen == null) {
        break missingId;
      }

      id = R.id.time_miao;
      TextView timeMiao = rootView.findViewById(id);
      if (timeMiao == null) {
        break missingId;
      }

      id = R.id.time_shi;
      TextView timeShi = rootView.findViewById(id);
      if (timeShi == null) {
        break missingId;
      }

      id = R.id.time_tian;
      TextView timeTian = rootView.findViewById(id);
      if (timeTian == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemDingYueBinding((CardView) rootView, area, cvHead, ll, tenderPrice, time,
          timeFen, timeMiao, timeShi, timeTian, title);
    }
    // Example: if time_miao is absent, the lookups for area through time_fen succeed, id is left
    // as R.id.time_miao, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
