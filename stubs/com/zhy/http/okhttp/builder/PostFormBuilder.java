/*
 * Stand-in for com.zhy.http.okhttp.builder.PostFormBuilder (okhttputils, from OkHttpUtils.post()):
 * a POST with a form body. The app adds no params to it, so the form body is empty.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(url).post(new FormBody.Builder().build()).build();
    }
}
