package com.altetro.bee.application;

import android.app.Application;

/**
 * The manifest's Application. getInstance() hands out the running application as a context for
 * code that has none of its own (Interface.getBaseUrl, HttpUtil, toasts).
 */
public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
