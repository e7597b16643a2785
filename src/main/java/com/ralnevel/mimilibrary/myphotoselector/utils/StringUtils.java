/*
 * Null-tolerant string helpers. One maps null to the empty string, the other counts both null and
 * length zero as empty; whitespace counts as content.
 */
package com.ralnevel.mimilibrary.myphotoselector.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 空安全的字符串: null 返回 ""
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否为 null 或空字符串
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }
}
