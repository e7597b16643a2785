/*
 * Writes error-level log messages through Android's Log under one fixed tag.
 */
package com.ralnevel.mimilibrary.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String log) {
        Log.e("code",log);
    }
}
