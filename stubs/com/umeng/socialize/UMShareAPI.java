/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the umeng share SDK (not served). Third-party
 * sign-in needs the WeChat or QQ app, which does not exist on this host, so getPlatformInfo
 * answers as the SDK does when that app is missing: onStart, then onError. isInstall asks the
 * package manager for the platform's app; an installed app counts as supported.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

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

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSupport(Activity activity, SHARE_MEDIA platform) {
        return isInstall(activity, platform);
    }
}
