/*
 * View binding for the activity_bridgewebview layout. inflate builds the view tree and passes it
 * to bind, which looks up the required webView and returns an object holding typed references. A
 * missing webView makes bind throw instead of returning a partial binding.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ActivityBridgewebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final WebView webView;

  private ActivityBridgewebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gen, @NonNull WebView webView) {
    this.rootView = rootView;
    this.gen = gen;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBridgewebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBridgewebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself only when asked; with attachToParent
    // true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bridgewebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBridgewebviewBinding bind(@NonNull View rootView) {
    // gen and rootView end up as the same object; the cast throws ClassCastException if the root
    // is not a LinearLayout.
    LinearLayout gen = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBridgewebviewBinding((LinearLayout) rootView, gen, webView);
    }
    // Reached only when webView is absent; the exception names the resource in the form
    // package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
