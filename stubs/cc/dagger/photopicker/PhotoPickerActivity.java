// Stand-in for the picker screen of the photopicker library (cc.dagger.photopicker), which no
// registry serves; b.a(Fragment) starts it for result. It asks the device's gallery for one
// picture and hands back "select_result", a list holding that picture's file path: the bytes
// behind the Uri the gallery gives are first copied to a file in the app's cache.
package cc.dagger.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), b.REQUEST_CODE);
    }

    /**
     * Anything but a picked picture that can be read closes the screen without a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getCacheDir(), "photopicker");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(file.getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            } catch (IOException e) {
            }
        }
        finish();
    }
}
