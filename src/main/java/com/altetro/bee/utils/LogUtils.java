package com.altetro.bee.utils;

import android.util.Log;

import com.altetro.bee.api.Interface;

/**
 * 带 tag 的日志，只在 Interface.isDebug 为 true 时打印
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        if (Interface.isDebug) {
            Log.d(tag, msg);
        }
    }
}
