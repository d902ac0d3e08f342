package com.welvitro.qingkegongyu;

import android.app.Application;

import com.alipay.euler.andfix.patch.PatchManager;
import com.welvitro.qingkegongyu.tools.AppManager;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.LoginInterceptor;
import com.welvitro.qingkegongyu.tools.NetUtils;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.tools.TokenInterceptor;
import com.welvitro.qingkegongyu.wash.RetrofitClient;

/**
 * The application: one instance, reachable from code that has no Context of its own.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate, so it is null until Application.onCreate has run.
     */
    private static BaseApplication instance;

    /**
     * Cleared by the splash screen while it runs.
     */
    public static boolean enabled = true;

    /**
     * Hot patches (AndFix) of this version.
     */
    public PatchManager patchManager;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so the steps below can already reach getInstance().
        instance = this;
        AppManager.register(this);
        patchManager = new PatchManager(this);
        // Patches are matched against the version name passed here.
        patchManager.init(CommonTools.getVersionName(this));
        patchManager.loadPatch();
        NetUtils.addCodeInterceptor(new LoginInterceptor(this));
        // This registers the token stored at start-up.
        refreshToken();
    }

    /**
     * Later calls carry the token now stored (after a login or a logout).
     */
    public void refreshToken() {
        // The token is read once, when this runs. After the stored token changes, call again to
        // send the new one.
        NetUtils.addTokenInterceptor(new TokenInterceptor((String) SpUtils.get(this, "token", "")));
        RetrofitClient.reset();
    }
}
