/*
 * Plugs Glide into the banner library's image loading. Each call loads the path object the banner
 * passes into the given ImageView and shows the default drawable until the image arrives.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvitro.qingkegongyu.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.default_img)
                .into(imageView);
    }
}
