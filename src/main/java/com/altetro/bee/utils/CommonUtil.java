/*
 * Static helpers: a click throttle that all callers share through one timestamp, and a one-line
 * activity launcher.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 通用工具：防重复点击、页面跳转
 */
public class CommonUtil {
    /**
     * 两次点击的最小间隔(毫秒)
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * 距上一次调用不足 MIN_CLICK_DELAY_TIME 时返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected clicks leave lastClickTime unchanged: clicks at 1000, 1300 and 1600 ms give
        // false, true, false, since 1600 is 600 ms after the last accepted click; a zero or
        // negative gap is accepted.
        if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 打开页面
     */
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
