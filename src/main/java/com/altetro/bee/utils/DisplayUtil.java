/*
 * Reads the screen width in pixels from the context's current display metrics.
 */
package com.altetro.bee.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {
    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
