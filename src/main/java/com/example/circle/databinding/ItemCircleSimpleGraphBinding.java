/*
 * Holds typed references to the views of the item_circle_simple_graph layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind, which finds each
 * child by resource ID and builds the instance through the private constructor. Callers then use
 * the views through the public final fields and reach the root through getRoot. Every field is set
 * once in the constructor and never changes.
 */
package com.example.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.circle.R;

public final class ItemCircleSimpleGraphBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind passes this same object as cvHead.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView circleHost;

  @NonNull
  public final TextView circleName;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout clCont;

  @NonNull
  public final LinearLayout clUser;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and rootView always refer to
   * the same CardView.
   */
  @NonNull
  public final CardView cvHead;

  @NonNull
  public final ImageView dianzhan;

  @NonNull
  public final TextView dianzhanShu;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgJinru;

  @NonNull
  public final ImageView imgPl;

  @NonNull
  public final ImageView imgYi;

  @NonNull
  public final TextView issuer;

  @NonNull
  public final TextView kanShu;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView pinlunShu;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userImg;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it only stores
   * each argument.
   */
  private ItemCircleSimpleGraphBinding(@NonNull CardView rootView, @NonNull TextView circleHost,
      @NonNull TextView circleName, @NonNull ConstraintLayout cl, @NonNull LinearLayout clCont,
      @NonNull LinearLayout clUser, @NonNull CardView cvHead, @NonNull ImageView dianzhan,
      @NonNull TextView dianzhanShu, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView imgJinru, @NonNull ImageView imgPl,
      @NonNull ImageView imgYi, @NonNull TextView issuer, @NonNull TextView kanShu,
      @NonNull TextView location, @NonNull TextView people, @NonNull TextView pinlunShu,
      @NonNull TextView time, @NonNull TextView title, @NonNull ImageView userImg) {
    this.rootView = rootView;
    this.circleHost = circleHost;
    this.circleName = circleName;
    this.cl = cl;
    this.clCont = clCont;
    this.clUser = clUser;
    this.cvHead = cvHead;
    this.dianzhan = dianzhan;
    this.dianzhanShu = dianzhanShu;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgJinru = imgJinru;
    this.imgPl = imgPl;
    this.imgYi = imgYi;
    this.issuer = issuer;
    this.kanShu = kanShu;
    this.location = location;
    this.people = people;
    this.pinlunShu = pinlunShu;
    this.time = time;
    this.title = title;
    this.userImg = userImg;
  }

  /**
   * Required by ViewBinding; returns the CardView that bind received.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against a parent and the
   * view is not attached anywhere.
   */
  @NonNull
  public static ItemCircleSimpleGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleSimpleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the root view itself is returned (passing
    // true would return the parent instead), then attaches it below if asked; a non-null parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.item_circle_simple_graph, parent, false);
    // When attaching, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from this layout; rootView must be a CardView, or the cast
   * used for cvHead throws ClassCastException.
   */
  @NonNull
  public static ItemCircleSimpleGraphBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that failed and skips
    // the return. The order of the lookups therefore decides which ID is reported when several
    // views are missing.
    missingId: {
      id = R.id.circle_host;
      TextView circleHost = rootView.findViewById(id);
      if (circleHost == null) {
        break missingId;
      }

      id = R.id.circle_name;
      TextView circleName = rootView.findViewById(id);
      if (circleName == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_cont;
      LinearLayout clCont = rootView.findViewById(id);
      if (clCont == null) {
        break missingId;
      }

      id = R.id.cl_user;
      LinearLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      // There is no lookup here because the root is cvHead, so this step cannot report a missing
      // ID.
      CardView cvHead = (CardView) rootView;

      id = R.id.dianzhan;
      ImageView dianzhan = rootView.findViewById(id);
      if (dianzhan == null) {
        break missingId;
      }

      id = R.id.dianzhan_shu;
      TextView dianzhanShu = rootView.findViewById(id);
      if (dianzhanShu == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_jinru;
      ImageView imgJinru = rootView.findViewById(id);
      if (imgJinru == null) {
        break missingId;
      }

      id = R.id.img_pl;
      ImageView imgPl = rootView.findViewById(id);
      if (imgPl == null) {
        break missingId;
      }

      id = R.id.img_yi;
      ImageView imgYi = rootView.findViewById(id);
      if (imgYi == null) {
        break missingId;
      }

      id = R.id.issuer;
      TextView issuer = rootView.findViewById(id);
      if (issuer == null) {
        break missingId;
      }

      id = R.id.kan_shu;
      TextView kanShu = rootView.findViewById(id);
      if (kanShu == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.pinlun_shu;
      TextView pinlunShu = rootView.findViewById(id);
      if (pinlunShu == null) {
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

      // Reached only when every lookup above returned a non-null view.
      return new ItemCircleSimpleGraphBinding((CardView) rootView, circleHost, circleName, cl,
          clCont, clUser, cvHead, dianzhan, dianzhanShu, img1, img2, img3, imgJinru, imgPl, imgYi,
          issuer, kanShu, location, people, pinlunShu, time, title, userImg);
    }
    // Turns the numeric ID into its full resource name, in the form com.example.circle:id/title,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the name of the first absent view, rather than leaving a null field
    // to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
