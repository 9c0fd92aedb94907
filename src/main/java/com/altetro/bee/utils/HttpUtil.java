/*
 * Sends GET and POST requests through Volley as StringRequests and differs per method only in URL,
 * form body, headers and timeout. Every method passes the same ResponseUtils as both the success
 * listener and the error listener. Each sets a retry policy with zero retries, calls onStart, and
 * then adds the request to the shared queue from VolleyUtils built on the application context.
 * paramsCastUrl turns a parameter map into a query string for the GET overload that takes maps.
 */
package com.altetro.bee.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.altetro.bee.api.Interface;
import com.altetro.bee.application.AppContext;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil {
    public static void get(String url, ResponseUtils responseUtils) {
        // ResponseUtils fills both listener slots of the constructor, so one object receives both
        // the response string and the Volley error.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, responseUtils, responseUtils);
        // 超时时间10分钟，不重试
        RetryPolicy retryPolicy =
                new DefaultRetryPolicy(600000, 0, 1.0F);
        stringRequest.setRetryPolicy(retryPolicy);
        // onStart is called before the request is queued, so the caller's start handling runs
        // ahead of any delivered response or error.
        responseUtils.onStart();
        // All requests share one queue tied to the application, not to the calling screen.
        VolleyUtils.getVolleyUtils(AppContext.getInstance()).addToRequestQueue(stringRequest);
    }

    public static void getHeader(String url, String authToken, ResponseUtils responseUtils) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, responseUtils, responseUtils) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A fresh map is built each time Volley asks for headers. It pairs the constant
                // Interface.APPKEY with the token captured when this method was called.
                Map<String, String> map = new HashMap<>();
                map.put("appKey", Interface.APPKEY);
                map.put("authToken", authToken);
                return map;
            }
        };
        // The arguments are initial timeout, retry count and backoff multiplier. With 50000 ms and
        // 0 retries, a request with no reply fails once, after about 50 seconds.
        RetryPolicy retryPolicy =
                new DefaultRetryPolicy(50000, 0, 1.0F);
        stringRequest.setRetryPolicy(retryPolicy);
        responseUtils.onStart();
        VolleyUtils.getVolleyUtils(AppContext.getInstance()).addToRequestQueue(stringRequest);
    }

    public static void getHeader(String url, Map<String, String> paramsMap, Map<String, String> headersMap,
                                 ResponseUtils responseUtils) {
        // Parameters go into the URL because a GET carries no form body. Headers are returned as
        // the caller's map, as given.
        String urlStr = paramsCastUrl(url, paramsMap);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlStr, responseUtils, responseUtils) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headersMap;
            }
        };
        RetryPolicy retryPolicy =
                new DefaultRetryPolicy(50000, 0, 1.0F);
        stringRequest.setRetryPolicy(retryPolicy);
        responseUtils.onStart();
        VolleyUtils.getVolleyUtils(AppContext.getInstance()).addToRequestQueue(stringRequest);
    }

    public static void post(String url, Map<String, String> paramsMap, ResponseUtils responseUtils) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, responseUtils, responseUtils) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley form-encodes this map into the POST body. Nothing is added to the URL,
                // unlike the map-based GET.
                return paramsMap;
            }
        };
        RetryPolicy retryPolicy =
                new DefaultRetryPolicy(50000, 0, 1.0F);
        stringRequest.setRetryPolicy(retryPolicy);
        responseUtils.onStart();
        VolleyUtils.getVolleyUtils(AppContext.getInstance()).addToRequestQueue(stringRequest);
    }

    public static void postHeader(String url, Map<String, String> paramsMap, Map<String, String> headersMap,
                                  ResponseUtils responseUtils) {
        // This combines a form body with caller-supplied headers. No appKey or token is added
        // here, so the caller's headersMap must hold every header the server needs.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, responseUtils, responseUtils) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return paramsMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headersMap;
            }
        };
        RetryPolicy retryPolicy =
                new DefaultRetryPolicy(50000, 0, 1.0F);
        stringRequest.setRetryPolicy(retryPolicy);
        responseUtils.onStart();
        VolleyUtils.getVolleyUtils(AppContext.getInstance()).addToRequestQueue(stringRequest);
    }

    /**
     * This appends "key=value&" for each entry in the map's iteration order, then drops the final
     * "&". For example, "/list" with page=1 and size=20 becomes "/list?page=1&size=20". A null map
     * returns the URL untouched.
     */
    public static String paramsCastUrl(String url, Map<String, String> paramsMap) {
        String urlStr = url;
        if (paramsMap != null) {
            String paramsStr = "?";

            //遍历map集合
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                paramsStr += entry.getKey() + "=" + entry.getValue() + "&";
            }
            // An empty map leaves just the "?", so nothing is appended and the URL comes back as
            // passed in.
            if (!paramsStr.equals("?")) {
                // The substring drops only the last character, turning "?page=1&size=20&" into
                // "?page=1&size=20".
                String finalParamsStr = paramsStr.substring(0, paramsStr.length() - 1);
                urlStr += finalParamsStr;
            }
        }
        return urlStr;
    }
}
