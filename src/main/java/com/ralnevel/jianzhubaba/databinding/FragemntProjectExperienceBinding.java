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

/**
 * A view binding for the view {@link android.widget.LinearLayout} represented by
 * {@code R.layout.fragemnt_project_experience} layout file, providing direct compiled-time binding for
 * the widgets defined in the layout.
 */
public final class FragemntProjectExperienceBinding implements ViewBinding {
  /**
   * The root object of this view binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view defined in the layout with
   * {@code R.id.area} ID.
   */
  @NonNull
  public final TextView area;

  /**
   * The view defined in the layout with
   * {@code R.id.confirm} ID.
   */
  @NonNull
  public final TextView confirm;

  /**
   * The view defined in the layout with
   * {@code R.id.fanhui} ID.
   */
  @NonNull
  public final ImageView fanhui;

  /**
   * The root view itself, which carries the
   * {@code R.id.gen} ID.
   */
  @NonNull
  public final LinearLayout gen;

  /**
   * The view defined in the layout with
   * {@code R.id.info} ID.
   */
  @NonNull
  public final TextView info;

  /**
   * The view defined in the layout with
   * {@code R.id.ll} ID.
   */
  @NonNull
  public final ScrollView ll;

  /**
   * The view defined in the layout with
   * {@code R.id.ll_1} ID.
   */
  @NonNull
  public final LinearLayout ll1;

  /**
   * The view defined in the layout with
   * {@code R.id.ll_area} ID.
   */
  @NonNull
  public final LinearLayout llArea;

  /**
   * The view defined in the layout with
   * {@code R.id.ll_info} ID.
   */
  @NonNull
  public final LinearLayout llInfo;

  /**
   * The view defined in the layout with
   * {@code R.id.ll_project_name} ID.
   */
  @NonNull
  public final LinearLayout llProjectName;

  /**
   * The view defined in the layout with
   * {@code R.id.ll_time_work} ID.
   */
  @NonNull
  public final LinearLayout llTimeWork;

  /**
   * The view defined in the layout with
   * {@code R.id.project_name} ID.
   */
  @NonNull
  public final TextView projectName;

  /**
   * The view defined in the layout with
   * {@code R.id.time_work} ID.
   */
  @NonNull
  public final TextView timeWork;

  /**
   * The view defined in the layout with
   * {@code R.id.title} ID.
   */
  @NonNull
  public final TextView title;

  /**
   * The view defined in the layout with
   * {@code R.id.toolbar} ID.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  private FragemntProjectExperienceBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull TextView confirm, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull TextView info, @NonNull ScrollView ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llProjectName, @NonNull LinearLayout llTimeWork,
      @NonNull TextView projectName, @NonNull TextView timeWork, @NonNull TextView title,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.area = area;
    this.confirm = confirm;
    this.fanhui = fanhui;
    this.gen = gen;
    this.info = info;
    this.ll = ll;
    this.ll1 = ll1;
    this.llArea = llArea;
    this.llInfo = llInfo;
    this.llProjectName = llProjectName;
    this.llTimeWork = llTimeWork;
    this.projectName = projectName;
    this.timeWork = timeWork;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntProjectExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntProjectExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragemnt_project_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntProjectExperienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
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

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_project_name;
      LinearLayout llProjectName = rootView.findViewById(id);
      if (llProjectName == null) {
        break missingId;
      }

      id = R.id.ll_time_work;
      LinearLayout llTimeWork = rootView.findViewById(id);
      if (llTimeWork == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.time_work;
      TextView timeWork = rootView.findViewById(id);
      if (timeWork == null) {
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

      return new FragemntProjectExperienceBinding((LinearLayout) rootView, area, confirm, fanhui,
          gen, info, ll, ll1, llArea, llInfo, llProjectName, llTimeWork, projectName, timeWork,
          title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
