/*
 * Runs the library's QR capture screen and returns the scanned text to the caller. The override a
 * receives the result string: when it is empty, a scan-failed toast is shown. Otherwise everything
 * after the last '=' is returned under data_key with RESULT_OK and the screen closes.
 */
package com.welvitro.qingkegongyu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvitro.qingkegongyu.R;

import io.github.mitalor.qrcodelib.CaptureActivity;

public class SimpleCaptureActivity extends CaptureActivity {
    protected Activity context = this;
    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void a(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(context, R.string.scan_failed, Toast.LENGTH_SHORT).show();
            h();
        } else {
            String key = "data_key";
            // When there is no '=', lastIndexOf gives -1 and the whole string is returned; a=b=42
            // gives 42.
            String strValue = result.substring(result.lastIndexOf('=')+1,result.length());
            Intent dataIntent = new Intent();
            dataIntent.putExtra(key, strValue);
            setResult(RESULT_OK, dataIntent);
            finish();
        }
    }
}
