package com.welvitro.qingkegongyu.tools;

import cc.dagger.photopicker.PhotoPickerImageLoader;

/**
 * Image loader handed to the photo picker when it starts.
 */
public class ImageLoader implements PhotoPickerImageLoader {
}
