/*
 * Gives typed access to the base_interactive layout: a LinearLayout root with a send button, a
 * frame layout, two image views, two inner LinearLayouts, a SmartRefreshLayout and four text
 * views. inflate creates the tree from the layout and passes it to bind, which resolves all eleven
 * children by id before building the binding. If any one is missing, no binding is returned, and a
 * NullPointerException names the first missing id instead. Fields are final and public, so callers
 * read the views directly after binding.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BaseInteractiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView wenziTou;

  @NonNull
  public final TextView wenziWei;

  private BaseInteractiveBinding(@NonNull LinearLayout rootView, @NonNull Button btSend,
      @NonNull FrameLayout flLayout, @NonNull ImageView imgMsg, @NonNull ImageView ivFile,
      @NonNull LinearLayout llEt, @NonNull LinearLayout llMsg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvContent,
      @NonNull TextView tvMsg, @NonNull TextView wenziTou, @NonNull TextView wenziWei) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.flLayout = flLayout;
    this.imgMsg = imgMsg;
    this.ivFile = ivFile;
    this.llEt = llEt;
    this.llMsg = llMsg;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
    this.wenziTou = wenziTou;
    this.wenziWei = wenziWei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied below through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseInteractiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block runs eleven lookups in a fixed order. Each findViewById result is cast to the
    // local variable's type, so a view of another class under a matching id throws
    // ClassCastException rather than taking the missing-id path.
    missingId: {
      id = R.id.btSend;
      Button btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      // This id uses underscores while the field is imgMsg; renaming the id in the layout requires
      // changing this R.id reference too.
      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = rootView.findViewById(id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.wenzi_tou;
      TextView wenziTou = rootView.findViewById(id);
      if (wenziTou == null) {
        break missingId;
      }

      id = R.id.wenzi_wei;
      TextView wenziWei = rootView.findViewById(id);
      if (wenziWei == null) {
        break missingId;
      }

      return new BaseInteractiveBinding((LinearLayout) rootView, btSend, flLayout, imgMsg, ivFile,
          llEt, llMsg, refreshLayout, tvContent, tvMsg, wenziTou, wenziWei);
    }
    // Example: a layout lacking tv_msg but having every earlier view reaches here with id equal to
    // R.id.tv_msg, so the message names that id even if wenzi_tou and wenzi_wei are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
