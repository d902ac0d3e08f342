// Stand-in for LogUtil of the Weibo SDK (com.sina.weibo.sdk), which no registry serves: debug
// lines go to the device log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
