/*
 * Gives typed access to the views of the fragment_authentication_center layout. Both inflate
 * methods inflate that layout and end in bind, and bind can also be handed a tree inflated
 * elsewhere. bind looks up each required child by id, throws if any is absent, and passes the
 * found views to the private constructor. The fields are final, so a binding keeps the same view
 * objects for its lifetime, and getRoot hands back the top-level LinearLayout to serve as the
 * fragment's view.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentAuthenticationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGenren;

  @NonNull
  public final ConstraintLayout clQiye;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView gerenType;

  @NonNull
  public final ImageView imgGeren;

  @NonNull
  public final ImageView imgQiye;

  @NonNull
  public final TextView qiyeType;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come from bind, which has already rejected a null lookup for every
   * argument.
   */
  private FragmentAuthenticationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGenren, @NonNull ConstraintLayout clQiye,
      @NonNull ImageView fanhui, @NonNull TextView gerenType, @NonNull ImageView imgGeren,
      @NonNull ImageView imgQiye, @NonNull TextView qiyeType, @NonNull TextView title) {
    this.rootView = rootView;
    this.clGenren = clGenren;
    this.clQiye = clQiye;
    this.fanhui = fanhui;
    this.gerenType = gerenType;
    this.imgGeren = imgGeren;
    this.imgQiye = imgQiye;
    this.qiyeType = qiyeType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the returned view as the inflated layout rather than
    // the parent, while the parent still supplies layout params. addView then attaches it, and
    // with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_authentication_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_genren;
      ConstraintLayout clGenren = rootView.findViewById(id);
      if (clGenren == null) {
        break missingId;
      }

      id = R.id.cl_qiye;
      ConstraintLayout clQiye = rootView.findViewById(id);
      if (clQiye == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.geren_type;
      TextView gerenType = rootView.findViewById(id);
      if (gerenType == null) {
        break missingId;
      }

      id = R.id.img_geren;
      ImageView imgGeren = rootView.findViewById(id);
      if (imgGeren == null) {
        break missingId;
      }

      id = R.id.img_qiye;
      ImageView imgQiye = rootView.findViewById(id);
      if (imgQiye == null) {
        break missingId;
      }

      id = R.id.qiye_type;
      TextView qiyeType = rootView.findViewById(id);
      if (qiyeType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAuthenticationCenterBinding((LinearLayout) rootView, clGenren, clQiye,
          fanhui, gerenType, imgGeren, imgQiye, qiyeType, title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a layout lacking
    // img_qiye reports that name in the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
