/*
 * Writes info, debug and error logs under one fixed tag, and each call is dropped unless
 * Interface.isDebug is true at the moment it is made.
 */
package com.altetro.bee.utils;

import android.util.Log;

import com.altetro.bee.api.Interface;

/**
 * 日志，只在 Interface.isDebug 为 true 时打印
 */
public class LogUtil {
    private static final String TAG = "bee";

    public static void i(String msg) {
        if (Interface.isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (Interface.isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (Interface.isDebug) {
            Log.e(TAG, msg);
        }
    }
}
