/*
 * Binds the item_news_image_text_4 layout's views, a CardView root containing an inner card, an
 * image and several text views, into final fields. inflate creates the layout and calls bind,
 * which checks nine ids in order and throws with the name of the first one it cannot find. Two
 * CardView fields come from different places: cv is searched for by id, while cvHead is simply the
 * root.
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

public final class ItemNewsImageText4Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView comments;

    /**
     * bind finds this one by id among the root and its descendants, unlike cvHead, which is the
     * root.
     */
    @NonNull
    public final CardView cv;

    /**
     * This is the same object as rootView. bind never looks it up by id.
     */
    @NonNull
    public final CardView cvHead;

    @NonNull
    public final TextView discuss;

    @NonNull
    public final TextView hits;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView read;

    @NonNull
    public final TextView synopsis;

    @NonNull
    public final TextView times;

    @NonNull
    public final TextView title;

    private ItemNewsImageText4Binding(@NonNull CardView rootView, @NonNull TextView comments,
            @NonNull CardView cv, @NonNull CardView cvHead, @NonNull TextView discuss,
            @NonNull TextView hits, @NonNull ImageView image, @NonNull TextView read,
            @NonNull TextView synopsis, @NonNull TextView times, @NonNull TextView title) {
        this.rootView = rootView;
        this.comments = comments;
        this.cv = cv;
        this.cvHead = cvHead;
        this.discuss = discuss;
        this.hits = hits;
        this.image = image;
        this.read = read;
        this.synopsis = synopsis;
        this.times = times;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsImageText4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsImageText4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here so that a given parent affects only the layout
        // parameters. The following addView does the attaching, and it needs parent to be non-null
        // whenever the flag is true.
        View root = inflater.inflate(R.layout.item_news_image_text_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsImageText4Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Failing lookups break out of this block to the throw below, with id left on the failed
        // resource. For example, a layout with comments and cv but without discuss stops at the
        // third check with id equal to R.id.discuss.
        missingId: {
            id = R.id.comments;
            TextView comments = rootView.findViewById(id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.cv;
            CardView cv = rootView.findViewById(id);
            if (cv == null) {
                break missingId;
            }

            // The root is cast and used as cvHead. ClassCastException results if it is not a
            // CardView.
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

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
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

            // All nine lookups found their views, so the binding has no null fields.
            return new ItemNewsImageText4Binding((CardView) rootView, comments, cv, cvHead, discuss,
                    hits, image, read, synopsis, times, title);
        }
        // Reached only through a break. The id is turned into its resource name, such as
        // package:id/discuss, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
