// Stand-in for PhotoPicker of the photopicker library (cc.dagger.photopicker), called under its
// short names as the app's code has them: b.a(loader, theme) = init, b.c() = load, then
// .a(boolean) showCamera, .a(d) filter, .a(int) gridColumns, .a() single, .a(Fragment) start.
// Picking is left to the device's gallery, which is started for result from the fragment.
package cc.dagger.photopicker;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import cc.dagger.photopicker.picker.d;

public class b {

    /**
     * The request code under which MyFragment.onActivityResult takes the gallery's answer.
     */
    public static final int REQUEST_CODE = 201;

    public static void a(PhotoPickerImageLoader imageLoader, Object theme) {
    }

    public static b c() {
        return new b();
    }

    public b a(boolean showCamera) {
        return this;
    }

    public b a(d filter) {
        return this;
    }

    public b a(int gridColumns) {
        return this;
    }

    public b a() {
        return this;
    }

    public void a(Fragment fragment) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE);
    }
}
