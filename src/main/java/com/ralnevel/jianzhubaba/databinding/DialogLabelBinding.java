/*
 * Binds the dialog_label layout to typed fields for two RecyclerViews, a close ImageView, a
 * TextView and the root ConstraintLayout. inflate builds the tree and passes its root to bind.
 * bind resolves each child by id in a fixed order and throws on the first one that is absent.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class DialogLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allTags;

  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView myLabel;

  @NonNull
  public final TextView tvCompile;

  private DialogLabelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView allTags,
      @NonNull ConstraintLayout gen, @NonNull ImageView imgClose, @NonNull RecyclerView myLabel,
      @NonNull TextView tvCompile) {
    this.rootView = rootView;
    this.allTags = allTags;
    this.gen = gen;
    this.imgClose = imgClose;
    this.myLabel = myLabel;
    this.tvCompile = tvCompile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means bind works on the layout root rather than on
    // parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.all_tags;
      RecyclerView allTags = rootView.findViewById(id);
      if (allTags == null) {
        break missingId;
      }

      // gen is the root view itself, not a child, so no lookup or null check is made. gen and
      // getRoot return the same ConstraintLayout.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.my_label;
      RecyclerView myLabel = rootView.findViewById(id);
      if (myLabel == null) {
        break missingId;
      }

      id = R.id.tv_compile;
      TextView tvCompile = rootView.findViewById(id);
      if (tvCompile == null) {
        break missingId;
      }

      return new DialogLabelBinding((ConstraintLayout) rootView, allTags, gen, imgClose, myLabel,
          tvCompile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if img_close is absent, id holds R.id.img_close and the message ends with that
    // resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
