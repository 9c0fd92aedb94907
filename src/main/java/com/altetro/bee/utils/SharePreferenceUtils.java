/*
 * Thin wrappers over one private SharedPreferences file named "config". Every getter and setter
 * opens it through getSp, writes go through apply(), and the getters without a default fall back
 * to "" or 0.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储(单个 SharedPreferences 文件)
 */
public class SharePreferenceUtils {
    public static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes the file in the background, so a
        // read right after this call already sees the new value, but write failures are not
        // reported.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 未保存时为 ""
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * 未保存时为 0
     */
    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void remove(Context context, String key) {
        // After removal the getters return their defaults again, e.g. getString gives "" for this
        // key.
        getSp(context).edit().remove(key).apply();
    }
}
