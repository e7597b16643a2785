/*
 * Gives typed, final references to the thirty-seven views of the fragment_post_details layout,
 * whose root is a LinearLayout. Callers get a binding by inflating the layout through one of the
 * inflate methods, which always end in bind, or by calling bind on an existing root. bind checks
 * each ID in a fixed sequence and builds the binding only after every lookup returns a view; the
 * first absent ID ends the lookup with a NullPointerException that names it. Widget types such as
 * CheckBox, Button, ProgressBar and NestedScrollView are kept on the fields, so callers reach
 * those APIs without casting.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * Implements ViewBinding, with getRoot narrowing the root's type to LinearLayout.
 */
public final class FragmentPostDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied root to LinearLayout before it is stored
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a CheckBox, so its checked state can be read, set or listened to here without a cast.
   */
  @NonNull
  public final CheckBox addAttention;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CheckBox dianzhan;

  @NonNull
  public final TextView dianzhanShu;

  @NonNull
  public final ImageView dingweiImg;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView hits;

  @NonNull
  public final ImageView img;

  /**
   * Bound from R.id.img_1; the underscore in the ID is dropped in the field name, as with img2 and
   * img3, while img comes from the separate R.id.img.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final ConstraintLayout pageError;

  /**
   * Kept as a ProgressBar, so its progress and visibility can be driven without a cast.
   */
  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final TextView pinlunShu;

  @NonNull
  public final RecyclerView rv;

  /**
   * A second RecyclerView, told apart from rv only by its ID, R.id.rv_comments.
   */
  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final LinearLayout rvLoading;

  /**
   * Held as a NestedScrollView, the scrolling container type, under the ID R.id.scrll as spelled
   * in the layout.
   */
  @NonNull
  public final NestedScrollView scrll;

  /**
   * Typed as Button rather than TextView, though a Button is itself a TextView subclass.
   */
  @NonNull
  public final Button send;

  @NonNull
  public final ImageView shoucang;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Private, so the only way to get an instance is through bind, which passes the root and the
   * thirty-seven views in the same order as the fields.
   */
  private FragmentPostDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox addAttention, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clUser,
      @NonNull CheckBox dianzhan, @NonNull TextView dianzhanShu, @NonNull ImageView dingweiImg,
      @NonNull EditText et, @NonNull ImageView fanhui, @NonNull TextView hits,
      @NonNull ImageView img, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView imgMsg, @NonNull TextView info,
      @NonNull LinearLayout llEt, @NonNull LinearLayout llMsg, @NonNull TextView newsType,
      @NonNull ConstraintLayout pageError, @NonNull ProgressBar pbar, @NonNull TextView pinlunShu,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvComments, @NonNull LinearLayout rvLoading,
      @NonNull NestedScrollView scrll, @NonNull Button send, @NonNull ImageView shoucang,
      @NonNull TextView time, @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvDel, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull ImageView userImg, @NonNull TextView userName, @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.addAttention = addAttention;
    this.cl = cl;
    this.clContent = clContent;
    this.clUser = clUser;
    this.dianzhan = dianzhan;
    this.dianzhanShu = dianzhanShu;
    this.dingweiImg = dingweiImg;
    this.et = et;
    this.fanhui = fanhui;
    this.hits = hits;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgMsg = imgMsg;
    this.info = info;
    this.llEt = llEt;
    this.llMsg = llMsg;
    this.newsType = newsType;
    this.pageError = pageError;
    this.pbar = pbar;
    this.pinlunShu = pinlunShu;
    this.rv = rv;
    this.rvComments = rvComments;
    this.rvLoading = rvLoading;
    this.scrll = scrll;
    this.send = send;
    this.shoucang = shoucang;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDel = tvDel;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.userImg = userImg;
    this.userName = userName;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater never attaches; parent still supplies layout
    // params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_post_details, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the lookups after any attaching, so the root may already be in parent when a missing
    // view is reported.
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id first and breaks here on a null result, so the code after
    // the block sees exactly the ID that failed; e.g. if add_attention through et are found and
    // fanhui is not, id is R.id.fanhui when the throw runs.
    missingId: {
      id = R.id.add_attention;
      // findViewById searches rootView itself and its descendants, so these views may sit at any
      // depth; if an ID repeats, the first match found is the one bound.
      CheckBox addAttention = rootView.findViewById(id);
      if (addAttention == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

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

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.hits;
      TextView hits = rootView.findViewById(id);
      if (hits == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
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

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      // This ID is written as llMsg in the layout while most here use snake_case; the field name
      // comes out the same either way, but this R.id reference must follow the layout's spelling.
      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.news_type;
      TextView newsType = rootView.findViewById(id);
      if (newsType == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = rootView.findViewById(id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.pinlun_shu;
      TextView pinlunShu = rootView.findViewById(id);
      if (pinlunShu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_loading;
      LinearLayout rvLoading = rootView.findViewById(id);
      if (rvLoading == null) {
        break missingId;
      }

      id = R.id.scrll;
      NestedScrollView scrll = rootView.findViewById(id);
      if (scrll == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.shoucang;
      ImageView shoucang = rootView.findViewById(id);
      if (shoucang == null) {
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

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Like llMsg, this ID is camelCase in the layout, so R.id.tvDel must match that exact
      // spelling.
      id = R.id.tvDel;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentPostDetailsBinding((LinearLayout) rootView, addAttention, cl, clContent,
          clUser, dianzhan, dianzhanShu, dingweiImg, et, fanhui, hits, img, img1, img2, img3,
          imgMsg, info, llEt, llMsg, newsType, pageError, pbar, pinlunShu, rv, rvComments,
          rvLoading, scrll, send, shoucang, time, title, toolbar, tvDel, tvMsg, tvTitle, userImg,
          userName, warning);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception text
    // names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate methods declare it, yet both paths
    // can raise it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
