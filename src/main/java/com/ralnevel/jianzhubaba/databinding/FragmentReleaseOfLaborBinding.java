/*
 * Holds typed references to the views of the fragment_release_of_labor layout so callers can reach
 * them without their own lookups. Callers normally go through inflate, which inflates the layout
 * and hands its root to bind. bind looks up each required ID under that root in a fixed order and
 * passes the found views to the private constructor, which only stores them. The root must be a
 * LinearLayout and is stored twice, as rootView and as gen. Any missing ID stops binding with a
 * NullPointerException naming that ID, so a partly filled binding is never returned.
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

public final class FragmentReleaseOfLaborBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as gen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView experience;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView issue;

  @NonNull
  public final TextView jobArea;

  @NonNull
  public final NestedScrollView ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llExperience;

  @NonNull
  public final LinearLayout llIntroduction;

  @NonNull
  public final LinearLayout llJobArea;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTypeWork;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvExperience;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView typeWork;

  /**
   * Private so instances can only be made inside this class, and bind calls it only after every
   * lookup returned non-null; the constructor itself checks nothing.
   */
  private FragmentReleaseOfLaborBinding(@NonNull LinearLayout rootView,
      @NonNull TextView experience, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull TextView introduction, @NonNull TextView issue, @NonNull TextView jobArea,
      @NonNull NestedScrollView ll, @NonNull LinearLayout ll1, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llExperience, @NonNull LinearLayout llIntroduction,
      @NonNull LinearLayout llJobArea, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llTypeWork, @NonNull ConstraintLayout loading, @NonNull TextView phone,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvExperience, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar, @NonNull TextView typeWork) {
    this.rootView = rootView;
    this.experience = experience;
    this.fanhui = fanhui;
    this.gen = gen;
    this.introduction = introduction;
    this.issue = issue;
    this.jobArea = jobArea;
    this.ll = ll;
    this.ll1 = ll1;
    this.llArea = llArea;
    this.llExperience = llExperience;
    this.llIntroduction = llIntroduction;
    this.llJobArea = llJobArea;
    this.llPhone = llPhone;
    this.llTypeWork = llTypeWork;
    this.loading = loading;
    this.phone = phone;
    this.rv = rv;
    this.rvExperience = rvExperience;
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
  public static FragmentReleaseOfLaborBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseOfLaborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the returned View is
    // the layout root rather than parent; parent is still passed so the root gets layout params
    // that suit it.
    View root = inflater.inflate(R.layout.fragment_release_of_labor, parent, false);
    // Adding the root by hand keeps the binding's root correct; when attachToParent is true,
    // parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseOfLaborBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when a lookup fails and leaves the
    // block, the code below reports exactly that ID.
    int id;
    // The first null lookup breaks out of this labeled block and skips the rest; since lookups run
    // in the order written, if both experience and fanhui were missing only experience would be
    // reported.
    missingId: {
      id = R.id.experience;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type, so a view of another class under this ID fails with ClassCastException instead of a
      // missing-view error.
      TextView experience = rootView.findViewById(id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // gen needs no lookup: it is the root itself, and this cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.job_area;
      TextView jobArea = rootView.findViewById(id);
      if (jobArea == null) {
        break missingId;
      }

      id = R.id.ll;
      // Typed as NestedScrollView here, so the view under ll in this layout must be that class or
      // a subclass of it.
      NestedScrollView ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_experience;
      LinearLayout llExperience = rootView.findViewById(id);
      if (llExperience == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      LinearLayout llIntroduction = rootView.findViewById(id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_job_area;
      LinearLayout llJobArea = rootView.findViewById(id);
      if (llJobArea == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_type_work;
      LinearLayout llTypeWork = rootView.findViewById(id);
      if (llTypeWork == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_experience;
      RecyclerView rvExperience = rootView.findViewById(id);
      if (rvExperience == null) {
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

      // Reached only when every lookup above returned non-null.
      return new FragmentReleaseOfLaborBinding((LinearLayout) rootView, experience, fanhui, gen,
          introduction, issue, jobArea, ll, ll1, llArea, llExperience, llIntroduction, llJobArea,
          llPhone, llTypeWork, loading, phone, rv, rvExperience, title, toolbar, typeWork);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
