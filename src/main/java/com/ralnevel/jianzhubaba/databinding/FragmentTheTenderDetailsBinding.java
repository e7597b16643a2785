/*
 * Binds the fragment_the_tender_details layout, whose root is a ScrollView, to typed public
 * fields. inflate creates the tree and delegates to bind. bind walks the required ids in a fixed
 * order, casts each found view to its field's type and stops at the first id that yields null. It
 * calls the private constructor only when every lookup succeeds, so a returned instance never
 * holds a null field, and getRoot() returns the same ScrollView that slLayout refers to. Callers
 * reach the widgets through these final fields rather than by further lookups.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.MyWebView;

public final class FragmentTheTenderDetailsBinding implements ViewBinding {

  /**
   * bind stores this same ScrollView both here and in slLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cl2;

  @NonNull
  public final CardView cl3;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clEnterprise;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final AppCompatTextView dailiName;

  @NonNull
  public final AppCompatTextView dailiPhone;

  @NonNull
  public final AppCompatTextView fabuTime;

  @NonNull
  public final ImageView ivFanhui;

  @NonNull
  public final AppCompatTextView jiezhiShijian;

  @NonNull
  public final AppCompatTextView lianixeren;

  @NonNull
  public final AppCompatTextView lianxiDianhua;

  @NonNull
  public final LinearLayout llShijian;

  @NonNull
  public final ConstraintLayout llTime;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the object getRoot returns.
   */
  @NonNull
  public final ScrollView slLayout;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final AppCompatTextView tvDianhua;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final AppCompatTextView tvLianxiren;

  @NonNull
  public final AppCompatTextView tvLianxirendianhua;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final AppCompatTextView tvShebaodiqu;

  /**
   * Declared as a Chronometer, so the view with id tvTime must be a Chronometer or a subclass. A
   * plain TextView there fails the cast in bind.
   */
  @NonNull
  public final Chronometer tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Holds an ImageView despite its tv prefix, so the view at id tvYiwanjie must be an ImageView
   * for bind to succeed.
   */
  @NonNull
  public final ImageView tvYiwanjie;

  @NonNull
  public final AppCompatTextView tvYngtu;

  @NonNull
  public final AppCompatTextView tvZhengshu;

  /**
   * Typed as MyWebView, so bind's cast needs that class or a subclass at id webView.
   */
  @NonNull
  public final MyWebView webView;

  /**
   * Typed only as View, so bind accepts any widget at id xian_1 without a cast.
   */
  @NonNull
  public final View xian1;

  @NonNull
  public final AppCompatTextView zhaobiaoJigou;

  @NonNull
  public final AppCompatTextView zhaobiaoName;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private FragmentTheTenderDetailsBinding(@NonNull ScrollView rootView, @NonNull CardView cl2,
      @NonNull CardView cl3, @NonNull ConstraintLayout clBar,
      @NonNull ConstraintLayout clEnterprise, @NonNull ConstraintLayout clHead,
      @NonNull AppCompatTextView dailiName, @NonNull AppCompatTextView dailiPhone,
      @NonNull AppCompatTextView fabuTime, @NonNull ImageView ivFanhui,
      @NonNull AppCompatTextView jiezhiShijian, @NonNull AppCompatTextView lianixeren,
      @NonNull AppCompatTextView lianxiDianhua, @NonNull LinearLayout llShijian,
      @NonNull ConstraintLayout llTime, @NonNull ScrollView slLayout, @NonNull TextView titleBar,
      @NonNull TextView tvDay, @NonNull AppCompatTextView tvDianhua, @NonNull TextView tvHour,
      @NonNull AppCompatTextView tvLianxiren, @NonNull AppCompatTextView tvLianxirendianhua,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond,
      @NonNull AppCompatTextView tvShebaodiqu, @NonNull Chronometer tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUrl, @NonNull ImageView tvYiwanjie,
      @NonNull AppCompatTextView tvYngtu, @NonNull AppCompatTextView tvZhengshu,
      @NonNull MyWebView webView, @NonNull View xian1, @NonNull AppCompatTextView zhaobiaoJigou,
      @NonNull AppCompatTextView zhaobiaoName) {
    // Each parameter is stored as given, with no checks here; the non-null guarantee rests
    // entirely on bind.
    this.rootView = rootView;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clBar = clBar;
    this.clEnterprise = clEnterprise;
    this.clHead = clHead;
    this.dailiName = dailiName;
    this.dailiPhone = dailiPhone;
    this.fabuTime = fabuTime;
    this.ivFanhui = ivFanhui;
    this.jiezhiShijian = jiezhiShijian;
    this.lianixeren = lianixeren;
    this.lianxiDianhua = lianxiDianhua;
    this.llShijian = llShijian;
    this.llTime = llTime;
    this.slLayout = slLayout;
    this.titleBar = titleBar;
    this.tvDay = tvDay;
    this.tvDianhua = tvDianhua;
    this.tvHour = tvHour;
    this.tvLianxiren = tvLianxiren;
    this.tvLianxirendianhua = tvLianxirendianhua;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvShebaodiqu = tvShebaodiqu;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.tvYiwanjie = tvYiwanjie;
    this.tvYngtu = tvYngtu;
    this.tvZhengshu = tvZhengshu;
    this.webView = webView;
    this.xian1 = xian1;
    this.zhaobiaoJigou = zhaobiaoJigou;
    this.zhaobiaoName = zhaobiaoName;
  }

  /**
   * Returns the root with its ScrollView type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheTenderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. The root then gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheTenderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only informs the root's
    // layout params. The manual addView below does the attaching, so attachToParent set with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_the_tender_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheTenderDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // Ids are checked in this order, and once one fails the later ids are never searched, so
      // only the first missing one is reported.
      id = R.id.cl_2;
      // findViewById searches rootView and all its descendants. A view found under this id but of
      // another class raises ClassCastException, not the missing-view exception.
      CardView cl2 = (CardView) rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      CardView cl3 = (CardView) rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.clBar;
      ConstraintLayout clBar = (ConstraintLayout) rootView.findViewById(id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_enterprise;
      ConstraintLayout clEnterprise = (ConstraintLayout) rootView.findViewById(id);
      if (clEnterprise == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.daili_name;
      AppCompatTextView dailiName = (AppCompatTextView) rootView.findViewById(id);
      if (dailiName == null) {
        break missingId;
      }

      id = R.id.daili_phone;
      AppCompatTextView dailiPhone = (AppCompatTextView) rootView.findViewById(id);
      if (dailiPhone == null) {
        break missingId;
      }

      id = R.id.fabu_time;
      AppCompatTextView fabuTime = (AppCompatTextView) rootView.findViewById(id);
      if (fabuTime == null) {
        break missingId;
      }

      id = R.id.ivFanhui;
      ImageView ivFanhui = (ImageView) rootView.findViewById(id);
      if (ivFanhui == null) {
        break missingId;
      }

      id = R.id.jiezhi_shijian;
      AppCompatTextView jiezhiShijian = (AppCompatTextView) rootView.findViewById(id);
      if (jiezhiShijian == null) {
        break missingId;
      }

      id = R.id.lianixeren;
      AppCompatTextView lianixeren = (AppCompatTextView) rootView.findViewById(id);
      if (lianixeren == null) {
        break missingId;
      }

      id = R.id.lianxi_dianhua;
      AppCompatTextView lianxiDianhua = (AppCompatTextView) rootView.findViewById(id);
      if (lianxiDianhua == null) {
        break missingId;
      }

      id = R.id.ll_shijian;
      LinearLayout llShijian = (LinearLayout) rootView.findViewById(id);
      if (llShijian == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ConstraintLayout llTime = (ConstraintLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // The root cast happens here, after llTime is checked. A root that is not a ScrollView
      // therefore fails with ClassCastException before title_bar and the later ids are looked up,
      // while a missing earlier id still gives the NullPointerException.
      ScrollView slLayout = (ScrollView) rootView;

      id = R.id.title_bar;
      TextView titleBar = (TextView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_dianhua;
      AppCompatTextView tvDianhua = (AppCompatTextView) rootView.findViewById(id);
      if (tvDianhua == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = (TextView) rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_lianxiren;
      AppCompatTextView tvLianxiren = (AppCompatTextView) rootView.findViewById(id);
      if (tvLianxiren == null) {
        break missingId;
      }

      id = R.id.tv_lianxirendianhua;
      AppCompatTextView tvLianxirendianhua = (AppCompatTextView) rootView.findViewById(id);
      if (tvLianxirendianhua == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = (TextView) rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = (TextView) rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_shebaodiqu;
      AppCompatTextView tvShebaodiqu = (AppCompatTextView) rootView.findViewById(id);
      if (tvShebaodiqu == null) {
        break missingId;
      }

      id = R.id.tvTime;
      Chronometer tvTime = (Chronometer) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = (TextView) rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tvYiwanjie;
      ImageView tvYiwanjie = (ImageView) rootView.findViewById(id);
      if (tvYiwanjie == null) {
        break missingId;
      }

      id = R.id.tv_yngtu;
      AppCompatTextView tvYngtu = (AppCompatTextView) rootView.findViewById(id);
      if (tvYngtu == null) {
        break missingId;
      }

      id = R.id.tv_zhengshu;
      AppCompatTextView tvZhengshu = (AppCompatTextView) rootView.findViewById(id);
      if (tvZhengshu == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = (MyWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xian_1;
      // With no cast, this step can fail only by returning null.
      View xian1 = rootView.findViewById(id);
      if (xian1 == null) {
        break missingId;
      }

      id = R.id.zhaobiao_jigou;
      AppCompatTextView zhaobiaoJigou = (AppCompatTextView) rootView.findViewById(id);
      if (zhaobiaoJigou == null) {
        break missingId;
      }

      id = R.id.zhaobiao_name;
      AppCompatTextView zhaobiaoName = (AppCompatTextView) rootView.findViewById(id);
      if (zhaobiaoName == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same reference passed as
      // slLayout, so both constructor arguments point to one ScrollView.
      return new FragmentTheTenderDetailsBinding((ScrollView) rootView, cl2, cl3, clBar,
          clEnterprise, clHead, dailiName, dailiPhone, fabuTime, ivFanhui, jiezhiShijian, lianixeren,
          lianxiDianhua, llShijian, llTime, slLayout, titleBar, tvDay, tvDianhua, tvHour,
          tvLianxiren, tvLianxirendianhua, tvMinute, tvSecond, tvShebaodiqu, tvTime, tvTitle, tvUrl,
          tvYiwanjie, tvYngtu, tvZhengshu, webView, xian1, zhaobiaoJigou, zhaobiaoName);
    }
    // Only a break lands here. For example, if every view through ll_time is found but title_bar
    // is not, id still holds R.id.title_bar, and getResourceName turns it into the full
    // package:type/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get no compile-time prompt to handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
