/*
 * Android calls onReceive only once this receiver is registered; for any intent it just passes one
 * fixed message to LogUtils.e.
 */
package com.ralnevel.jianzhubaba.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralnevel.mimilibrary.utils.LogUtils;

/**
 * Describe:标准广播监听器
 */

public class MyBroadcastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("发送标准广播");
    }
}
