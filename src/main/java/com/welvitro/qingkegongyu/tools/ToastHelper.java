package com.welvitro.qingkegongyu.tools;

import android.content.Context;

/**
 * ToastUtils under the name some callers use.
 */
public class ToastHelper extends ToastUtils {

    /**
     * Same as showTextShortToast, under the name some callers use.
     */
    public static void showShort(Context context, String content) {
        showTextShortToast(context, content);
    }
}
