/*
 * Checks whether sharing client apps are installed by asking the PackageManager for their package
 * info; a lookup that throws NameNotFoundException counts as not installed.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断分享用的客户端是否已安装
 */
public class AppAzUtil {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either of the two packages counts as a QQ client being available.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean isXlwbAvailable(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0: only whether the package exists matters; the returned info is unused.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
