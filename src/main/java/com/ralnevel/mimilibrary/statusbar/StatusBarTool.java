/*
 * Static helpers for an activity window's status bar: making it transparent with the content laid
 * out beneath it, switching its icons and text between dark and light, and reading its height in
 * pixels. The first two OR new bits into the decor view's current system UI flags, or mask bits
 * out of them, so flags set elsewhere are kept.
 */
package com.ralnevel.mimilibrary.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具: 透明(沉浸式)状态栏、状态栏字体颜色、状态栏高度
 */
public class StatusBarTool {

    /**
     * 设置透明状态栏, 内容延伸到状态栏下面
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, the window draws the bar background itself, so the translucent flag is
        // cleared and the colour is set to transparent. The layout flags let content extend
        // beneath the bar while keeping insets stable. Older versions offer only the translucent
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            int option = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param dark true 深色字体(浅色背景), false 白色字体
     * @return 是否设置成功 (6.0 以下不支持)
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
            return true;
        }
        return false;
    }

    /**
     * 获取状态栏高度 (px)
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimension by its name. If it is not found the id is 0, and the
        // method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
