package com.welvitro.qingkegongyu;

import android.app.Application;

/**
 * The application: one instance, reachable from code that has no Context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Cleared by the splash screen while it runs.
     */
    public static boolean enabled = true;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
