// Stand-in for the image loader base of the banner library (com.youth.banner 1.x), which no
// registry serves: the app's loaders show each banner image in the ImageView they are given.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
