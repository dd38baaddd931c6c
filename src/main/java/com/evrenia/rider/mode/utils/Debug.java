/*
 * A thin wrapper that sends info-level messages to android.util.Log.
 */
package com.evrenia.rider.mode.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Debug {

    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }
}
