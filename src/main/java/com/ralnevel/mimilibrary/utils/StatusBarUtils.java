/*
 * Static helpers that change an activity window's status bar. One makes the bar transparent with
 * the layout extended beneath it; the other sets a solid colour from a resource together with dark
 * or light status bar text. Both read the decor view's current system UI flags and change only
 * their own bits. Which branches run depends on the SDK level: below Lollipop only the translucent
 * flag is used, and the colour is not applied.
 */
package com.ralnevel.mimilibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具: 沉浸式状态栏、状态栏颜色和字体颜色
 */
public class StatusBarUtils {

    /**
     * 沉浸式(透明)状态栏, 布局延伸到状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏背景色和字体颜色
     *
     * @param isTextDark 状态栏字体是否为深色
     * @param colorId    状态栏背景颜色资源
     */
    public static void setStatusBarMode(Activity activity, boolean isTextDark, int colorId) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorId must be a colour resource id, which ContextCompat resolves here; passing a
            // raw colour value makes the lookup fail with a NotFoundException.
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
        // Dark status bar text exists only from Marshmallow on, so on Lollipop the colour changes
        // but the icons keep their default light look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (isTextDark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }
}
