/*
 * Static helpers for screens. getActivity walks ContextWrapper chains so helpers that take any
 * Context can still reach the Activity window. The call dialog is only built and wired, and is
 * returned for the caller to show. The JSON check accepts only an object or an array at the top
 * level.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralnevel.jianzhubaba.dialog.ContactSUsFragment;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

/**
 * 页面常用工具: 屏幕尺寸、窗口背景透明度、状态栏占位、拨打电话、JSON 判断
 */
public class PlayerUtils {

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度 (px)
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 设置页面背景透明度 (弹出 PopupWindow 时变暗, 关闭时恢复 1.0)
     *
     * @param bgAlpha 0.0-1.0
     */
    public static void setBackgroundAlpha(float bgAlpha, Context context) {
        // Contexts with no Activity behind them, such as the application, make this a no-op.
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        // The comparison is exact: only 1f clears the flag, while e.g. 0.999f keeps dimming on.
        if (bgAlpha == 1f) {
            //不移除该Flag的话, 在有视频的页面上的视频会出现黑屏的bug
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            //此行代码主要是解决在华为手机上半透明效果无效的bug
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changed attributes take effect only once they are set back on the window.
        window.setAttributes(lp);
    }

    /**
     * 沉浸式状态栏下给顶部布局加上状态栏高度的上内边距
     */
    public static void setBar(Activity activity, View view) {
        int statusBarHeight = StatusBarTool.getStatusBarHeight(activity);
        // Adds to the existing top padding, so calling twice on one view adds the status bar
        // height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 拨打电话确认框: 显示联系人和隐藏中间四位的号码, 确认后打开拨号界面
     */
    public static ContactSUsFragment callPhone(Activity activity, String name, String phone) {
        ContactSUsFragment contactSUsFragment = new ContactSUsFragment();
        contactSUsFragment.setTitle(name);
        // The dialog shows the masked number, while the dial intent below uses the full one.
        contactSUsFragment.setShuoming(maskPhone(phone));
        contactSUsFragment.setCall("拨打");
        contactSUsFragment.setFragmentCallBack(new FragmentCallBack() {
            @Override
            public void succeed(Bundle data) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent.setData(Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }
        });
        // Returned without being shown; the caller decides how to display it.
        return contactSUsFragment;
    }

    private static String maskPhone(String phone) {
        if (phone != null && phone.length() == 11) {
            // Only 11-character numbers are masked, e.g. "12345678901" becomes "123****8901".
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        // Other lengths are shown unchanged, and null becomes "".
        return phone == null ? "" : phone;
    }

    /**
     * 字符串是否为 JSON 对象或数组
     */
    public static boolean isJSON(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // parseString is lenient, so bare values parse but fail the type check: "123" or abc
            // gives false, while "[1]" or "{}" gives true.
            JsonElement element = JsonParser.parseString(str);
            return element.isJsonObject() || element.isJsonArray();
        } catch (Exception e) {
            // Malformed input throws and counts as not JSON.
            return false;
        }
    }

    private static Activity getActivity(Context context) {
        // Stops at the first Activity, or returns null once a context is not a wrapper, such as
        // the base context under an Application.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
