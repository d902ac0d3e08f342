/*
 * Static logging shortcuts. The one-argument forms log under the fixed tag TAG, and the
 * two-argument forms pass the caller's tag through. log, debug and d end in the two-argument d
 * inherited from Logs; error, logError and e end in its e.
 */
package com.welvitro.qingkegongyu.tools;

/**
 * Logs under the name most callers use.
 */
public class Logger extends Logs {

    private static final String TAG = "qingkegongyu";

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String msg) {
        e(TAG, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
