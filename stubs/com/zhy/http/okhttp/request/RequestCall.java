/*
 * Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils): what a builder's build()
 * gives back. It holds the okhttp3 Request and the caller's id; execute(callback) hands it to
 * OkHttpUtils, which runs it asynchronously.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
