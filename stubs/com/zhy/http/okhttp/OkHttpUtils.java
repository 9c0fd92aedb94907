/*
 * Stand-in for com.zhy.http.okhttp.OkHttpUtils (hongyangAndroid okhttputils), which no registry
 * here serves. Only the members the app calls: get(), post(), postString(), and the execution of a
 * built request. Requests go through one plain okhttp3 OkHttpClient (so the JVM's proxy settings
 * apply), run on OkHttp's dispatcher, and their callbacks come back on the Android main looper.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpUtils sInstance = new OkHttpUtils();

    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * onBefore runs at once on the calling (main) thread; the call is queued on OkHttp's
     * dispatcher; onResponse or onError, then onAfter, are posted to the main looper. A response
     * whose code is not 2xx goes to onError with a message ending in that code.
     */
    public <T> void execute(final RequestCall requestCall, final Callback<T> callback) {
        final int id = requestCall.getId();
        callback.onBefore(requestCall.getRequest(), id);
        mOkHttpClient.newCall(requestCall.getRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call,
                                new IOException("request failed , reponse's code is : " + response.code()),
                                callback, id);
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailResultCallback(final Call call, final Exception e, final Callback<T> callback, final int id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    private <T> void sendSuccessResultCallback(final T result, final Callback<T> callback, final int id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }
}
