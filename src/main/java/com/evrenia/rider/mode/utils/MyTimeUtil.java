/*
 * Converts between the server's date strings and millisecond timestamps, and formats milliseconds
 * as short labels. The string readers go through parse, which returns 0 for empty or unreadable
 * input. The formatters use the device's default time zone.
 */
package com.evrenia.rider.mode.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：接口的时间为 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 字符串，转换后的时间为毫秒
 */
public class MyTimeUtil {

    /**
     * The long literal keeps the multiplication in long arithmetic.
     */
    private static final long ONE_MINUTE = 60 * 1000L;

    //当前时间(毫秒)
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    //一分钟的毫秒数
    public static long getOneMinuteTimeMills() {
        return ONE_MINUTE;
    }

    //分钟转换为毫秒
    public static long getMinuteMills(long minute) {
        // For example, 15 minutes gives 15 * 60000 = 900000 ms.
        return minute * ONE_MINUTE;
    }

    //"yyyy-MM-dd HH:mm:ss" 转换为毫秒，为空或格式不对时为0
    public static long getYYMMDDHHMMSSLByString(String time) {
        // Callers treat 0 as "no time", because it is also what a failed parse returns.
        return parse(time, "yyyy-MM-dd HH:mm:ss");
    }

    //"yyyy-MM-dd" 转换为毫秒，为空或格式不对时为0
    public static long getYYMMDDLByString(String time) {
        // DateFormat.parse reads only from the start of the string, so a full "yyyy-MM-dd
        // HH:mm:ss" value also parses here and gives that day's midnight.
        return parse(time, "yyyy-MM-dd");
    }

    //毫秒转换为 HH:mm
    public static String getHHMM(long time) {
        return format(time, "HH:mm");
    }

    //毫秒转换为 MM-dd
    public static String getMMDD(long time) {
        return format(time, "MM-dd");
    }

    //"yyyy-MM-dd HH:mm:ss" 转换为 HH:mm，为空时返回空字符串
    public static String getHHMMByYYMMDDHHMMSSL(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return getHHMM(getYYMMDDHHMMSSLByString(time));
    }

    //"yyyy-MM-dd" 的年份
    public static int getYear(String time) {
        Calendar calendar = Calendar.getInstance();
        // An empty or unreadable day gives 0, and so the epoch's year in the device zone, which is
        // 1970 or 1969.
        calendar.setTimeInMillis(getYYMMDDLByString(time));
        return calendar.get(Calendar.YEAR);
    }

    private static long parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // A new formatter is made per call so that no SimpleDateFormat, which keeps mutable
            // state, is shared between threads. Parsing is lenient by default, so out-of-range
            // fields roll over instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
