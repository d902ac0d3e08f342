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

        if (mToast == null) {
            mToast = Toast.makeText(context, content, showTime);
            OneTime = CommonTools.getCurrentTime();
            mToast.show();
        } else {

            TwoTime = CommonTools.getCurrentTime();
            if (content.equals(oldContent)){
                if (TwoTime - OneTime >= 2000){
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
        textSetting(context.getApplicationContext(), content, Toast.LENGTH_LONG);
    }

    public static void showTextShortToast(Context context, String content) {
        textSetting(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
    }
}
