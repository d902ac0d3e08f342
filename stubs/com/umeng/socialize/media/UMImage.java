// Stand-in for UMImage of the umeng share SDK (not served): the picture of a share, by its URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
