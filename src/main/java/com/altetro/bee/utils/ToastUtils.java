/*
 * Shows a short toast through AppContext's application instance, so callers need no Context of
 * their own.
 */
package com.altetro.bee.utils;

import android.widget.Toast;

import com.altetro.bee.application.AppContext;

/**
 * 提示
 */
public class ToastUtils {
    public static void showToasts(String msg) {
        Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
