/*
 * Binds the fragment_establish_circle layout, whose root is a LinearLayout, to eleven typed view
 * fields. inflate builds the tree and delegates to bind. bind looks up each id in turn, throws
 * naming the first one that is absent, and otherwise calls the private constructor.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentEstablishCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final Button finish;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout map;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView quanzifenlei;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNumeration;

  private FragmentEstablishCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull CardView cvHead, @NonNull EditText et,
      @NonNull ImageView fanhui, @NonNull Button finish, @NonNull ImageView img,
      @NonNull LinearLayout map, @NonNull EditText name, @NonNull TextView quanzifenlei,
      @NonNull TextView title, @NonNull TextView tvNumeration) {
    this.rootView = rootView;
    this.address = address;
    this.cvHead = cvHead;
    this.et = et;
    this.fanhui = fanhui;
    this.finish = finish;
    this.img = img;
    this.map = map;
    this.name = name;
    this.quanzifenlei = quanzifenlei;
    this.title = title;
    this.tvNumeration = tvNumeration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstablishCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstablishCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so that bind receives the new root. Until addView
    // below, the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_establish_circle, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it. Lookups run in field
   * order and stop at the first null, naming that id in the exception.
   */
  @NonNull
  public static FragmentEstablishCircleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cv_head;
      CardView cvHead = rootView.findViewById(id);
      if (cvHead == null) {
        break missingId;
      }

      // Ids such as et and fanhui also appear in the other bindings. findViewById resolves them
      // only within rootView, so the shared names do not collide as long as each appears once in
      // this layout.
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.map;
      LinearLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quanzifenlei;
      TextView quanzifenlei = rootView.findViewById(id);
      if (quanzifenlei == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_numeration;
      TextView tvNumeration = rootView.findViewById(id);
      if (tvNumeration == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded. The arguments are positional and must follow
      // the constructor's parameter order.
      return new FragmentEstablishCircleBinding((LinearLayout) rootView, address, cvHead, et,
          fanhui, finish, img, map, name, quanzifenlei, title, tvNumeration);
    }
    // Converts the failing id to its resource name for the message. For example, a missing
    // tv_numeration is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
