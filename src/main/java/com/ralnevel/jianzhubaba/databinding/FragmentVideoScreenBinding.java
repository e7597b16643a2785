/*
 * Binds the fragment_video_screen layout to typed fields so callers reach its seven child views
 * without repeating lookups. Both inflate methods end in bind, and bind also accepts a view that
 * was inflated elsewhere. bind resolves every required id, then builds an immutable holder around
 * a LinearLayout root. If a child is missing, no holder is built and an exception names the first
 * absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentVideoScreenBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final RecyclerView type;

  private FragmentVideoScreenBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull ImageView fanhui, @NonNull ImageView imgMsg, @NonNull LinearLayout llMsg,
      @NonNull TextView title, @NonNull TextView tvMsg, @NonNull RecyclerView type) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.fanhui = fanhui;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.title = title;
    this.tvMsg = tvMsg;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters from, and
    // the root's layout_ attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand. If attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id out of the
    // block. For example, if confirm and fanhui are found but img_msg is absent, id holds
    // R.id.img_msg and the message ends with its resource name, package:id/img_msg.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.type;
      RecyclerView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all seven children were found.
      return new FragmentVideoScreenBinding((LinearLayout) rootView, confirm, fanhui, imgMsg,
          llMsg, title, tvMsg, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
