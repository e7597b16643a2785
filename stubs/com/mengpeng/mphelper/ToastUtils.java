// Stand-in for MPHelper's com.mengpeng.mphelper.ToastUtils (toast helper; not served by Maven).
// Shows a plain Toast on the main thread with the application context; the error/warn variants
// show a longer toast.
package com.mengpeng.mphelper;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    /** 普通提示 */
    public static void onDefaultShowToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    /** 错误提示 */
    public static void onErrorShowToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /** 警告提示 */
    public static void onWarnShowToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        Context context = appContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, duration).show());
        }
    }

    /** 这些方法不带 Context，取当前进程的 Application */
    private static Context appContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
