// Stand-in for WBShareCallBackActivity of the umeng share SDK (not served): the screen that
// Weibo returns to after a share. Nothing is shared to Weibo here, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
