/*
 * Binds the itrm_zhaobiao layout, a CardView root, to typed fields for nine TextViews, a
 * Chronometer, a LinearLayout and an ImageView. inflate builds the tree and passes the root to
 * bind. bind looks up twelve children by id in field order and throws with the name of the first
 * one absent. The gen field is the root card itself.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItrmZhaobiaoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView category;

  @NonNull
  public final CardView gen;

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

  @NonNull
  public final TextView tvDate;

  /**
   * tvTime is a LinearLayout. The view with id tv_time must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvTime;

  @NonNull
  public final ImageView yiwanjie;

  private ItrmZhaobiaoBinding(@NonNull CardView rootView, @NonNull TextView area,
      @NonNull TextView category, @NonNull CardView gen, @NonNull TextView tenderPrice,
      @NonNull Chronometer time, @NonNull TextView timeFen, @NonNull TextView timeMiao,
      @NonNull TextView timeShi, @NonNull TextView timeTian, @NonNull TextView title,
      @NonNull TextView tvDate, @NonNull LinearLayout tvTime, @NonNull ImageView yiwanjie) {
    this.rootView = rootView;
    this.area = area;
    this.category = category;
    this.gen = gen;
    this.tenderPrice = tenderPrice;
    this.time = time;
    this.timeFen = timeFen;
    this.timeMiao = timeMiao;
    this.timeShi = timeShi;
    this.timeTian = timeTian;
    this.title = title;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.yiwanjie = yiwanjie;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItrmZhaobiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItrmZhaobiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the result rooted at the card. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.itrm_zhaobiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItrmZhaobiaoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id at the failing view. For example, a
    // layout that lacks time_shi but has every earlier view stops at that lookup.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      // gen is the root card obtained by cast, so it has no null check and is the same object
      // getRoot returns.
      CardView gen = (CardView) rootView;

      id = R.id.tender_price;
      TextView tenderPrice = rootView.findViewById(id);
      if (tenderPrice == null) {
        break missingId;
      }

      id = R.id.time;
      // The Chronometer lookup relies on the generic findViewById cast, so a time view of another
      // class throws ClassCastException rather than returning null.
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      LinearLayout tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.yiwanjie;
      ImageView yiwanjie = rootView.findViewById(id);
      if (yiwanjie == null) {
        break missingId;
      }

      // The arguments match constructor order, with the root passed as both rootView and gen.
      return new ItrmZhaobiaoBinding((CardView) rootView, area, category, gen, tenderPrice, time,
          timeFen, timeMiao, timeShi, timeTian, title, tvDate, tvTime, yiwanjie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the full resource name of the stored id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
