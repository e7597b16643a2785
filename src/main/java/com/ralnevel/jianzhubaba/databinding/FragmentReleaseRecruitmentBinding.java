/*
 * Holds typed references to the views of the fragment_release_recruitment layout so callers can
 * use them without repeated lookups. inflate creates the view tree and passes its root to bind,
 * which looks up every required ID in a fixed order. Once all are found, it hands them to the
 * private constructor, which only stores them. The root must be a LinearLayout; it is kept both as
 * rootView and as gen. If any ID is absent, bind throws a NullPointerException naming the first
 * missing one and no binding is created.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentReleaseRecruitmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; refers to the same view as gen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claim;

  @NonNull
  public final TextView clearingForm;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TextView issue;

  @NonNull
  public final ScrollView ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final LinearLayout llClearingForm;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNumberPeople;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTypeWork;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numberPeople;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView typeWork;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is non-null; no
   * checks are repeated here.
   */
  private FragmentReleaseRecruitmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView claim, @NonNull TextView clearingForm, @NonNull ImageView fanhui,
      @NonNull LinearLayout gen, @NonNull TextView issue, @NonNull ScrollView ll,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llClaim,
      @NonNull LinearLayout llClearingForm, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNumberPeople, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPlace, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTypeWork, @NonNull TextView name, @NonNull TextView numberPeople,
      @NonNull TextView phone, @NonNull TextView place, @NonNull TextView tab,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull TextView typeWork) {
    this.rootView = rootView;
    this.claim = claim;
    this.clearingForm = clearingForm;
    this.fanhui = fanhui;
    this.gen = gen;
    this.issue = issue;
    this.ll = ll;
    this.ll1 = ll1;
    this.llClaim = llClaim;
    this.llClearingForm = llClearingForm;
    this.llName = llName;
    this.llNumberPeople = llNumberPeople;
    this.llPhone = llPhone;
    this.llPlace = llPlace;
    this.llTitle = llTitle;
    this.llTypeWork = llTypeWork;
    this.name = name;
    this.numberPeople = numberPeople;
    this.phone = phone;
    this.place = place;
    this.tab = tab;
    this.title = title;
    this.toolbar = toolbar;
    this.typeWork = typeWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until the view is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is always the layout root and not
    // parent; parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_release_recruitment, parent, false);
    // Attaching here instead of in inflate keeps root pointing at the layout root; a true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseRecruitmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a failed lookup breaks out of the block, it names
    // the view that was not found.
    int id;
    // Every lookup breaks out of this labeled block on the first null, so later lookups are
    // skipped; with both claim and tab missing, only claim, which is looked up first, appears in
    // the error.
    missingId: {
      id = R.id.claim;
      // findViewById searches rootView and all its descendants; the result is cast to the declared
      // type, so a different view class under this ID throws ClassCastException instead of
      // reaching the missing-view path.
      TextView claim = rootView.findViewById(id);
      if (claim == null) {
        break missingId;
      }

      id = R.id.clearing_form;
      TextView clearingForm = rootView.findViewById(id);
      if (clearingForm == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.issue;
      TextView issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.ll;
      // Typed as ScrollView, while the other binding expects a NestedScrollView under the same ID;
      // NestedScrollView does not extend ScrollView, so swapping the view class in one layout
      // breaks this cast.
      ScrollView ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_claim;
      LinearLayout llClaim = rootView.findViewById(id);
      if (llClaim == null) {
        break missingId;
      }

      id = R.id.ll_clearing_form;
      LinearLayout llClearingForm = rootView.findViewById(id);
      if (llClearingForm == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_number_people;
      LinearLayout llNumberPeople = rootView.findViewById(id);
      if (llNumberPeople == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = rootView.findViewById(id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_type_work;
      LinearLayout llTypeWork = rootView.findViewById(id);
      if (llTypeWork == null) {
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

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = rootView.findViewById(id);
      if (tab == null) {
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

      id = R.id.type_work;
      TextView typeWork = rootView.findViewById(id);
      if (typeWork == null) {
        break missingId;
      }

      // Only reached once all lookups above found their views.
      return new FragmentReleaseRecruitmentBinding((LinearLayout) rootView, claim, clearingForm,
          fanhui, gen, issue, ll, ll1, llClaim, llClearingForm, llName, llNumberPeople, llPhone,
          llPlace, llTitle, llTypeWork, name, numberPeople, phone, place, tab, title, toolbar,
          typeWork);
    }
    // getResourceName gives the ID's package:type/name form for the message; if the ID has no
    // resource name it throws Resources.NotFoundException instead of this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
