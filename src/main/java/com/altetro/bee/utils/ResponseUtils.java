package com.altetro.bee.utils;

import com.android.volley.Response;

/**
 * HttpUtil 的回调：onStart 在请求入队前调用，onResponse / onErrorResponse 为 Volley 的成功与失败回调
 */
public abstract class ResponseUtils implements Response.Listener<String>, Response.ErrorListener {
    public abstract void onStart();
}
