/*
 * Holds typed references to the views of the fragment_mine_feedback layout. inflate builds the
 * tree from that layout and bind resolves four child views by ID. gen is simply the root
 * LinearLayout, so gen and getRoot return the same object.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentMineFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butSubmit;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout gen;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wordCount;

  private FragmentMineFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button butSubmit,
      @NonNull EditText et, @NonNull ImageView fanhui, @NonNull LinearLayout gen,
      @NonNull TextView title, @NonNull TextView wordCount) {
    this.rootView = rootView;
    this.butSubmit = butSubmit;
    this.et = et;
    this.fanhui = fanhui;
    this.gen = gen;
    this.title = title;
    this.wordCount = wordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; the parent, if
    // any, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast for gen runs only after the but_submit, et and
   * fanhui lookups succeed.
   */
  @NonNull
  public static FragmentMineFeedbackBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.but_submit;
      Button butSubmit = rootView.findViewById(id);
      if (butSubmit == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = rootView.findViewById(id);
      if (fanhui == null) {
        break missingId;
      }

      LinearLayout gen = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.word_count;
      TextView wordCount = rootView.findViewById(id);
      if (wordCount == null) {
        break missingId;
      }

      return new FragmentMineFeedbackBinding((LinearLayout) rootView, butSubmit, et, fanhui, gen,
          title, wordCount);
    }
    // Example: with word_count absent, the first three lookups succeed and gen is taken from the
    // root. id then remains R.id.word_count when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
