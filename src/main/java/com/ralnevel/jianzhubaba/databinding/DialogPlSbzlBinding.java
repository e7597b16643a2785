/*
 * Binds the three named views of the dialog_pl_sbzl layout: inflate builds the layout and passes
 * its root to bind, which looks up edPl, tvCancle and tvSend and constructs the binding only when
 * all three exist. Callers then reach the views through the public final fields and the
 * ConstraintLayout root through getRoot.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class DialogPlSbzlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edPl;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSend;

  private DialogPlSbzlBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edPl,
      @NonNull TextView tvCancle, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edPl = edPl;
    this.tvCancle = tvCancle;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlSbzlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlSbzlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pl_sbzl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlSbzlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // Checked in field order; the first absent view ends the search, so with none present the
    // message names edPl.
    missingId: {
      id = R.id.edPl;
      EditText edPl = rootView.findViewById(id);
      if (edPl == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogPlSbzlBinding((ConstraintLayout) rootView, edPl, tvCancle, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
