// Stand-in for PhotoPicker of the photopicker library (cc.dagger.photopicker), called under its
// short names as the app's code has them: b.a(loader, theme) = init, b.c() = load, then
// .a(boolean) showCamera, .a(d) filter, .a(int) gridColumns, .a() single, .a(Fragment) start.
// The fragment starts the stand-in's PhotoPickerActivity for result, which hands back "select_result".
package cc.dagger.photopicker;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cc.dagger.photopicker.picker.d;

public class b {

    /**
     * The request code under which MyFragment.onActivityResult takes the picker's answer.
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
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PhotoPickerActivity.class), REQUEST_CODE);
    }
}
