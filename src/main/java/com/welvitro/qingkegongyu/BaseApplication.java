package com.welvitro.qingkegongyu;

import android.app.Application;

import com.alipay.euler.andfix.patch.PatchManager;
import com.welvitro.qingkegongyu.tools.CommonTools;

/**
 * The application: one instance, reachable from code that has no Context of its own.
 */
public class BaseApplication extends Application {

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
        instance = this;
        patchManager = new PatchManager(this);
        patchManager.init(CommonTools.getVersionName(this));
        patchManager.loadPatch();
    }
}
