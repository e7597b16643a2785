/*
 * Binds the views of the item_my_label layout, whose root is a CardView, into final fields. The
 * inflate methods inflate that layout and pass the root to bind. bind checks add, del and
 * label_text in that order and throws on the first one that is missing. cvHead is not a looked-up
 * child; it is the root itself.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemMyLabelBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView add;

    @NonNull
    public final CardView cvHead;

    @NonNull
    public final AppCompatImageView del;

    @NonNull
    public final TextView labelText;

    private ItemMyLabelBinding(@NonNull CardView rootView, @NonNull TextView add,
            @NonNull CardView cvHead, @NonNull AppCompatImageView del,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.add = add;
        this.cvHead = cvHead;
        this.del = del;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false, so it only supplies layout parameters,
        // and attaching happens just below. A true flag with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_my_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyLabelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.add;
            TextView add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            // cvHead reuses the root view, so it is the same object that getRoot returns. The cast
            // fails with ClassCastException if the root is not a CardView.
            CardView cvHead = (CardView) rootView;

            id = R.id.del;
            AppCompatImageView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            // All three looked-up views are non-null here.
            return new ItemMyLabelBinding((CardView) rootView, add, cvHead, del, labelText);
        }
        // Only a break gets here, which leaves id set to the first lookup that returned null. For
        // example, it is R.id.del if add was found but del was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
