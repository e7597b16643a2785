/*
 * Reports whether the device has an active, connected network, answering false when the
 * connectivity service is missing.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 系统工具
 */
public class SystemUtil {

    /**
     * 网络是否可用
     */
    public static boolean checkNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no default network this is null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
