package com.welvitro.qingkegongyu.tools;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像图片路径：选图结果转为文件路径，并把图片缩小后另存一份供上传
 */
public class ImagePathHelper {

    /**
     * Longest side of the copy that getImagePath(String, String) writes.
     */
    private static final int MAX_SIDE = 480;

    private Context context;

    public ImagePathHelper(Context context) {
        this.context = context;
    }

    /**
     * The file path of a picked picture: a content:// address is looked up in the media store,
     * a file:// address loses its scheme, a plain path is returned as it is.
     */
    public String getImagePath(String path) {
        if (path == null) {
            return null;
        }
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // A row whose DATA column is null returns null, not the original path.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * Writes the picture, scaled down to at most MAX_SIDE pixels a side, as name.jpg in the cache
     * directory and returns that path; a picture that cannot be read gives the path back unchanged.
     */
    public String getImagePath(String path, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels. For an unreadable file
        // outWidth and outHeight are -1, so the loop never runs and the second decode returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Powers of two only. For 2000x1500: 2000, 1000 and 500 are all above 480, so the sample
        // ends at 8 and gives 250x187, which can be well under MAX_SIDE.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The same name overwrites the earlier copy.
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Always JPEG at quality 90, whatever the input format, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }
}
