/*
 * Reports whether the environment tag saved in shared preferences under Interface.ENV_TAG equals
 * Interface.UAT, logging the stored value first.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.text.TextUtils;

import com.altetro.bee.api.Interface;

/**
 * 判断当前是否为uat环境
 *
 */
public class EvnUtils {
    public static boolean isUat(Context context) {
        String env = SharePreferenceUtils.getString(context, Interface.ENV_TAG, "");
        LogUtil.i("env---------->" + env);
        return TextUtils.equals(env, Interface.UAT);
    }
}
