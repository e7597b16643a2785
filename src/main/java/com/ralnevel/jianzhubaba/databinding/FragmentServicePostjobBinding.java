/*
 * Ties the views of the fragment_service_postjob layout to typed fields. Either inflate method
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind finds
 * each required child by ID and throws a NullPointerException naming the first ID it cannot find.
 * Only bind calls the private constructor, so every public field of a returned binding refers to a
 * view found under that root. The root must be a LinearLayout and is stored twice, as the root and
 * as gen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * Holds one reference per required view, so callers reach them through fields instead of repeating
 * findViewById; an instance is valid only for the root it was bound to.
 */
public final class FragmentServicePostjobBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which the ViewBinding interface requires; it is
   * the exact view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already checked for null, so none of them is null on a returned binding.
   */
  @NonNull
  public final TextView category;

  @NonNull
  public final TextView certificateLocation;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView explain;

  @NonNull
  public final ImageView fanhui;

  /**
   * Refers to the same object as rootView, not a separate child, because bind assigns the root
   * here instead of looking up an ID; changes made through gen show up on getRoot() and the
   * reverse.
   */
  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TextView issue;

  @NonNull
  public final TextView jobCategory;

  @NonNull
  public final ScrollView ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCertificateLocation;

  @NonNull
  public final LinearLayout llCertificateOfUtility;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayout llJobCategory;

  @NonNull
  public final LinearLayout llOtherCertificates;

  @NonNull
  public final LinearLayout llOtherMajor;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llRegistrationIs;

  @NonNull
  public final LinearLayout llSalaryExpectation;

  @NonNull
  public final LinearLayout llSecurityLocation;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSpecialty;

  @NonNull
  public final TextView otherCertificates;

  @NonNull
  public final TextView otherMajor;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView registrationIs;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView salaryExpectation;

  @NonNull
  public final TextView securityLocation;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView specialty;

  /**
   * findViewById is generic, so the assignment in bind casts to ConstraintLayout; if the view with
   * ID toolbar is some other class, bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView utility;

  /**
   * Private so that bind is the only source of instances and every argument has been null-checked
   * first; parameters follow alphabetical field order, matching the lookup order in bind.
   */
  private FragmentServicePostjobBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView certificateLocation, @NonNull TextView contact, @NonNull TextView education,
      @NonNull TextView explain, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull TextView issue, @NonNull TextView jobCategory, @NonNull ScrollView ll,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llArea, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llCertificateLocation, @NonNull LinearLayout llCertificateOfUtility,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llEducation,
      @NonNull LinearLayout llExplain, @NonNull LinearLayout llJobCategory,
      @NonNull LinearLayout llOtherCertificates, @NonNull LinearLayout llOtherMajor,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llRegistrationIs,
      @NonNull LinearLayout llSalaryExpectation, @NonNull LinearLayout llSecurityLocation,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llSpecialty,
      @NonNull TextView otherCertificates, @NonNull TextView otherMajor,
      @NonNull TextView phoneNumber, @NonNull TextView registrationIs, @NonNull RecyclerView rv,
      @NonNull TextView salaryExpectation, @NonNull TextView securityLocation, @NonNull TextView sex,
      @NonNull TextView specialty, @NonNull ConstraintLayout toolbar, @NonNull TextView utility) {
    this.rootView = rootView;
    this.category = category;
    this.certificateLocation = certificateLocation;
    this.contact = contact;
    this.education = education;
    this.explain = explain;
    this.fanhui = fanhui;
    this.gen = gen;
    this.issue = issue;
    this.jobCategory = jobCategory;
    this.ll = ll;
    this.ll1 = ll1;
    this.llArea = llArea;
    this.llCategory = llCategory;
    this.llCertificateLocation = llCertificateLocation;
    this.llCertificateOfUtility = llCertificateOfUtility;
    this.llContact = llContact;
    this.llEducation = llEducation;
    this.llExplain = llExplain;
    this.llJobCategory = llJobCategory;
    this.llOtherCertificates = llOtherCertificates;
    this.llOtherMajor = llOtherMajor;
    this.llPhoneNumber = llPhoneNumber;
    this.llRegistrationIs = llRegistrationIs;
    this.llSalaryExpectation = llSalaryExpectation;
    this.llSecurityLocation = llSecurityLocation;
    this.llSex = llSex;
    this.llSpecialty = llSpecialty;
    this.otherCertificates = otherCertificates;
    this.otherMajor = otherMajor;
    this.phoneNumber = phoneNumber;
    this.registrationIs = registrationIs;
    this.rv = rv;
    this.salaryExpectation = salaryExpectation;
    this.securityLocation = securityLocation;
    this.sex = sex;
    this.specialty = specialty;
    this.toolbar = toolbar;
    this.utility = utility;
  }

  /**
   * Returns the view given to bind, already typed as LinearLayout; it is the same object held in
   * gen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent LayoutParams to be resolved
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentServicePostjobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent receives the root through addView, so a parent must be
   * supplied in that case.
   */
  @NonNull
  public static FragmentServicePostjobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's LayoutParams from the
    // parent's type but leaves attaching to the next step; inflating with true would return the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_service_postjob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and stops at the first one that returns null; findViewById
   * searches rootView and its descendants. rootView must be a LinearLayout because it is cast to
   * that type twice.
   */
  @NonNull
  public static FragmentServicePostjobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed check breaks out of this labeled block with id still holding the ID that failed;
    // the block otherwise ends in return, so the code after it runs only on failure.
    missingId: {
      // Example: if the layout has category and certificate_location but no contact view, the
      // third check breaks with id = R.id.contact, the message ends in id/contact, and later IDs
      // are never looked up.
      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.certificate_location;
      TextView certificateLocation = rootView.findViewById(id);
      if (certificateLocation == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = rootView.findViewById(id);
      if (education == null) {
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

      // There is no lookup or null check here because the root itself is the value; a root that is
      // not a LinearLayout throws ClassCastException at this cast, after the first six lookups
      // have passed.
      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.issue;
      TextView issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.job_category;
      TextView jobCategory = rootView.findViewById(id);
      if (jobCategory == null) {
        break missingId;
      }

      id = R.id.ll;
      ScrollView ll = rootView.findViewById(id);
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

      id = R.id.ll_certificate_location;
      LinearLayout llCertificateLocation = rootView.findViewById(id);
      if (llCertificateLocation == null) {
        break missingId;
      }

      id = R.id.ll_certificate_of_utility;
      LinearLayout llCertificateOfUtility = rootView.findViewById(id);
      if (llCertificateOfUtility == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_explain;
      LinearLayout llExplain = rootView.findViewById(id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.ll_job_category;
      LinearLayout llJobCategory = rootView.findViewById(id);
      if (llJobCategory == null) {
        break missingId;
      }

      id = R.id.ll_other_certificates;
      LinearLayout llOtherCertificates = rootView.findViewById(id);
      if (llOtherCertificates == null) {
        break missingId;
      }

      id = R.id.ll_other_major;
      LinearLayout llOtherMajor = rootView.findViewById(id);
      if (llOtherMajor == null) {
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

      id = R.id.ll_security_location;
      LinearLayout llSecurityLocation = rootView.findViewById(id);
      if (llSecurityLocation == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_specialty;
      LinearLayout llSpecialty = rootView.findViewById(id);
      if (llSpecialty == null) {
        break missingId;
      }

      id = R.id.other_certificates;
      TextView otherCertificates = rootView.findViewById(id);
      if (otherCertificates == null) {
        break missingId;
      }

      id = R.id.other_major;
      TextView otherMajor = rootView.findViewById(id);
      if (otherMajor == null) {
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

      id = R.id.security_location;
      TextView securityLocation = rootView.findViewById(id);
      if (securityLocation == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.specialty;
      TextView specialty = rootView.findViewById(id);
      if (specialty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.utility;
      TextView utility = rootView.findViewById(id);
      if (utility == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter and also passed as gen.
      return new FragmentServicePostjobBinding((LinearLayout) rootView, category,
          certificateLocation, contact, education, explain, fanhui, gen, issue, jobCategory, ll,
          ll1, llArea, llCategory, llCertificateLocation, llCertificateOfUtility, llContact,
          llEducation, llExplain, llJobCategory, llOtherCertificates, llOtherMajor, llPhoneNumber,
          llRegistrationIs, llSalaryExpectation, llSecurityLocation, llSex, llSpecialty,
          otherCertificates, otherMajor, phoneNumber, registrationIs, rv, salaryExpectation,
          securityLocation, sex, specialty, toolbar, utility);
    }
    // getResourceName turns the failed ID into package:type/entry text for the message, and throws
    // Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
