/*
 * Binds the activity_myh5 layout to typed fields: a toolbar with a title, a MyWebView, a loading
 * panel, and an error panel with a message and a warning image. inflate creates the tree and
 * passes the root to bind, which checks each child in a fixed order and throws on the first
 * missing one. The gen field is not a child lookup but the ConstraintLayout root itself, so
 * getRoot() and gen return the same object.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.view.MyWebView;

public final class ActivityMyh5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final ConstraintLayout gen;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ConstraintLayout pageError;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView warning;

  @NonNull
  public final MyWebView webView;

  private ActivityMyh5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorMsg, @NonNull ConstraintLayout gen,
      @NonNull ConstraintLayout loading, @NonNull ConstraintLayout pageError,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull AppCompatImageView warning,
      @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.gen = gen;
    this.loading = loading;
    this.pageError = pageError;
    this.title = title;
    this.toolbar = toolbar;
    this.warning = warning;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyh5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyh5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myh5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyh5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order error_msg, loading, page_error, title, toolbar, warning, webView.
    // Because id is updated before each search, a missing toolbar, for instance, leaves id equal
    // to R.id.toolbar when the block is exited, even if later views are also missing.
    missingId: {
      id = R.id.error_msg;
      AppCompatTextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      // No lookup or null check is done for gen, since the root was already used by the lookup
      // above. The cast makes this the same ConstraintLayout later stored in rootView, so a root
      // of another type throws ClassCastException at this line, before any later lookup runs.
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMyh5Binding((ConstraintLayout) rootView, errorMsg, gen, loading, pageError,
          title, toolbar, warning, webView);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
