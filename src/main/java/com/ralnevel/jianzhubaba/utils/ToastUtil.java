/*
 * Shows short or long toasts through one shared Toast instance, so a new message replaces the
 * current toast's text instead of queuing another toast. The first call creates the Toast, and
 * later calls reuse it, changing only its text and duration.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Context sContext;
    private static Toast toast;

    //一次弹出一条自己的轻提示
    private static Toast mToast;

    /**
     * Must run before show(Context, String), which builds its toast from this context and ignores
     * the one passed in.
     */
    public static void init(Application application) {
        sContext = application;
    }

    public static void show(Context context, int resId) {
        if (mToast == null) {
            // The application context is used so that the cached Toast does not hold on to an
            // activity.
            mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(resId);
        }
        mToast.show();
    }

    public static void show(Context context, String message) {
        // Empty messages and a null context are dropped without showing a toast.
        if (TextUtils.isEmpty(message) || context == null) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(sContext, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
        }
        mToast.show();
    }

    public static void showLong(Context context, int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(resId);
        }
        mToast.show();
    }

    public static void showLong(Context context, String message) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
        }
        mToast.show();
    }
}
