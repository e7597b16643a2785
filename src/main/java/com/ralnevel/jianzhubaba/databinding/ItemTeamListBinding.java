/*
 * Wraps the item_team_list layout, a CardView root holding a team entry: a head image, a title and
 * text views for the add time, people count, field, type of work and the one named view. inflate
 * produces the view tree and passes its root to bind. bind resolves the views by ID in a fixed
 * order and fails on the first that is missing.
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

public final class ItemTeamListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView numberOfPeople;

  @NonNull
  public final TextView operationalField;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeOfWork;

  @NonNull
  public final TextView view;

  /**
   * Stores the root and nine view references in the order bind collects them. cvHead and rootView
   * receive the same object.
   */
  private ItemTeamListBinding(@NonNull CardView rootView, @NonNull TextView addTime,
      @NonNull CardView cvHead, @NonNull ImageView headImg, @NonNull LinearLayout ll1,
      @NonNull TextView numberOfPeople, @NonNull TextView operationalField, @NonNull TextView title,
      @NonNull TextView typeOfWork, @NonNull TextView view) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.cvHead = cvHead;
    this.headImg = headImg;
    this.ll1 = ll1;
    this.numberOfPeople = numberOfPeople;
    this.operationalField = operationalField;
    this.title = title;
    this.typeOfWork = typeOfWork;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching is done separately, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.addTime;
      TextView addTime = rootView.findViewById(id);
      if (addTime == null) {
        break missingId;
      }

      // cvHead is the root cast to CardView, not a child looked up by ID, so it has no null check.
      // A non-CardView root throws ClassCastException here, after addTime has been found.
      CardView cvHead = (CardView) rootView;

      // From here the checks run head_img, ll_1, numberOfPeople, operationalField, title,
      // typeOfWork, view. For example, if ll_1 and title are both missing, the break at ll_1
      // happens first and only ll_1 is reported.
      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.numberOfPeople;
      TextView numberOfPeople = rootView.findViewById(id);
      if (numberOfPeople == null) {
        break missingId;
      }

      id = R.id.operationalField;
      TextView operationalField = rootView.findViewById(id);
      if (operationalField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeOfWork;
      TextView typeOfWork = rootView.findViewById(id);
      if (typeOfWork == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemTeamListBinding((CardView) rootView, addTime, cvHead, headImg, ll1,
          numberOfPeople, operationalField, title, typeOfWork, view);
    }
    // Each lookup is preceded by its own assignment to id, so id holds the ID of the lookup that
    // returned null when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
