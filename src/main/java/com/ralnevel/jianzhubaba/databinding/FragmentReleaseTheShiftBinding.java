/*
 * Holds typed references to the views of the fragment_release_the_shift layout, so callers read
 * fields instead of looking views up again. Both inflate overloads build the view tree and pass
 * its root to bind. Bind resolves each required id once and hands all of them to the private
 * constructor. Callers that already have a tree call bind directly. Every field is set once at
 * construction and stays tied to the tree that was bound. A layout lacking any required id fails
 * in bind with an exception naming that id, so no field is ever left null.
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
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentReleaseTheShiftBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given root to LinearLayout, so a layout whose top
   * element is another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView experience;

  @NonNull
  public final ImageView fanhui;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from an id lookup.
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
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llExperience;

  @NonNull
  public final LinearLayout llNumberPeople;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPrincipal;

  @NonNull
  public final LinearLayout llTypeWork;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView numberPeople;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView principal;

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
   * Only stores the references. Argument order must match the call at the end of bind, and many
   * neighbouring parameters share a type, so a swapped pair would still compile.
   */
  private FragmentReleaseTheShiftBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull TextView experience, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull TextView issue, @NonNull NestedScrollView ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llExperience,
      @NonNull LinearLayout llNumberPeople, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPrincipal, @NonNull LinearLayout llTypeWork,
      @NonNull ConstraintLayout loading, @NonNull TextView numberPeople, @NonNull TextView phone,
      @NonNull TextView principal, @NonNull RecyclerView rv, @NonNull RecyclerView rvExperience,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull TextView typeWork) {
    this.rootView = rootView;
    this.area = area;
    this.experience = experience;
    this.fanhui = fanhui;
    this.gen = gen;
    this.issue = issue;
    this.ll = ll;
    this.ll1 = ll1;
    this.llArea = llArea;
    this.llExperience = llExperience;
    this.llNumberPeople = llNumberPeople;
    this.llPhone = llPhone;
    this.llPrincipal = llPrincipal;
    this.llTypeWork = llTypeWork;
    this.loading = loading;
    this.numberPeople = numberPeople;
    this.phone = phone;
    this.principal = principal;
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
  public static FragmentReleaseTheShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseTheShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate the root's LayoutParams.
    // Inflate then returns the layout's own root rather than the parent, which is what bind needs.
    // Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_release_the_shift, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseTheShiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if area and
      // experience exist but fanhui does not, id holds R.id.fanhui when the block is left.
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = rootView.findViewById(id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // The root itself, with no lookup. This cast throws ClassCastException if the root is not a
      // LinearLayout, and it runs only after area, experience and fanhui have been found.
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

      id = R.id.ll_principal;
      LinearLayout llPrincipal = rootView.findViewById(id);
      if (llPrincipal == null) {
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

      id = R.id.principal;
      TextView principal = rootView.findViewById(id);
      if (principal == null) {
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

      // Reached only when all 21 lookups succeeded. The root is cast again here and passed both as
      // the root and as gen.
      return new FragmentReleaseTheShiftBinding((LinearLayout) rootView, area, experience, fanhui,
          gen, issue, ll, ll1, llArea, llExperience, llNumberPeople, llPhone, llPrincipal,
          llTypeWork, loading, numberPeople, phone, principal, rv, rvExperience, title, toolbar,
          typeWork);
    }
    // Reached only through a break. getResourceName turns the kept int id into a
    // package:type/entry name, so the message names the missing view, such as one ending in
    // id/fanhui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
