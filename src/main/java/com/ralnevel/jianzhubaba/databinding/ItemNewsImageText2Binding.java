/*
 * Holds the views of the item_news_image_text_2 layout in final fields for a card that shows text
 * and three images. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind checks twelve child ids in field order, stops at the first missing one
 * and reports it by resource name. Only when all twelve are present does it build the binding, and
 * the root CardView serves as both rootView and cvHead.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemNewsImageText2Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView comments;

    /**
     * This is the same object as the root. bind does not search for it by id.
     */
    @NonNull
    public final CardView cvHead;

    @NonNull
    public final TextView discuss;

    @NonNull
    public final TextView hits;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView read;

    @NonNull
    public final TextView synopsis;

    @NonNull
    public final TextView times;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tv3;

    private ItemNewsImageText2Binding(@NonNull CardView rootView, @NonNull TextView comments,
            @NonNull CardView cvHead, @NonNull TextView discuss, @NonNull TextView hits,
            @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
            @NonNull LinearLayout info, @NonNull TextView read, @NonNull TextView synopsis,
            @NonNull TextView times, @NonNull TextView title, @NonNull TextView tv3) {
        this.rootView = rootView;
        this.comments = comments;
        this.cvHead = cvHead;
        this.discuss = discuss;
        this.hits = hits;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.info = info;
        this.read = read;
        this.synopsis = synopsis;
        this.times = times;
        this.title = title;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsImageText2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsImageText2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout parameters, and
        // adding the view is left to the next step. If attachToParent is true, parent has to be
        // non-null.
        View root = inflater.inflate(R.layout.item_news_image_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsImageText2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null check breaks out of this block and skips the return. The id variable then
        // names the view that failed. For example, it holds R.id.img_2 when img_1 is found but
        // img_2 is not.
        missingId: {
            id = R.id.comments;
            TextView comments = rootView.findViewById(id);
            if (comments == null) {
                break missingId;
            }

            // The root itself becomes cvHead. A root that is not a CardView makes this cast throw
            // ClassCastException before any later lookup runs.
            CardView cvHead = (CardView) rootView;

            id = R.id.discuss;
            TextView discuss = rootView.findViewById(id);
            if (discuss == null) {
                break missingId;
            }

            id = R.id.hits;
            TextView hits = rootView.findViewById(id);
            if (hits == null) {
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

            id = R.id.info;
            LinearLayout info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.read;
            TextView read = rootView.findViewById(id);
            if (read == null) {
                break missingId;
            }

            id = R.id.synopsis;
            TextView synopsis = rootView.findViewById(id);
            if (synopsis == null) {
                break missingId;
            }

            id = R.id.times;
            TextView times = rootView.findViewById(id);
            if (times == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            // All twelve lookups succeeded, so every view handed to the constructor is non-null.
            return new ItemNewsImageText2Binding((CardView) rootView, comments, cvHead, discuss,
                    hits, img1, img2, img3, info, read, synopsis, times, title, tv3);
        }
        // The numeric id is turned into a readable resource name, such as package:id/img_2, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
