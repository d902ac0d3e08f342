// Stand-in for CaptureActivity of the qrcodelib library (io.github.mitalor.qrcodelib), which no
// registry serves. The camera is a device, so nothing is scanned live: started with an image
// file as its data (a file Uri), it decodes that image through the library's QRCodeDecoder and
// hands the text (null when none is found) to a(String), as a scan does.
package io.github.mitalor.qrcodelib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.Result;

import io.github.mitalor.qrcodelib.decoder.QRCodeDecoder;

public abstract class CaptureActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri image = getIntent().getData();
        if (image != null) {
            Result result = QRCodeDecoder.decodeQrFile(image.getPath());
            a(result == null ? null : result.getText());
        }
    }

    /**
     * The scan result.
     */
    protected abstract void a(String result);

    /**
     * Scans again after a result was not taken; with no camera there is nothing to restart.
     */
    protected void h() {
    }
}
