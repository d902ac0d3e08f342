/*
 * Logging facade in which only w does anything: it passes the message to Logger and drops the tag.
 */
package com.welvitro.qingkegongyu.tools;

import com.orhanobut.logger.Logger;

public class Logs {

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
        Logger.w(msg);
    }

    public static void v(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

}
