/*
 * Decides the user's role by comparing the string saved under the "roles" preference key with a
 * fixed role name; a missing key reads as "", so neither check passes until a role is saved.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 按登录时保存的角色(pref roles)判断用户身份
 */
public class RolesUtils {
    /**
     * 4S 店(卖家)
     */
    public static final String ROLE_4S = "卖家";
    /**
     * 城市运营商
     */
    public static final String ROLE_UNBAR = "城市运营商";

    public static boolean is4sRole(Context context) {
        return TextUtils.equals(ROLE_4S, SharePreferenceUtils.getString(context, "roles"));
    }

    public static boolean isUnbar(Context context) {
        return TextUtils.equals(ROLE_UNBAR, SharePreferenceUtils.getString(context, "roles"));
    }
}
