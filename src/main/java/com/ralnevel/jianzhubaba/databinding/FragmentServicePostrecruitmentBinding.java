/*
 * Ties the views of the fragment_service_postrecruitment layout to typed fields. inflate builds
 * the layout, optionally attaches it to a parent and passes the root to bind. bind looks up each
 * required child by ID in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first ID not found. The root must be a LinearLayout and is held
 * both as the root and as gen.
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
 * A binding is tied to one inflated root; its public fields are final and non-null once bind
 * returns.
 */
public final class FragmentServicePostrecruitmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; returned by getRoot() and also stored as gen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView explain;

  @NonNull
  public final ImageView fanhui;

  /**
   * Assigned the root itself rather than a looked-up child, so it and getRoot() are one object.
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
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llRegistrationIs;

  @NonNull
  public final LinearLayout llSalaryExpectation;

  @NonNull
  public final LinearLayout llSpecialty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView registrationIs;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView salaryExpectation;

  @NonNull
  public final TextView specialty;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so that only bind, after its null checks, creates instances; each argument is stored
   * unchanged.
   */
  private FragmentServicePostrecruitmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView area, @NonNull TextView category, @NonNull TextView companyName,
      @NonNull TextView explain, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull TextView issue, @NonNull NestedScrollView ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llCompanyName, @NonNull LinearLayout llExplain,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llRegistrationIs,
      @NonNull LinearLayout llSalaryExpectation, @NonNull LinearLayout llSpecialty,
      @NonNull LinearLayout llTitle, @NonNull TextView phoneNumber,
      @NonNull TextView registrationIs, @NonNull RecyclerView rv, @NonNull TextView salaryExpectation,
      @NonNull TextView specialty, @NonNull TextView title, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.area = area;
    this.category = category;
    this.companyName = companyName;
    this.explain = explain;
    this.fanhui = fanhui;
    this.gen = gen;
    this.issue = issue;
    this.ll = ll;
    this.ll1 = ll1;
    this.llArea = llArea;
    this.llCategory = llCategory;
    this.llCompanyName = llCompanyName;
    this.llExplain = llExplain;
    this.llPhoneNumber = llPhoneNumber;
    this.llRegistrationIs = llRegistrationIs;
    this.llSalaryExpectation = llSalaryExpectation;
    this.llSpecialty = llSpecialty;
    this.llTitle = llTitle;
    this.phoneNumber = phoneNumber;
    this.registrationIs = registrationIs;
    this.rv = rv;
    this.salaryExpectation = salaryExpectation;
    this.specialty = specialty;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentServicePostrecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given addView when attachToParent is true, so it must be non-null in that case.
   */
  @NonNull
  public static FragmentServicePostrecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root LayoutParams of the parent's type without
    // attaching it; inflating with true would return the parent, not the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_service_postrecruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; the lookups stop at the first null result.
   */
  @NonNull
  public static FragmentServicePostrecruitmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks here with id naming the ID that failed. For example, a layout without
    // company_name passes area and category, then breaks with id = R.id.company_name.
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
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

      // There is no null check because the root is used directly; a non-LinearLayout root throws
      // ClassCastException here, after the first five lookups.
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

      id = R.id.ll_category;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = rootView.findViewById(id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_explain;
      LinearLayout llExplain = rootView.findViewById(id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = rootView.findViewById(id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_registration_is;
      LinearLayout llRegistrationIs = rootView.findViewById(id);
      if (llRegistrationIs == null) {
        break missingId;
      }

      id = R.id.ll_salary_expectation;
      LinearLayout llSalaryExpectation = rootView.findViewById(id);
      if (llSalaryExpectation == null) {
        break missingId;
      }

      id = R.id.ll_specialty;
      LinearLayout llSpecialty = rootView.findViewById(id);
      if (llSpecialty == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.registration_is;
      TextView registrationIs = rootView.findViewById(id);
      if (registrationIs == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.salary_expectation;
      TextView salaryExpectation = rootView.findViewById(id);
      if (salaryExpectation == null) {
        break missingId;
      }

      id = R.id.specialty;
      TextView specialty = rootView.findViewById(id);
      if (specialty == null) {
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

      // Reached only when all lookups succeeded; the root is cast again for rootView and passed
      // alongside gen.
      return new FragmentServicePostrecruitmentBinding((LinearLayout) rootView, area, category,
          companyName, explain, fanhui, gen, issue, ll, ll1, llArea, llCategory, llCompanyName,
          llExplain, llPhoneNumber, llRegistrationIs, llSalaryExpectation, llSpecialty, llTitle,
          phoneNumber, registrationIs, rv, salaryExpectation, specialty, title, toolbar);
    }
    // getResourceName gives package:type/entry text for the failed ID, and throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
