/*
 * Binds the fragment_publish layout, whose root is a NestedScrollView, to eight final view
 * references. Inflating always goes through bind, which looks up each ID in order and throws a
 * NullPointerException naming the first one it cannot find. Some field names repeat names from the
 * other bindings but with different types: fanhui and issue are TextViews here, where the other
 * bindings type them as ImageView and FloatingActionButton. Code working across bindings therefore
 * cannot treat same-named fields alike.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.LinedEditText;

public final class FragmentPublishBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView chathead;

  @NonNull
  public final LinedEditText et;

  @NonNull
  public final TextView fanhui;

  @NonNull
  public final TextView issue;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNumeration;

  /**
   * Private, so instances come only from bind once all eight lookups have returned views.
   */
  private FragmentPublishBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull ImageView chathead, @NonNull LinedEditText et, @NonNull TextView fanhui,
      @NonNull TextView issue, @NonNull TextView name, @NonNull RecyclerView rv,
      @NonNull TextView tvNumeration) {
    this.rootView = rootView;
    this.address = address;
    this.chathead = chathead;
    this.et = et;
    this.fanhui = fanhui;
    this.issue = issue;
    this.name = name;
    this.rv = rv;
    this.tvNumeration = tvNumeration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here with id still set to the ID that failed; e.g. if address and
    // chathead are found but et is not, the message names the resource for R.id.et.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.chathead;
      ImageView chathead = rootView.findViewById(id);
      if (chathead == null) {
        break missingId;
      }

      id = R.id.et;
      LinedEditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      TextView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_numeration;
      TextView tvNumeration = rootView.findViewById(id);
      if (tvNumeration == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentPublishBinding((NestedScrollView) rootView, address, chathead, et, fanhui,
          issue, name, rv, tvNumeration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
