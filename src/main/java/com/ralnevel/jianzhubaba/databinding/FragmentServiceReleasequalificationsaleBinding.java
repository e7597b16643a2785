/*
 * Binds a view tree inflated from the fragment_service_releasequalificationsale layout to typed
 * fields, so callers reach its text views, containers, list and toolbar without doing their own
 * lookups. Either inflate method inflates the layout and hands the root to bind. bind resolves
 * every required id under that root, and only when all are found does it call the private
 * constructor, so every public field of an instance holds a non-null view of its declared type. A
 * missing id ends binding with a NullPointerException that names that id, and the root must itself
 * be a LinearLayout because bind casts it to one.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * Holds references only: the views stay in the hierarchy rooted at rootView, and because every
 * field is final an instance keeps pointing at the same views for its whole life.
 */
public final class FragmentServiceReleasequalificationsaleBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind makes it the same object as gen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView annHui;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView beizhu;

  @NonNull
  public final TextView explain;

  @NonNull
  public final ImageView fanhui;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of looking up an
   * id.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TextView issue;

  @NonNull
  public final NestedScrollView ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llAnnHui;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTupian;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView type;

  /**
   * Private so that bind is the only way to create an instance; it only stores references and
   * checks nothing, relying on bind to have found each view first.
   */
  private FragmentServiceReleasequalificationsaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView annHui, @NonNull TextView area, @NonNull TextView beizhu,
      @NonNull TextView explain, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull TextView issue, @NonNull NestedScrollView ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llAnnHui, @NonNull LinearLayout llArea, @NonNull LinearLayout llExplain,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhone, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTupian, @NonNull LinearLayout llType,
      @NonNull ConstraintLayout loading, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView price, @NonNull RecyclerView rv, @NonNull TextView tabTitle,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull TextView type) {
    this.rootView = rootView;
    this.annHui = annHui;
    this.area = area;
    this.beizhu = beizhu;
    this.explain = explain;
    this.fanhui = fanhui;
    this.gen = gen;
    this.issue = issue;
    this.ll = ll;
    this.ll1 = ll1;
    this.llAnnHui = llAnnHui;
    this.llArea = llArea;
    this.llExplain = llExplain;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llPrice = llPrice;
    this.llTitle = llTitle;
    this.llTupian = llTupian;
    this.llType = llType;
    this.loading = loading;
    this.name = name;
    this.phone = phone;
    this.price = price;
    this.rv = rv;
    this.tabTitle = tabTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.type = type;
  }

  /**
   * Returns the LinearLayout passed to bind, narrower than the View that ViewBinding declares, so
   * callers can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceReleasequalificationsaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the root element are not applied and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceReleasequalificationsaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters of the parent's type, but attaching
    // is kept off here and done below, which keeps the return value the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_service_releasequalificationsale, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceReleasequalificationsaleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.annHui;
      // findViewById searches rootView and its descendants; if a view with this id exists but is
      // of another type, the assignment fails with ClassCastException rather than the missing-view
      // error.
      TextView annHui = rootView.findViewById(id);
      if (annHui == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.beizhu;
      TextView beizhu = rootView.findViewById(id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = rootView.findViewById(id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // There is no lookup here, so a root that is not a LinearLayout throws ClassCastException at
      // this point, before the remaining ids are checked.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.issue;
      TextView issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.ll;
      NestedScrollView ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_annHui;
      LinearLayout llAnnHui = rootView.findViewById(id);
      if (llAnnHui == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_explain;
      LinearLayout llExplain = rootView.findViewById(id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_tupian;
      LinearLayout llTupian = rootView.findViewById(id);
      if (llTupian == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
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

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // rootView field, so rootView and gen end up the same object.
      return new FragmentServiceReleasequalificationsaleBinding((LinearLayout) rootView, annHui,
          area, beizhu, explain, fanhui, gen, issue, ll, ll1, llAnnHui, llArea, llExplain, llName,
          llPhone, llPrice, llTitle, llTupian, llType, loading, name, phone, price, rv, tabTitle,
          title, toolbar, type);
    }
    // id still holds the lookup that failed, so when several views are absent only the first in
    // this order is reported: if both area and name are missing, the message names area.
    // getResourceName gives that id in its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required id fail when
    // bind runs rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
