/*
 * Gives typed, non-null references to the views of the fragment_new_subscription layout, among
 * them two RecyclerView children and a Button. inflate builds the tree, may attach it, and hands
 * the root to bind. bind checks every required ID before calling the private constructor, and any
 * absent view ends in a NullPointerException that names it. No field aliases the root, so it is
 * reached only through getRoot.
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

public final class FragmentNewSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView diqu;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final RecyclerView leixing;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg;

  private FragmentNewSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull RecyclerView diqu, @NonNull ImageView fanhui, @NonNull ImageView imgMsg,
      @NonNull RecyclerView leixing, @NonNull LinearLayout llMsg, @NonNull TextView title,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.diqu = diqu;
    this.fanhui = fanhui;
    this.imgMsg = imgMsg;
    this.leixing = leixing;
    this.llMsg = llMsg;
    this.title = title;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that creates a detached root, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_subscription, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id holding that ID, and only then
    // do the lines after the block run.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.diqu;
      RecyclerView diqu = rootView.findViewById(id);
      if (diqu == null) {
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

      id = R.id.leixing;
      RecyclerView leixing = rootView.findViewById(id);
      if (leixing == null) {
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

      // The root is cast to LinearLayout only here, after all lookups succeed, so a wrong root
      // type shows up as ClassCastException after the ID checks pass.
      return new FragmentNewSubscriptionBinding((LinearLayout) rootView, confirm, diqu, fanhui,
          imgMsg, leixing, llMsg, title, tvMsg);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID has no entry in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
