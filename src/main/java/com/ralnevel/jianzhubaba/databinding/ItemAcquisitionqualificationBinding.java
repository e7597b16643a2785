/*
 * Binds the item_acquisitionqualification layout to typed fields: a ContentLoadingProgressBar, an
 * ImageView, a RelativeLayout, a LinearLayout, a Button and eight TextViews, with a
 * ConstraintLayout root. The root is also exposed as cvHead. inflate creates the view tree and
 * hands it to bind, which runs the same ordered, stop-at-first-missing lookup as the other
 * bindings and either returns a fully populated holder or throws. Each found view must match its
 * declared type, or the assignment fails with ClassCastException.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemAcquisitionqualificationBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as cvHead. Code that changes one changes the view seen through
   * the other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ContentLoadingProgressBar, so the view under bar must be that class or a subclass. A plain
   * ProgressBar there fails the cast in bind.
   */
  @NonNull
  public final ContentLoadingProgressBar bar;

  /**
   * Not looked up by id. bind assigns the root directly, so this field can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout cvHead;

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
  public final RelativeLayout rl;

  @NonNull
  public final Button sangjia;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tipologia;

  @NonNull
  public final TextView zhuantai;

  /**
   * Private, and only bind calls it, after every lookup has succeeded, so no field is null.
   */
  private ItemAcquisitionqualificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar bar, @NonNull ConstraintLayout cvHead,
      @NonNull ImageView headImg, @NonNull TextView hits, @NonNull TextView line,
      @NonNull LinearLayout ll1, @NonNull TextView name, @NonNull TextView payment,
      @NonNull TextView region, @NonNull RelativeLayout rl, @NonNull Button sangjia,
      @NonNull TextView time, @NonNull TextView tipologia, @NonNull TextView zhuantai) {
    this.rootView = rootView;
    this.bar = bar;
    this.cvHead = cvHead;
    this.headImg = headImg;
    this.hits = hits;
    this.line = line;
    this.ll1 = ll1;
    this.name = name;
    this.payment = payment;
    this.region = region;
    this.rl = rl;
    this.sangjia = sangjia;
    this.time = time;
    this.tipologia = tipologia;
    this.zhuantai = zhuantai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcquisitionqualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcquisitionqualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches here with a null parent and false, which skips addView and leaves
    // layout parameters unset.
    View root = inflater.inflate(R.layout.item_acquisitionqualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcquisitionqualificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bar, head_img, hits, line, ll_1, name, payment, region, rl, sangjia, time,
    // tipologia, zhuantai. If several are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.bar;
      ContentLoadingProgressBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      // The cast runs after bar is found and before head_img is searched. A root of another type
      // throws ClassCastException here instead of a missing-id error.
      ConstraintLayout cvHead = (ConstraintLayout) rootView;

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

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.sangjia;
      Button sangjia = rootView.findViewById(id);
      if (sangjia == null) {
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

      id = R.id.zhuantai;
      TextView zhuantai = rootView.findViewById(id);
      if (zhuantai == null) {
        break missingId;
      }

      // Eight of the arguments are TextViews. Reordering them against the constructor's parameter
      // list compiles but binds text to the wrong views, so both lists must stay in the same
      // order.
      return new ItemAcquisitionqualificationBinding((ConstraintLayout) rootView, bar, cvHead,
          headImg, hits, line, ll1, name, payment, region, rl, sangjia, time, tipologia, zhuantai);
    }
    // For example, if every view up to tipologia is found and zhuantai is absent, id holds
    // R.id.zhuantai and the message ends with package:id/zhuantai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
