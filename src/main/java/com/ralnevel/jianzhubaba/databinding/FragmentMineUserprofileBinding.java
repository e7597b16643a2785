/*
 * Gives the user-profile screen typed references to its 27 widgets: image views, ConstraintLayout
 * rows, three LinearLayouts, a Button and TextViews. inflate loads
 * R.layout.fragment_mine_userprofile and passes the root to bind. bind must find all 27 ids under
 * that root before it builds the binding. The root LinearLayout is reachable only through getRoot;
 * no public field refers to it. Any missing id aborts construction with a NullPointerException
 * that names it, so the layout and this class must be changed together.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineUserprofileBinding implements ViewBinding {
  /**
   * Root of the profile tree, held privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, unlike the plain ImageView chevrons below, so bind casts the view
   * with id chevron to that narrower class.
   */
  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final ImageView chevron1;

  @NonNull
  public final ImageView chevron2;

  @NonNull
  public final ImageView chevron3;

  @NonNull
  public final ImageView chevron4;

  @NonNull
  public final ImageView chevron5;

  @NonNull
  public final ImageView chevronBrief;

  /**
   * The seven cl fields are ConstraintLayouts found by the ids cl_area, cl_authentication,
   * cl_brief, cl_head, cl_name, cl_phone and cl_sex.
   */
  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clAuthentication;

  @NonNull
  public final ConstraintLayout clBrief;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView headPortraits;

  /**
   * ll1 to ll3 are LinearLayouts found by the ids ll_1 to ll_3.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Declared as Button, so the view with id rb_compile must be a Button or a subclass of it.
   */
  @NonNull
  public final Button rbCompile;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAttestation;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUsername;

  /**
   * Takes the root plus all 27 views by position. The argument order must match the call in bind,
   * since many parameters share a type and a swap would still compile.
   */
  private FragmentMineUserprofileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull ImageView chevron1, @NonNull ImageView chevron2,
      @NonNull ImageView chevron3, @NonNull ImageView chevron4, @NonNull ImageView chevron5,
      @NonNull ImageView chevronBrief, @NonNull ConstraintLayout clArea,
      @NonNull ConstraintLayout clAuthentication, @NonNull ConstraintLayout clBrief,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clSex, @NonNull ImageView fanhui,
      @NonNull ImageView headPortraits, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull Button rbCompile, @NonNull TextView title,
      @NonNull TextView tvArea, @NonNull TextView tvAttestation, @NonNull TextView tvBrief,
      @NonNull TextView tvPhone, @NonNull TextView tvSex, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.chevron1 = chevron1;
    this.chevron2 = chevron2;
    this.chevron3 = chevron3;
    this.chevron4 = chevron4;
    this.chevron5 = chevron5;
    this.chevronBrief = chevronBrief;
    this.clArea = clArea;
    this.clAuthentication = clAuthentication;
    this.clBrief = clBrief;
    this.clHead = clHead;
    this.clName = clName;
    this.clPhone = clPhone;
    this.clSex = clSex;
    this.fanhui = fanhui;
    this.headPortraits = headPortraits;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.rbCompile = rbCompile;
    this.title = title;
    this.tvArea = tvArea;
    this.tvAttestation = tvAttestation;
    this.tvBrief = tvBrief;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root. attachToRoot stays false, and
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_mine_userprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineUserprofileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // All lookups sit in one labeled block. A null result breaks out with id still naming that
    // view and skips every later lookup.
    missingId: {
      // Ids are checked in alphabetical order, chevron first and tv_username last. When several
      // are missing, the error names whichever comes first, so missing tv_brief and tv_sex reports
      // only tv_brief.
      id = R.id.chevron;
      // findViewById searches the root and its descendants. A view with this id of another class
      // makes the cast throw ClassCastException, not the missing-view error.
      AppCompatImageView chevron = (AppCompatImageView) rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.chevron_1;
      ImageView chevron1 = (ImageView) rootView.findViewById(id);
      if (chevron1 == null) {
        break missingId;
      }

      id = R.id.chevron_2;
      ImageView chevron2 = (ImageView) rootView.findViewById(id);
      if (chevron2 == null) {
        break missingId;
      }

      id = R.id.chevron_3;
      ImageView chevron3 = (ImageView) rootView.findViewById(id);
      if (chevron3 == null) {
        break missingId;
      }

      id = R.id.chevron_4;
      ImageView chevron4 = (ImageView) rootView.findViewById(id);
      if (chevron4 == null) {
        break missingId;
      }

      id = R.id.chevron_5;
      ImageView chevron5 = (ImageView) rootView.findViewById(id);
      if (chevron5 == null) {
        break missingId;
      }

      id = R.id.chevron_brief;
      ImageView chevronBrief = (ImageView) rootView.findViewById(id);
      if (chevronBrief == null) {
        break missingId;
      }

      id = R.id.cl_area;
      ConstraintLayout clArea = (ConstraintLayout) rootView.findViewById(id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.cl_authentication;
      ConstraintLayout clAuthentication = (ConstraintLayout) rootView.findViewById(id);
      if (clAuthentication == null) {
        break missingId;
      }

      id = R.id.cl_brief;
      ConstraintLayout clBrief = (ConstraintLayout) rootView.findViewById(id);
      if (clBrief == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = (ConstraintLayout) rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = (ConstraintLayout) rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_sex;
      ConstraintLayout clSex = (ConstraintLayout) rootView.findViewById(id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = (ImageView) rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.head_portraits;
      ImageView headPortraits = (ImageView) rootView.findViewById(id);
      if (headPortraits == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = (LinearLayout) rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.rb_compile;
      Button rbCompile = (Button) rootView.findViewById(id);
      if (rbCompile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_attestation;
      TextView tvAttestation = (TextView) rootView.findViewById(id);
      if (tvAttestation == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = (TextView) rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 27 views were found and cast.
      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. Reordering one without the other would
      // put views in the wrong fields wherever types match, for example swapping tvArea and
      // tvBrief.
      return new FragmentMineUserprofileBinding((LinearLayout) rootView, chevron, chevron1,
          chevron2, chevron3, chevron4, chevron5, chevronBrief, clArea, clAuthentication, clBrief,
          clHead, clName, clPhone, clSex, fanhui, headPortraits, ll1, ll2, ll3, rbCompile, title,
          tvArea, tvAttestation, tvBrief, tvPhone, tvSex, tvUsername);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/entry
    // name, one ending in :id/tv_brief for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
