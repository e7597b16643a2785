/*
 * Collects the views of the item_news_image_text_3 layout, a CardView root holding text, image and
 * icon views, into final fields. The inflate methods create the layout and delegate to bind. bind
 * looks up ten children by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent. When none is missing, it passes them to the private constructor together
 * with the root, which fills both rootView and cvHead.
 */
package com.ralnevel.jianzhubaba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.jianzhubaba.R;

public final class ItemNewsImageText3Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView comments;

    /**
     * This is the root CardView itself, not a descendant, so it is identical to getRoot().
     */
    @NonNull
    public final CardView cvHead;

    @NonNull
    public final ImageView discuss;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageView like;

    @NonNull
    public final TextView newsType;

    @NonNull
    public final TextView thumbUpFor;

    @NonNull
    public final TextView times;

    @NonNull
    public final TextView title;

    private ItemNewsImageText3Binding(@NonNull CardView rootView, @NonNull TextView comments,
            @NonNull CardView cvHead, @NonNull ImageView discuss, @NonNull ImageView image,
            @NonNull ImageView img, @NonNull TextView info, @NonNull ImageView like,
            @NonNull TextView newsType, @NonNull TextView thumbUpFor, @NonNull TextView times,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.comments = comments;
        this.cvHead = cvHead;
        this.discuss = discuss;
        this.image = image;
        this.img = img;
        this.info = info;
        this.like = like;
        this.newsType = newsType;
        this.thumbUpFor = thumbUpFor;
        this.times = times;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsImageText3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsImageText3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only to build layout parameters, because attachToParent
        // is passed as false. The explicit addView below attaches the view when requested, and
        // that step requires a non-null parent.
        View root = inflater.inflate(R.layout.item_news_image_text_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsImageText3Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break anywhere in this block lands on the throw after it. Because id is updated before
        // each lookup, it identifies the missing view. For example, if image and img exist but
        // info does not, id is R.id.info.
        missingId: {
            id = R.id.comments;
            TextView comments = rootView.findViewById(id);
            if (comments == null) {
                break missingId;
            }

            // Taken from the root without a lookup. The cast throws ClassCastException when the
            // layout's root is not a CardView.
            CardView cvHead = (CardView) rootView;

            id = R.id.discuss;
            ImageView discuss = rootView.findViewById(id);
            if (discuss == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.like;
            ImageView like = rootView.findViewById(id);
            if (like == null) {
                break missingId;
            }

            id = R.id.news_type;
            TextView newsType = rootView.findViewById(id);
            if (newsType == null) {
                break missingId;
            }

            id = R.id.thumb_up_for;
            TextView thumbUpFor = rootView.findViewById(id);
            if (thumbUpFor == null) {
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

            // Reached only after all ten lookups returned views.
            return new ItemNewsImageText3Binding((CardView) rootView, comments, cvHead, discuss,
                    image, img, info, like, newsType, thumbUpFor, times, title);
        }
        // getResourceName gives the full name of the id that failed, for example package:id/info,
        // which is added to the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
