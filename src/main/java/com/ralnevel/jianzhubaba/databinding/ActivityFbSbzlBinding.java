/*
 * View binding for the activity_fb_sbzl layout, whose root must be a LinearLayout. inflate builds
 * the view tree and passes it to bind. bind finds twenty-one required views by id in a fixed order
 * and packs them, together with the root, into one object of typed references. The first missing
 * view stops the search and produces an exception naming it, so callers never get a binding with
 * null fields.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ActivityFbSbzlBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edBz;

  @NonNull
  public final EditText edJxsl;

  @NonNull
  public final EditText edLxr;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPpxh;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final TextView tvAddres;

  @NonNull
  public final TextView tvAddresHint;

  @NonNull
  public final TextView tvBzNum;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvJxlx;

  @NonNull
  public final TextView tvPpxhHint;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvRq;

  @NonNull
  public final TextView tvRqHint;

  @NonNull
  public final TextView tvSczpHint;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeHint;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewLineSczp;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityFbSbzlBinding(@NonNull LinearLayout rootView, @NonNull EditText edBz,
      @NonNull EditText edJxsl, @NonNull EditText edLxr, @NonNull EditText edPhone,
      @NonNull EditText edPpxh, @NonNull EditText edPrice, @NonNull RecyclerView rcyList,
      @NonNull RelativeLayout rlList, @NonNull TextView tvAddres, @NonNull TextView tvAddresHint,
      @NonNull TextView tvBzNum, @NonNull TextView tvDw, @NonNull TextView tvJxlx,
      @NonNull TextView tvPpxhHint, @NonNull TextView tvPriceHint, @NonNull TextView tvRq,
      @NonNull TextView tvRqHint, @NonNull TextView tvSczpHint, @NonNull TextView tvType,
      @NonNull TextView tvTypeHint, @NonNull View viewLineSczp) {
    // Only stores references; all checking happens in bind before this runs.
    this.rootView = rootView;
    this.edBz = edBz;
    this.edJxsl = edJxsl;
    this.edLxr = edLxr;
    this.edPhone = edPhone;
    this.edPpxh = edPpxh;
    this.edPrice = edPrice;
    this.rcyList = rcyList;
    this.rlList = rlList;
    this.tvAddres = tvAddres;
    this.tvAddresHint = tvAddresHint;
    this.tvBzNum = tvBzNum;
    this.tvDw = tvDw;
    this.tvJxlx = tvJxlx;
    this.tvPpxhHint = tvPpxhHint;
    this.tvPriceHint = tvPriceHint;
    this.tvRq = tvRq;
    this.tvRqHint = tvRqHint;
    this.tvSczpHint = tvSczpHint;
    this.tvType = tvType;
    this.tvTypeHint = tvTypeHint;
    this.viewLineSczp = viewLineSczp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbSbzlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbSbzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when attachToParent is true; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fb_sbzl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbSbzlBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each findViewById so that,
    // after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.edBz;
      // findViewById searches the whole subtree under rootView, including rootView itself, so
      // these views may sit at any depth.
      EditText edBz = rootView.findViewById(id);
      if (edBz == null) {
        break missingId;
      }

      id = R.id.edJxsl;
      EditText edJxsl = rootView.findViewById(id);
      if (edJxsl == null) {
        break missingId;
      }

      id = R.id.edLxr;
      EditText edLxr = rootView.findViewById(id);
      if (edLxr == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edPpxh;
      EditText edPpxh = rootView.findViewById(id);
      if (edPpxh == null) {
        break missingId;
      }

      id = R.id.edPrice;
      EditText edPrice = rootView.findViewById(id);
      if (edPrice == null) {
        break missingId;
      }

      // A view with this id but of another class fails at this assignment with ClassCastException
      // rather than through the missing-id path.
      id = R.id.rcyList;
      RecyclerView rcyList = rootView.findViewById(id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tvAddres;
      TextView tvAddres = rootView.findViewById(id);
      if (tvAddres == null) {
        break missingId;
      }

      id = R.id.tvAddresHint;
      TextView tvAddresHint = rootView.findViewById(id);
      if (tvAddresHint == null) {
        break missingId;
      }

      id = R.id.tvBzNum;
      TextView tvBzNum = rootView.findViewById(id);
      if (tvBzNum == null) {
        break missingId;
      }

      id = R.id.tvDw;
      TextView tvDw = rootView.findViewById(id);
      if (tvDw == null) {
        break missingId;
      }

      id = R.id.tvJxlx;
      TextView tvJxlx = rootView.findViewById(id);
      if (tvJxlx == null) {
        break missingId;
      }

      id = R.id.tvPpxhHint;
      TextView tvPpxhHint = rootView.findViewById(id);
      if (tvPpxhHint == null) {
        break missingId;
      }

      id = R.id.tvPriceHint;
      TextView tvPriceHint = rootView.findViewById(id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tvRq;
      TextView tvRq = rootView.findViewById(id);
      if (tvRq == null) {
        break missingId;
      }

      id = R.id.tvRqHint;
      TextView tvRqHint = rootView.findViewById(id);
      if (tvRqHint == null) {
        break missingId;
      }

      id = R.id.tvSczpHint;
      TextView tvSczpHint = rootView.findViewById(id);
      if (tvSczpHint == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeHint;
      TextView tvTypeHint = rootView.findViewById(id);
      if (tvTypeHint == null) {
        break missingId;
      }

      // Last lookup; if this one is missing, every earlier view was found and the message names
      // viewLineSczp.
      id = R.id.viewLineSczp;
      View viewLineSczp = rootView.findViewById(id);
      if (viewLineSczp == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a root of another type
      // passes every check above and then throws ClassCastException here.
      return new ActivityFbSbzlBinding((LinearLayout) rootView, edBz, edJxsl, edLxr, edPhone,
          edPpxh, edPrice, rcyList, rlList, tvAddres, tvAddresHint, tvBzNum, tvDw, tvJxlx,
          tvPpxhHint, tvPriceHint, tvRq, tvRqHint, tvSczpHint, tvType, tvTypeHint, viewLineSczp);
    }
    // Reached only by a break. getResourceName turns the stored id into a name, giving for example
    // package:id/edJxsl when edBz exists but edJxsl does not, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
