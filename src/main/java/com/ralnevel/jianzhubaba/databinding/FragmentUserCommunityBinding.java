/*
 * Binds the fragment_user_community layout, whose root must be a LinearLayout, to a holder of six
 * required child views. inflate builds the view tree and calls bind. bind looks up each view by id
 * and builds the holder through the private constructor, so every field is non-null; otherwise it
 * throws, naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentUserCommunityBinding implements ViewBinding {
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

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvMsg;

    private FragmentUserCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView fanhui,
            @NonNull ImageView imgMsg, @NonNull LinearLayout llMsg, @NonNull RecyclerView rv,
            @NonNull TextView title, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.fanhui = fanhui;
        this.imgMsg = imgMsg;
        this.llMsg = llMsg;
        this.rv = rv;
        this.title = title;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater returns the layout root, not parent. Attaching
        // happens through addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_user_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserCommunityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the failing view.
        // Lookups run fanhui, img_msg, llMsg, rv, title, tv_msg, and only the first missing view
        // is reported.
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

            // This id is camelCase, unlike the snake_case ids around it.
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

            // The root is cast only after every lookup succeeds, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new FragmentUserCommunityBinding((LinearLayout) rootView, fanhui, imgMsg, llMsg,
                    rv, title, tvMsg);
        }
        // If title is absent, id equals R.id.title and the message ends with a name of the form
        // package:id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
