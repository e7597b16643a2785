/*
 * Binds the five child views of the fragment_my_certificates_list layout to fields of one object,
 * with a LinearLayout as the root. inflate inflates the layout and passes the tree to bind. bind
 * looks each child up by ID and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first ID not found.
 */
package com.example.myjobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.myjobs.R;

public final class FragmentMyCertificatesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RecyclerView rvCircleCont;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMsg;

  private FragmentMyCertificatesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMsg, @NonNull LinearLayout llMsg, @NonNull RecyclerView rvCircleCont,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.llMsg = llMsg;
    this.rvCircleCont = rvCircleCont;
    this.srl = srl;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCertificatesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCertificatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the new root; when attachToParent is
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_my_certificates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCertificatesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field-name order and stop at the first null, so a layout missing both llMsg
    // and srl reports llMsg.
    missingId: {
      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rv_circle_cont;
      RecyclerView rvCircleCont = rootView.findViewById(id);
      if (rvCircleCont == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is not looked up; it is cast to LinearLayout here, so a root of another class
      // throws ClassCastException only after all five lookups succeed.
      return new FragmentMyCertificatesListBinding((LinearLayout) rootView, imgMsg, llMsg,
          rvCircleCont, srl, tvMsg);
    }
    // Reached only when a lookup broke out; id holds that lookup's ID, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
