/*
 * Gives typed access to the views of the fragment_im layout, whose root is a LinearLayout. The
 * inflate overloads build the layout and pass its root to bind. bind resolves nine child views by
 * ID and throws a NullPointerException naming the first one it cannot find; otherwise the private
 * constructor stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentImBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final ImageView file;

    @NonNull
    public final ImageView handFanhui;

    @NonNull
    public final LinearLayout llEt;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final Button send;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView wenzi;

    /**
     * Private, so instances exist only after bind has checked every view; the parameter order must
     * match the call in bind.
     */
    private FragmentImBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
            @NonNull ImageView file, @NonNull ImageView handFanhui, @NonNull LinearLayout llEt,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
            @NonNull Button send, @NonNull TextView title, @NonNull TextView wenzi) {
        this.rootView = rootView;
        this.et = et;
        this.file = file;
        this.handFanhui = handFanhui;
        this.llEt = llEt;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.send = send;
        this.title = title;
        this.wenzi = wenzi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind received and cast.
        return rootView;
    }

    @NonNull
    public static FragmentImBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the call return the inflated root itself. Attaching is done by hand below
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_im, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the ID being looked up, so after a break it names the missing view; if
        // hand_fanhui is absent, for example, the exception reports that ID.
        missingId: {
            id = R.id.et;
            // A view found under this ID but of a different class throws ClassCastException at the
            // assignment rather than breaking out.
            EditText et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }

            id = R.id.file;
            ImageView file = rootView.findViewById(id);
            if (file == null) {
                break missingId;
            }

            id = R.id.hand_fanhui;
            ImageView handFanhui = rootView.findViewById(id);
            if (handFanhui == null) {
                break missingId;
            }

            id = R.id.ll_et;
            LinearLayout llEt = rootView.findViewById(id);
            if (llEt == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.send;
            Button send = rootView.findViewById(id);
            if (send == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wenzi;
            TextView wenzi = rootView.findViewById(id);
            if (wenzi == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Unlike the home binding, no
            // public field refers to the root.
            return new FragmentImBinding((LinearLayout) rootView, et, file, handFanhui, llEt,
                    refreshLayout, rv, send, title, wenzi);
        }
        // Resolves the numeric ID to a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
