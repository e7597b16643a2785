/*
 * Holds direct references to the views of the item_jobs_q2 layout, whose root is a CardView.
 * Inflation goes through inflate to bind. bind resolves twelve children by ID, among them a
 * ContentLoadingProgressBar, a RelativeLayout and a Button, and reuses the root CardView as
 * cvHead. The binding is created only when every view is present; otherwise bind throws with the
 * name of the first missing ID. All fields are final and non-null after construction.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemJobsQ2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ContentLoadingProgressBar bar;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Button sangjia;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView zhuantai;

  private ItemJobsQ2Binding(@NonNull CardView rootView, @NonNull TextView area,
      @NonNull ContentLoadingProgressBar bar, @NonNull ConstraintLayout clUser,
      @NonNull CardView cvHead, @NonNull ImageView img, @NonNull TextView name,
      @NonNull RelativeLayout rl, @NonNull Button sangjia, @NonNull TextView time,
      @NonNull TextView title, @NonNull ImageView userImg, @NonNull TextView viewCount,
      @NonNull TextView zhuantai) {
    this.rootView = rootView;
    this.area = area;
    this.bar = bar;
    this.clUser = clUser;
    this.cvHead = cvHead;
    this.img = img;
    this.name = name;
    this.rl = rl;
    this.sangjia = sangjia;
    this.time = time;
    this.title = title;
    this.userImg = userImg;
    this.viewCount = viewCount;
    this.zhuantai = zhuantai;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsQ2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsQ2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching is
    // done below. attachToParent is valid only with a non-null parent, because addView is called
    // on parent directly.
    View root = inflater.inflate(R.layout.item_jobs_q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsQ2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // Lookups follow the field order: area, bar, clUser, img, name, rl, sangjia, time, title,
    // userImg, viewCount, zhuantai. The first null result breaks out with that ID left in id, so
    // with both rl and zhuantai absent, only rl is reported.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.bar;
      ContentLoadingProgressBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      // The cast happens after the area, bar and clUser lookups. A missing one of those is
      // reported first; otherwise a root that is not a CardView fails here with
      // ClassCastException.
      CardView cvHead = (CardView) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.zhuantai;
      TextView zhuantai = rootView.findViewById(id);
      if (zhuantai == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups returned null.
      return new ItemJobsQ2Binding((CardView) rootView, area, bar, clUser, cvHead, img, name, rl,
          sangjia, time, title, userImg, viewCount, zhuantai);
    }
    // The failing ID is converted to its resource name for the message, so the thrown
    // NullPointerException tells which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
