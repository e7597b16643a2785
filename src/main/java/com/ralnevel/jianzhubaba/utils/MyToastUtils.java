/*
 * Debounces taps: isFastClick returns true for a tap within 800 ms of the last accepted one.
 */
package com.ralnevel.jianzhubaba.utils;

public class MyToastUtils {
    private static long lastClickTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 800;


    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        long timeD = currentClickTime - lastClickTime;
        // Fast taps are not recorded, so tapping every 500 ms alternates false, true, false.
        if (0 <= timeD && timeD <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            // 仅在非快速点击时记录点击时间
            lastClickTime = currentClickTime;
        }
        return flag;
    }

    
}
