/*
 * Holds direct references to the views of the item_jobs_q1 layout, whose root is a CardView. The
 * inflate overloads inflate that layout and pass its root to bind. bind finds the ten required
 * children by ID in a fixed order and casts the root to serve as cvHead. If any view is absent,
 * bind throws and reports the first ID it could not find; otherwise it returns a binding whose
 * final fields are all non-null.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemJobsQ1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberPeople;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView viewCount;

  private ItemJobsQ1Binding(@NonNull CardView rootView, @NonNull TextView area,
      @NonNull ConstraintLayout clUser, @NonNull CardView cvHead, @NonNull ImageView img,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView numberPeople,
      @NonNull TextView time, @NonNull TextView title, @NonNull ImageView userImg,
      @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.area = area;
    this.clUser = clUser;
    this.cvHead = cvHead;
    this.img = img;
    this.money = money;
    this.name = name;
    this.numberPeople = numberPeople;
    this.time = time;
    this.title = title;
    this.userImg = userImg;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsQ1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsQ1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attaching is done by hand below. A true
    // attachToParent therefore needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.item_jobs_q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsQ1Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // Lookups run in the order area, clUser, img, money, name, numberPeople, time, title, userImg,
    // viewCount, and the first null one breaks out with its ID still in id. For example, if both
    // money and title are absent, only money is reported.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      // The root is cast only after area and clUser are found. A missing area is therefore
      // reported as a missing view even when the root is not a CardView; a root of the wrong type
      // fails here with ClassCastException.
      CardView cvHead = (CardView) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number_people;
      TextView numberPeople = rootView.findViewById(id);
      if (numberPeople == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      return new ItemJobsQ1Binding((CardView) rootView, area, clUser, cvHead, img, money, name,
          numberPeople, time, title, userImg, viewCount);
    }
    // The numeric ID is turned into its resource name so that the NullPointerException names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
