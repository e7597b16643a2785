/*
 * Converts between second-based timestamps, Date objects and formatted strings, using the caller's
 * SimpleDateFormat for the text form.
 */
package com.ralnevel.jianzhubaba.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具: 接口里的时间戳以秒为单位
 */
public class TimeUtil {

    /**
     * 秒级时间戳按格式转字符串
     */
    public static String timestampToString(long timestamp, SimpleDateFormat format) {
        // Seconds become milliseconds in long arithmetic, so 1600 becomes 1600000 ms.
        return format.format(new Date(timestamp * 1000L));
    }

    /**
     * Date 按格式转字符串
     */
    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * Date 转秒级时间戳
     */
    public static long DateToTimestamp(Date date) {
        // Integer division drops the sub-second part, so 1999 ms gives 1.
        return date.getTime() / 1000L;
    }
}
