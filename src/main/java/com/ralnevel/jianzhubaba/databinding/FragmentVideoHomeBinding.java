/*
 * Binds the fragment_video_home layout, whose root must be a LinearLayout, to a holder of eight
 * required child views, including a RecyclerView, a SwipeRefreshLayout and a TabLayout. inflate
 * builds the tree and passes it to bind. bind looks up each id in order and either returns a
 * holder whose fields are all non-null or throws for the first missing id.
 */
package com.ralnevel.jianzhubaba.databinding;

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

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;

public final class FragmentVideoHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fanhui;

    @NonNull
    public final ImageView imgMsg;

    @NonNull
    public final LinearLayout llMsg;

    @NonNull
    public final RecyclerView rv;

    /**
     * The view with R.id.srl must be a SwipeRefreshLayout or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvMsg;

    /**
     * Private, so bind is the only source of instances. fanhui and imgMsg are both ImageViews, and
     * title and tvMsg are both TextViews. Swapping either pair would still compile and would bind
     * the wrong views.
     */
    private FragmentVideoHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView fanhui,
            @NonNull ImageView imgMsg, @NonNull LinearLayout llMsg, @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout srl, @NonNull TabLayout tab, @NonNull TextView title,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.fanhui = fanhui;
        this.imgMsg = imgMsg;
        this.llMsg = llMsg;
        this.rv = rv;
        this.srl = srl;
        this.tab = tab;
        this.title = title;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root; a null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_video_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a null result breaks out with id naming the view
        // that is missing. The order is fanhui, img_msg, llMsg, rv, srl, tab, title, tv_msg, and
        // only the first missing view is reported.
        missingId: {
            id = R.id.fanhui;
            ImageView fanhui = rootView.findViewById(id);
            if (fanhui == null) {
                break missingId;
            }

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

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SwipeRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; a root that is not a LinearLayout fails
            // with ClassCastException only at this cast.
            return new FragmentVideoHomeBinding((LinearLayout) rootView, fanhui, imgMsg, llMsg, rv,
                    srl, tab, title, tvMsg);
        }
        // If srl is absent, id equals R.id.srl and the message ends with a name of the form
        // package:id/srl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
