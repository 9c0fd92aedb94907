/*
 * Holds one lazily built Retrofit whose base URL is read from Interface.getBaseUrl() at first
 * access, so later environment changes do not reach it.
 */
package com.altetro.bee.utils;

import com.altetro.bee.api.Interface;

import retrofit2.Retrofit;

/**
 * Retrofit 单例，baseUrl 为当前环境的网关地址
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        // Retrofit rejects a base URL whose path does not end with a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(Interface.getBaseUrl())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
