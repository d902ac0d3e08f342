/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the umeng share SDK (not served). Third-party
 * sign-in needs the WeChat or QQ app, which does not exist on this host, so getPlatformInfo
 * answers as the SDK does when that app is missing: onStart, then onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                new Throwable(platform + " client is not installed"));
    }
}
