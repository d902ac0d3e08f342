package com.welvitro.qingkegongyu.tools;

import android.app.Activity;

/**
 * The screen on top of ActivityManage.
 */
public class AppManager {

    private AppManager() {
    }

    public static void finishCurrentActivity() {
        Activity current = ActivityManage.getCurrentActivity();
        if (current != null) {
            ActivityManage.removeLastActivity();
            current.finish();
        }
    }
}
