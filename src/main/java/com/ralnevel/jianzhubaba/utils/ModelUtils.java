/*
 * Detects Huawei or Honor EMUI devices: first by reading the EMUI version system property, then by
 * the manufacturer name, compared without regard to case.
 */
package com.ralnevel.jianzhubaba.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 手机机型/系统判断
 */
public class ModelUtils {
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    /**
     * 是否华为 EMUI 系统
     */
    public static boolean isEMUI() {
        // isEmpty covers both an unset property and the null returned when the reflective lookup
        // fails.
        if (!TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION))) {
            return true;
        }
        String manufacturer = Build.MANUFACTURER;
        return manufacturer != null && (manufacturer.equalsIgnoreCase("HUAWEI") || manufacturer.equalsIgnoreCase("HONOR"));
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached by reflection because it is not public SDK API; any
            // failure returns null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
