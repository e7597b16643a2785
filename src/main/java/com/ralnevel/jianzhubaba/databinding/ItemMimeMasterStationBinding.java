/*
 * Keeps direct references to the views of the item_mime_master_station layout so callers can reach
 * them without repeated lookups. Callers can inflate the layout with either inflate method, and
 * both end in bind, or they can pass a root inflated elsewhere straight to bind. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. If every lookup succeeds, it hands all the views to the private constructor,
 * so a binding that exists has no null fields.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

/**
 * The only way to get an instance is through bind, because the constructor is private. All fields
 * are final, so the set of views stays fixed for the life of the binding.
 */
public final class ItemMimeMasterStationBinding implements ViewBinding {
    /**
     * This is the top-level LinearLayout of the inflated item and is what getRoot returns. The gen
     * field refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView circleType;

    @NonNull
    public final TextView comments;

    @NonNull
    public final TextView day;

    /**
     * bind does not find this view by id. It takes the root view itself, so gen and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout gen;

    @NonNull
    public final ImageView imgEr;

    @NonNull
    public final ImageView imgSan;

    @NonNull
    public final ImageView imgYi;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView likes;

    @NonNull
    public final TextView mouth;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    private ItemMimeMasterStationBinding(@NonNull LinearLayout rootView, @NonNull TextView circleType,
            @NonNull TextView comments, @NonNull TextView day, @NonNull LinearLayout gen,
            @NonNull ImageView imgEr, @NonNull ImageView imgSan, @NonNull ImageView imgYi,
            @NonNull LinearLayout info, @NonNull TextView likes, @NonNull TextView mouth,
            @NonNull TextView tv3, @NonNull TextView tvContent1, @NonNull TextView tvContent2) {
        this.rootView = rootView;
        this.circleType = circleType;
        this.comments = comments;
        this.day = day;
        this.gen = gen;
        this.imgEr = imgEr;
        this.imgSan = imgSan;
        this.imgYi = imgYi;
        this.info = info;
        this.likes = likes;
        this.mouth = mouth;
        this.tv3 = tv3;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMimeMasterStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMimeMasterStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent set to false so the inflater can build layout
        // parameters that suit the parent without attaching the view. Attaching is done separately
        // below. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_mime_master_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMimeMasterStationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the return and goes
        // straight to the throw below. At that point id still holds the id that was not found. For
        // example, if the layout has no day view, the third check breaks out with id equal to
        // R.id.day.
        missingId: {
            id = R.id.circle_type;
            TextView circleType = rootView.findViewById(id);
            if (circleType == null) {
                break missingId;
            }

            id = R.id.comments;
            TextView comments = rootView.findViewById(id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            // The root itself is used as gen. This cast, like the one in the return statement,
            // throws ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout gen = (LinearLayout) rootView;

            id = R.id.img_er;
            ImageView imgEr = rootView.findViewById(id);
            if (imgEr == null) {
                break missingId;
            }

            id = R.id.img_san;
            ImageView imgSan = rootView.findViewById(id);
            if (imgSan == null) {
                break missingId;
            }

            id = R.id.img_yi;
            ImageView imgYi = rootView.findViewById(id);
            if (imgYi == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.likes;
            TextView likes = rootView.findViewById(id);
            if (likes == null) {
                break missingId;
            }

            id = R.id.mouth;
            TextView mouth = rootView.findViewById(id);
            if (mouth == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_content_1;
            TextView tvContent1 = rootView.findViewById(id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content_2;
            TextView tvContent2 = rootView.findViewById(id);
            if (tvContent2 == null) {
                break missingId;
            }

            // Every lookup above succeeded to reach this point, so each argument is non-null.
            return new ItemMimeMasterStationBinding((LinearLayout) rootView, circleType, comments,
                    day, gen, imgEr, imgSan, imgYi, info, likes, mouth, tv3, tvContent1,
                    tvContent2);
        }
        // Only a break reaches this line. getResourceName turns the recorded id into its full
        // name, in the package:id/day form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
