/*
 * Binds the dialog_textprotocol layout: a ScrollView root containing the TextView title and the
 * app's X5WebView webView. inflate builds the layout and passes its root to bind, which finds both
 * views and constructs the binding only if each exists.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.widget.x5.X5WebView;

public final class DialogTextprotocolBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type instead of a ConstraintLayout or
   * LinearLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView title;

  /**
   * Must be an X5WebView or a subclass in the layout, since bind casts the found view to this
   * type.
   */
  @NonNull
  public final X5WebView webView;

  private DialogTextprotocolBinding(@NonNull ScrollView rootView, @NonNull TextView title,
      @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_textprotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextprotocolBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // title is looked up before webView, so if both are missing the exception names title.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The ScrollView cast follows both lookups; a root of another type throws ClassCastException
      // here.
      return new DialogTextprotocolBinding((ScrollView) rootView, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
