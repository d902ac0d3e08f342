// Stand-in for UmengTool of the umeng share SDK (not served). The SDK shows the app's signing
// certificate to help set up the share keys; there are no share keys here, so it shows nothing.
package com.umeng.socialize;

import android.content.Context;

public class UmengTool {

    public static void getSignature(Context context) {
    }
}
