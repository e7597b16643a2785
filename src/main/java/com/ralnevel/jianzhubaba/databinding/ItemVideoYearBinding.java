/*
 * Binds the item_video_year layout, a LinearLayout root with a ConstraintLayout, four ImageViews
 * and four TextViews, to typed fields. inflate builds the tree, and bind resolves each child by id
 * in field order. bind stops at the first absent view with an exception that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemVideoYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView deltw;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView intro;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView speaker;

  @NonNull
  public final TextView title;

  private ItemVideoYearBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView deltw, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull TextView intro,
      @NonNull LinearLayout ll, @NonNull TextView speaker, @NonNull TextView title) {
    this.rootView = rootView;
    this.cl = cl;
    this.deltw = deltw;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.intro = intro;
    this.ll = ll;
    this.speaker = speaker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so bind always sees the
    // layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoYearBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so whichever check breaks out leaves id set to the view
    // that failed. For example, when img and img1 are present but img2 is not, id is R.id.img2.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.deltw;
      TextView deltw = rootView.findViewById(id);
      if (deltw == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      // ll is not a child lookup. It is the root cast to LinearLayout, so it is the object
      // returned by getRoot and can never be missing.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.speaker;
      TextView speaker = rootView.findViewById(id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow constructor order, with the root passed both as rootView and as ll.
      return new ItemVideoYearBinding((LinearLayout) rootView, cl, deltw, img, img1, img2, img3,
          intro, ll, speaker, title);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
