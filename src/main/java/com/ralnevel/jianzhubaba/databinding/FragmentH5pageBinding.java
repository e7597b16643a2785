/*
 * Holds typed references to the views of the fragment_h5page layout. inflate creates that layout
 * and hands the new root to bind, which looks up each child by ID and builds the binding, or
 * throws if any child is absent. The root is not looked up like the others: it is exposed both
 * through getRoot and through the gen field, which hold the same object.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.widget.x5.X5WebView;

public final class FragmentH5pageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView warning;

  @NonNull
  public final X5WebView webView;

  private FragmentH5pageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorMsg, @NonNull ImageView fanhui,
      @NonNull ConstraintLayout gen, @NonNull ConstraintLayout loading,
      @NonNull ConstraintLayout pageError, @NonNull TextView title,
      @NonNull AppCompatImageView warning, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.fanhui = fanhui;
    this.gen = gen;
    this.loading = loading;
    this.pageError = pageError;
    this.title = title;
    this.warning = warning;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5pageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5pageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than the parent. Attaching happens below, only when it is asked for.
    View root = inflater.inflate(R.layout.fragment_h5page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5pageBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break out of the labelled block it names
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.error_msg;
      AppCompatTextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      // gen is not searched for: the root itself is cast, so bind needs a ConstraintLayout root or
      // this cast throws ClassCastException.
      ConstraintLayout gen = (ConstraintLayout) rootView;

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_error;
      ConstraintLayout pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.webView;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups have returned a view; any null jumps past
      // it to the exception.
      return new FragmentH5pageBinding((ConstraintLayout) rootView, errorMsg, fanhui, gen, loading,
          pageError, title, warning, webView);
    }
    // The numeric ID is turned into its resource name, so the exception message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
