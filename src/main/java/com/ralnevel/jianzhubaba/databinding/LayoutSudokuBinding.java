/*
 * Wraps a layout_sudoku view tree in an object exposing its LinearLayout root and thirty child
 * views: nine ConstraintLayouts cl1 to cl9, nine ImageViews delete1 to delete9, nine ImageViews
 * img1 to img9 and three LinearLayouts ll1 to ll3. inflate creates the tree and passes it to bind.
 * bind looks the children up by id in the fixed order cl, delete, img, ll, and builds the binding
 * only when all thirty are found. At the first missing child it stops and throws a
 * NullPointerException that names that child's resource id.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class LayoutSudokuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of nine ConstraintLayouts, cl1 to cl9, each bound to the id with the matching suffix,
   * cl_1 to cl_9.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout cl7;

  @NonNull
  public final ConstraintLayout cl8;

  @NonNull
  public final ConstraintLayout cl9;

  /**
   * delete1 to delete9 are bound to ids delete_1 to delete_9; the number in each field name
   * matches the number in its id.
   */
  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete3;

  @NonNull
  public final ImageView delete4;

  @NonNull
  public final ImageView delete5;

  @NonNull
  public final ImageView delete6;

  @NonNull
  public final ImageView delete7;

  @NonNull
  public final ImageView delete8;

  @NonNull
  public final ImageView delete9;

  /**
   * img1 to img9 come from ids img_1 to img_9, numbered the same way as the cl and delete fields.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  /**
   * ll1 to ll3 come from ids ll_1 to ll_3. findViewById searches the whole subtree, so they may
   * sit anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * bind is the only caller of this private constructor and passes all thirty children after
   * checking each for null, so every public field is set once and is non-null from then on.
   */
  private LayoutSudokuBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout cl4,
      @NonNull ConstraintLayout cl5, @NonNull ConstraintLayout cl6, @NonNull ConstraintLayout cl7,
      @NonNull ConstraintLayout cl8, @NonNull ConstraintLayout cl9, @NonNull ImageView delete1,
      @NonNull ImageView delete2, @NonNull ImageView delete3, @NonNull ImageView delete4,
      @NonNull ImageView delete5, @NonNull ImageView delete6, @NonNull ImageView delete7,
      @NonNull ImageView delete8, @NonNull ImageView delete9, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull ImageView img8, @NonNull ImageView img9, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.cl7 = cl7;
    this.cl8 = cl8;
    this.cl9 = cl9;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.delete4 = delete4;
    this.delete5 = delete5;
    this.delete6 = delete6;
    this.delete7 = delete7;
    this.delete8 = delete8;
    this.delete9 = delete9;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
  }

  /**
   * Returns the same LinearLayout object that bind received, so the caller adds or measures this
   * view itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached; the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while still returning the root. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSudokuBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Each step overwrites it, so on a break it names the
    // failed view; for example, it holds delete_4 if cl_1 to cl_9 and delete_1 to delete_3 were
    // all found.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing id is reported, so a layout lacking
      // both cl_2 and img_5 reports cl_2.
      id = R.id.cl_1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_4;
      ConstraintLayout cl4 = rootView.findViewById(id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl_5;
      ConstraintLayout cl5 = rootView.findViewById(id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.cl_6;
      ConstraintLayout cl6 = rootView.findViewById(id);
      if (cl6 == null) {
        break missingId;
      }

      id = R.id.cl_7;
      ConstraintLayout cl7 = rootView.findViewById(id);
      if (cl7 == null) {
        break missingId;
      }

      id = R.id.cl_8;
      ConstraintLayout cl8 = rootView.findViewById(id);
      if (cl8 == null) {
        break missingId;
      }

      id = R.id.cl_9;
      ConstraintLayout cl9 = rootView.findViewById(id);
      if (cl9 == null) {
        break missingId;
      }

      id = R.id.delete_1;
      ImageView delete1 = rootView.findViewById(id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete_2;
      ImageView delete2 = rootView.findViewById(id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete_3;
      ImageView delete3 = rootView.findViewById(id);
      if (delete3 == null) {
        break missingId;
      }

      id = R.id.delete_4;
      ImageView delete4 = rootView.findViewById(id);
      if (delete4 == null) {
        break missingId;
      }

      id = R.id.delete_5;
      ImageView delete5 = rootView.findViewById(id);
      if (delete5 == null) {
        break missingId;
      }

      id = R.id.delete_6;
      ImageView delete6 = rootView.findViewById(id);
      if (delete6 == null) {
        break missingId;
      }

      id = R.id.delete_7;
      ImageView delete7 = rootView.findViewById(id);
      if (delete7 == null) {
        break missingId;
      }

      id = R.id.delete_8;
      ImageView delete8 = rootView.findViewById(id);
      if (delete8 == null) {
        break missingId;
      }

      id = R.id.delete_9;
      ImageView delete9 = rootView.findViewById(id);
      if (delete9 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_7;
      ImageView img7 = rootView.findViewById(id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img_8;
      ImageView img8 = rootView.findViewById(id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img_9;
      ImageView img9 = rootView.findViewById(id);
      if (img9 == null) {
        break missingId;
      }

      // The three LinearLayouts are looked up last, after all twenty-seven cl, delete and img
      // children.
      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutSudokuBinding((LinearLayout) rootView, cl1, cl2, cl3, cl4, cl5, cl6, cl7,
          cl8, cl9, delete1, delete2, delete3, delete4, delete5, delete6, delete7, delete8, delete9,
          img1, img2, img3, img4, img5, img6, img7, img8, img9, ll1, ll2, ll3);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
