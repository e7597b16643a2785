/*
 * Wraps the dialog_timestamp layout so callers reach its seven views through typed final fields
 * instead of repeated findViewById calls. Both inflate overloads end in bind. bind looks up each
 * required view once and builds the binding only when all of them are found; otherwise it throws,
 * naming the first id that failed. The fields are set once in the private constructor and never
 * change, so a binding stays tied to the tree it was built from.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

public final class DialogTimestampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRiqi;

  @NonNull
  public final Button jiesu;

  @NonNull
  public final Button kaishi;

  @NonNull
  public final LinearLayout llJiesu;

  @NonNull
  public final LinearLayout llKaishi;

  @NonNull
  public final TextView query;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private DialogTimestampBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRiqi,
      @NonNull Button jiesu, @NonNull Button kaishi, @NonNull LinearLayout llJiesu,
      @NonNull LinearLayout llKaishi, @NonNull TextView query, @NonNull MaxHeightRecyclerView rv) {
    this.rootView = rootView;
    this.clRiqi = clRiqi;
    this.jiesu = jiesu;
    this.kaishi = kaishi;
    this.llJiesu = llJiesu;
    this.llKaishi = llKaishi;
    this.query = query;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the add is
    // done by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimestampBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id still set.
    int id;
    missingId: {
      // Lookups run in field order, so the error names the first missing id. Example: if cl_riqi
      // and jiesu exist but kaishi does not, three lookups run and the message names kaishi.
      id = R.id.cl_riqi;
      LinearLayout clRiqi = rootView.findViewById(id);
      if (clRiqi == null) {
        break missingId;
      }

      id = R.id.jiesu;
      Button jiesu = rootView.findViewById(id);
      if (jiesu == null) {
        break missingId;
      }

      id = R.id.kaishi;
      Button kaishi = rootView.findViewById(id);
      if (kaishi == null) {
        break missingId;
      }

      id = R.id.ll_jiesu;
      LinearLayout llJiesu = rootView.findViewById(id);
      if (llJiesu == null) {
        break missingId;
      }

      id = R.id.ll_kaishi;
      LinearLayout llKaishi = rootView.findViewById(id);
      if (llKaishi == null) {
        break missingId;
      }

      id = R.id.query;
      TextView query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogTimestampBinding((LinearLayout) rootView, clRiqi, jiesu, kaishi, llJiesu,
          llKaishi, query, rv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
