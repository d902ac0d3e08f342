package com.welvitro.qingkegongyu;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava asks the system class loader for android.os.Build to tell the Android API level; under
 * Robolectric that class is there uninstrumented and cannot initialise. The sandbox's Build answers.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        // The API level of the running Robolectric config, read from the sandbox's Build.
        return Build.VERSION.SDK_INT;
    }
}
