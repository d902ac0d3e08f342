/*
 * Shows text through one shared Toast, so a new message replaces the visible one instead of
 * queueing behind it. A repeat of the same message within two seconds of the previous call is not
 * shown again. Every public method forwards to the short or long variant, and both pass the
 * application context.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * 防吐司重复设置式样 和 防止重复吐司
 */
public class ToastUtils {
    private static long OneTime;
    private static long TwoTime;
    private static Toast mToast = null;
    private static String oldContent;

    private static void textSetting(Context context, String content, int showTime) {

        // The first call creates and shows the toast; later calls reuse it and only change its
        // text.
        if (mToast == null) {
            mToast = Toast.makeText(context, content, showTime);
            OneTime = CommonTools.getCurrentMillis();
            mToast.show();
        } else {

            TwoTime = CommonTools.getCurrentMillis();
            if (content.equals(oldContent)){
                // OneTime moves on every call, shown or not. Once text A is set, repeats of A 1500
                // ms apart all stay hidden, while a 2500 ms gap shows A again.
                if (TwoTime - OneTime >= 2000){
                    // A repeat that is shown keeps the toast's current duration; showTime is
                    // applied only when the text changes.
                    mToast.show();
                }
            }else {
                oldContent = content;
                mToast.setText(content);
                mToast.setDuration(showTime);
                mToast.show();

            }
            OneTime = TwoTime;
        }
    }

    public static void showTextLongToast(Context context, String content) {
        // The application context keeps the static Toast from holding an activity.
        textSetting(context.getApplicationContext(), content, Toast.LENGTH_LONG);
    }

    public static void showTextShortToast(Context context, String content) {
        textSetting(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String content) {
        showTextShortToast(context, content);
    }

    public static void show(Context context, String content) {
        showTextShortToast(context, content);
    }

    public static void showMessage(Context context, String content) {
        showTextShortToast(context, content);
    }

    public static void showWarning(Context context, String content) {
        showTextShortToast(context, content);
    }

    public static void showFailToast(Context context, String content) {
        showTextShortToast(context, content);
    }

    public static void showTip(Context context, String content) {
        showTextShortToast(context, content);
    }

    public static void showError(Context context, String content) {
        showTextShortToast(context, content);
    }

    public static void showLongToast(Context context, String content) {
        showTextLongToast(context, content);
    }

    public static void showLong(Context context, String content) {
        showTextLongToast(context, content);
    }
}
