/*
 * Stand-in for com.hjq.gson.factory.GsonFactory (GsonFactory), which no registry here serves:
 * gives the one shared com.google.gson.Gson the app parses responses with.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {

    private static final Gson sGson = new Gson();

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        return sGson;
    }
}
