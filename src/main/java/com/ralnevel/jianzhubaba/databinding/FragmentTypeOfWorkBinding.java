/*
 * Holds references to the views of the fragment_type_of_work layout so callers reach them through
 * fields instead of making their own lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind finds each required child by id and calls the private constructor, so every
 * instance has all fields non-null. The root must be a LinearLayout, and it is stored both as
 * rootView and as gen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class FragmentTypeOfWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final ImageView fanhui;

    /**
     * Not found by id: bind assigns the root itself here, so gen and getRoot() return the same
     * object.
     */
    @NonNull
    public final LinearLayout gen;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbar;

    private FragmentTypeOfWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
            @NonNull ImageView fanhui, @NonNull LinearLayout gen, @NonNull RecyclerView rv,
            @NonNull TextView title, @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.fanhui = fanhui;
        this.gen = gen;
        this.rv = rv;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTypeOfWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTypeOfWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout parameters that suit that parent.
        // Attach stays false so the inflater returns the layout root rather than parent. Attaching
        // is done by hand below, and a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_type_of_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTypeOfWorkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup, so a null result breaks out with id naming
        // the missing view. Only the first missing view is reported, in the order confirm, fanhui,
        // rv, title, toolbar.
        missingId: {
            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.fanhui;
            ImageView fanhui = rootView.findViewById(id);
            if (fanhui == null) {
                break missingId;
            }

            LinearLayout gen = (LinearLayout) rootView;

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

            id = R.id.toolbar;
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentTypeOfWorkBinding((LinearLayout) rootView, confirm, fanhui, gen, rv,
                    title, toolbar);
        }
        // For a missing rv, id equals R.id.rv and the message ends with a resource name of the
        // form package:id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
