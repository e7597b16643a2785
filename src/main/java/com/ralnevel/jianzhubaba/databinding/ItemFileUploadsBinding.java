/*
 * Binds the item_file_uploads layout's name text, file image and ProgressBar to fields. inflate
 * builds the layout and calls bind. bind looks up file_name, img_file and pber in that order, and
 * throws a NullPointerException naming the first one missing. Only after all three are found is
 * the root cast and the binding built.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemFileUploadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ProgressBar pber;

  private ItemFileUploadsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView imgFile, @NonNull ProgressBar pber) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.imgFile = imgFile;
    this.pber = pber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent without attaching; addView then attaches it, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_uploads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileUploadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = rootView.findViewById(id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.pber;
      ProgressBar pber = rootView.findViewById(id);
      if (pber == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new ItemFileUploadsBinding((ConstraintLayout) rootView, fileName, imgFile, pber);
    }
    // Example: if img_file is absent, file_name is found, id stays R.id.img_file, and the message
    // names img_file even if pber is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
