/*
 * Holds typed references to the views of the fragment_personal_recruitment_list layout. A binding
 * comes from one of the two inflate methods or from calling bind on a root view that already
 * exists. Both inflate paths create the root and hand it to bind. bind looks up eighteen child
 * views by ID in a fixed order and builds the binding only when every one is found; the first ID
 * it cannot find is reported through a NullPointerException naming that resource. All references
 * are final, so each binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevel.jianzhubaba.R;

/**
 * Meets the ViewBinding contract through getRoot, which returns the root given to the constructor
 * with its concrete ConstraintLayout type.
 */
public final class FragmentPersonalRecruitmentListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the supplied root to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView certificateType;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final ImageView imgArea;

  @NonNull
  public final ImageView imgCertificateType;

  @NonNull
  public final FloatingActionButton issue;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so only the base View API is reachable through this field without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView warning;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentPersonalRecruitmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView area, @NonNull TextView certificateType, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl3, @NonNull AppCompatTextView errorMsg, @NonNull ImageView fanhui,
      @NonNull LinearLayout gen, @NonNull ImageView imgArea, @NonNull ImageView imgCertificateType,
      @NonNull FloatingActionButton issue, @NonNull LinearLayout ll,
      @NonNull ConstraintLayout loading, @NonNull ConstraintLayout pageError,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView title,
      @NonNull View view, @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.area = area;
    this.certificateType = certificateType;
    this.cl1 = cl1;
    this.cl3 = cl3;
    this.errorMsg = errorMsg;
    this.fanhui = fanhui;
    this.gen = gen;
    this.imgArea = imgArea;
    this.imgCertificateType = imgCertificateType;
    this.issue = issue;
    this.ll = ll;
    this.loading = loading;
    this.pageError = pageError;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
    this.view = view;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalRecruitmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalRecruitmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are resolved against
    // it; attaching is always deferred here and done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_personal_recruitment_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalRecruitmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below while id still holds
    // the ID that failed; e.g. if area and certificate_type are found but cl_1 is not, id equals
    // R.id.cl_1 at the break and the message names that resource.
    missingId: {
      // id is set before every lookup so the error path can name the exact missing view; when
      // several are missing, the one earliest in this order is the one reported.
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.certificate_type;
      TextView certificateType = rootView.findViewById(id);
      if (certificateType == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.gen;
      LinearLayout gen = rootView.findViewById(id);
      if (gen == null) {
        break missingId;
      }

      id = R.id.img_area;
      ImageView imgArea = rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_certificate_type;
      ImageView imgCertificateType = rootView.findViewById(id);
      if (imgCertificateType == null) {
        break missingId;
      }

      id = R.id.issue;
      FloatingActionButton issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPersonalRecruitmentListBinding((ConstraintLayout) rootView, area,
          certificateType, cl1, cl3, errorMsg, fanhui, gen, imgArea, imgCertificateType, issue, ll,
          loading, pageError, rv, srl, title, view, warning);
    }
    // The local variable may share its name with the label because Java keeps labels and variables
    // in separate namespaces; getResourceName turns the integer ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
