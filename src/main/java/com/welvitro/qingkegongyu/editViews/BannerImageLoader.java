/*
 * Shows banner slides by treating each slide's path object as an Android drawable resource id and
 * setting that resource directly on the image view.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageResource((Integer) path);
    }
}
