/*
 * Holds typed references to the views of the item_circle_cont_c layout, whose root is a CardView.
 * Both inflate methods build the view tree from that layout and pass its root to bind. bind looks
 * up each required child by id, and throws as soon as one is absent. On success it calls the
 * private constructor, which stores every reference in a final field. A binding can come either
 * from inflating fresh views or from binding an existing root, and its fields do not change after
 * construction.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemCircleContCBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox addAttention;

  @NonNull
  public final TextView circleType;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clCont;

  @NonNull
  public final ConstraintLayout clUser;

  /**
   * Not found by id: bind stores the root CardView here, so cvHead and getRoot() return the same
   * view object.
   */
  @NonNull
  public final CardView cvHead;

  @NonNull
  public final CheckBox dianzhan;

  @NonNull
  public final TextView dianzhanShu;

  @NonNull
  public final ImageView dingweiImg;

  @NonNull
  public final TextView hits;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgEr;

  @NonNull
  public final ImageView imgSan;

  @NonNull
  public final ImageView imgYi;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final TextView pinlunShu;

  @NonNull
  public final TextView punlunYi;

  @NonNull
  public final TextView quanbupinglun;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null.
   */
  private ItemCircleContCBinding(@NonNull CardView rootView, @NonNull CheckBox addAttention,
      @NonNull TextView circleType, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clCont,
      @NonNull ConstraintLayout clUser, @NonNull CardView cvHead, @NonNull CheckBox dianzhan,
      @NonNull TextView dianzhanShu, @NonNull ImageView dingweiImg, @NonNull TextView hits,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgEr, @NonNull ImageView imgSan, @NonNull ImageView imgYi,
      @NonNull LinearLayout info, @NonNull TextView newsType, @NonNull TextView pinlunShu,
      @NonNull TextView punlunYi, @NonNull TextView quanbupinglun, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tv3, @NonNull ImageView userImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.addAttention = addAttention;
    this.circleType = circleType;
    this.cl = cl;
    this.clCont = clCont;
    this.clUser = clUser;
    this.cvHead = cvHead;
    this.dianzhan = dianzhan;
    this.dianzhanShu = dianzhanShu;
    this.dingweiImg = dingweiImg;
    this.hits = hits;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgEr = imgEr;
    this.imgSan = imgSan;
    this.imgYi = imgYi;
    this.info = info;
    this.newsType = newsType;
    this.pinlunShu = pinlunShu;
    this.punlunYi = punlunYi;
    this.quanbupinglun = quanbupinglun;
    this.time = time;
    this.title = title;
    this.tv3 = tv3;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleContCBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleContCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent; a given
    // parent only supplies layout params here, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.item_circle_cont_c, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleContCBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before calling findViewById, so on a break id names the view that
    // failed. Example: if add_attention is found but circle_type is not, the break leaves id =
    // R.id.circle_type and the exception message names circle_type.
    missingId: {
      id = R.id.add_attention;
      // Assigning to a typed local casts the result, so a view with this id but a different class
      // throws ClassCastException instead of reaching the missing-id path.
      CheckBox addAttention = rootView.findViewById(id);
      if (addAttention == null) {
        break missingId;
      }

      id = R.id.circle_type;
      TextView circleType = rootView.findViewById(id);
      if (circleType == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_cont;
      ConstraintLayout clCont = rootView.findViewById(id);
      if (clCont == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      // No lookup and no break: the root itself is cast to CardView, which throws
      // ClassCastException if the root is some other class.
      CardView cvHead = (CardView) rootView;

      id = R.id.dianzhan;
      CheckBox dianzhan = rootView.findViewById(id);
      if (dianzhan == null) {
        break missingId;
      }

      id = R.id.dianzhan_shu;
      TextView dianzhanShu = rootView.findViewById(id);
      if (dianzhanShu == null) {
        break missingId;
      }

      id = R.id.dingwei_img;
      ImageView dingweiImg = rootView.findViewById(id);
      if (dingweiImg == null) {
        break missingId;
      }

      id = R.id.hits;
      TextView hits = rootView.findViewById(id);
      if (hits == null) {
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

      id = R.id.img_er;
      ImageView imgEr = rootView.findViewById(id);
      if (imgEr == null) {
        break missingId;
      }

      id = R.id.img_san;
      ImageView imgSan = rootView.findViewById(id);
      if (imgSan == null) {
        break missingId;
      }

      id = R.id.img_yi;
      ImageView imgYi = rootView.findViewById(id);
      if (imgYi == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.news_type;
      TextView newsType = rootView.findViewById(id);
      if (newsType == null) {
        break missingId;
      }

      id = R.id.pinlun_shu;
      TextView pinlunShu = rootView.findViewById(id);
      if (pinlunShu == null) {
        break missingId;
      }

      id = R.id.punlun_yi;
      TextView punlunYi = rootView.findViewById(id);
      if (punlunYi == null) {
        break missingId;
      }

      id = R.id.quanbupinglun;
      TextView quanbupinglun = rootView.findViewById(id);
      if (quanbupinglun == null) {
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

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded; the root is cast again for the rootView
      // field.
      return new ItemCircleContCBinding((CardView) rootView, addAttention, circleType, cl, clCont,
          clUser, cvHead, dianzhan, dianzhanShu, dingweiImg, hits, img1, img2, img3, imgEr, imgSan,
          imgYi, info, newsType, pinlunShu, punlunYi, quanbupinglun, time, title, tv3, userImg,
          userName);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
