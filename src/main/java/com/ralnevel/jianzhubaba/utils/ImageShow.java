/*
 * Loads images into ImageViews with Glide; each method is a variant of crop shape, placeholder and
 * error image. Every method returns without loading when the context is null, or when its activity
 * is finishing or destroyed. That check casts the context, so a non-null context must be an
 * Activity. The showImg three-argument form and both showImgCircle forms prefix a fixed image host
 * onto URLs that do not start with "http", and they load the local ic_kongque drawable for a null
 * or empty URL. The other methods pass the URL to Glide unchanged.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.R;

public class ImageShow {
    public static void showImg(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Stops before Glide is asked to load into an activity that is going away.
        if (isDestroy((Activity) context)) {
            return;
        }
        // A null url passes the equals test but fails the null check, so both null and "" take the
        // else branch.
        if (!"".equals(url) && url != null) {
            if (!url.startsWith("http")) {
                url = "https://api.imagehost.example/" + url;
            }
            // ic_kongque shows while loading and again if the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_kongque)
                    .error(R.drawable.ic_kongque);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_kongque)
                    .into(imageView);
        }
    }

    public static void showImgCircle(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        // circleCrop is part of the options used by both the remote and the fallback load, so the
        // default image is round too.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_kongque)
                .error(R.drawable.ic_kongque)
                .circleCrop();
        if (!"".equals(url) && url != null) {
            if (!url.startsWith("http")) {
                url = "https://api.imagehost.example/" + url;
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_kongque)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Rounds the corners with radius jiaodu pixels and resizes the result to 300 by 300 pixels.
     */
    public static void showImgCircle(String url, Context context, ImageView imageView,int jiaodu) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        RoundedCorners roundedCorners = new RoundedCorners(jiaodu);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_kongque)
                .error(R.drawable.ic_kongque);
        // These are the options applied to both loads below; override fixes the decoded size
        // whatever the view's size is.
        RequestOptions mPic_options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        if (!"".equals(url) && url != null) {
            if (!url.startsWith("http")) {
                url = "https://api.imagehost.example/" + url;
            }
            Glide.with(context)
                    .load(url)
                    .apply(mPic_options)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_kongque)
                    .apply(mPic_options)
                    .into(imageView);
        }
    }



    /**
     * Circle-cropped load with a caller-chosen error drawable id; the URL is neither prefixed nor
     * checked, so null or relative values go straight to Glide.
     */
    public static void showImg(String url, Context context, ImageView imageView, int id) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(id).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * Same as the id variant, with icon_default_avatar2 as the error image.
     */
    public static void showDefaultAvatar2(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(R.mipmap.icon_default_avatar2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * Circle-cropped, falling back to the app logo on error; showImgLogo2 is the same without the
     * crop.
     */
    public static void showImgLogo(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(R.mipmap.logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

    }

    public static void showImgLogo2(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(R.mipmap.logo).into(imageView);
    }

    /**
     * Circle-cropped, with ic_kongque as the error image and no host prefixing.
     */
    public static void showImgKongque(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(R.drawable.ic_kongque).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }


    /**
     * Circle-cropped, with ic_launcher_background as the error image.
     */
    public static void showImgBackground(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(R.drawable.ic_launcher_background).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * Circle-cropped, with ic_tuqiancuowu as the error image; showImgCuoWu2 is the uncropped form.
     */
    public static void showImgCuoWu(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(R.drawable.ic_tuqiancuowu).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void showImgCuoWu2(String url, Context context, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(url).error(R.drawable.ic_tuqiancuowu).into(imageView);
    }

    /**
     * isDestroyed exists only from API 17, so older versions test only null and isFinishing.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


}
