/*
 * Centred dialog that plays the login frame animation while work runs. startAnim records the start
 * time, shows the dialog and starts the frames; stopAnim ends it, delaying the end so the dialog
 * stays up a minimum time. Dismissing it by any path also stops the frames through the dismiss
 * listener.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welvitro.qingkegongyu.R;

public class ProgressDialog extends Dialog {
    private ProgressDialog mDialog = this;
    private AnimationDrawable mBackground;
    private long mStartTime;
    private long mStopTime;

    public ProgressDialog(Context context) {
        this(context, R.style.custom_dialog);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog);
        createAnim();
    }

    private void createAnim() {
        // The content is set in the constructor, so the view and the animation exist before
        // startAnim is called.
        setContentView(R.layout.progress_layout);
        final WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.gravity = Gravity.CENTER;
        ImageView imageView = (ImageView) findViewById(R.id.login);
        imageView.setBackgroundResource(R.drawable.login);
        // The cast holds only while the login drawable is a frame animation; otherwise it throws
        // ClassCastException.
        mBackground = (AnimationDrawable) imageView.getBackground();

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface DialogInterface) {
                stopanim();
            }
        });
    }

    public void startAnim() {
        if (mBackground != null) {
            mStartTime = System.currentTimeMillis();
            show();
            mBackground.start();
        }
    }

    public void stopAnim() {
        if (mBackground != null) {
            mStopTime = System.currentTimeMillis();
            // Keep the animation visible for at least 600 ms
            final long delayMillis = 600 - (mStopTime - mStartTime);
            // Example: a start at 1000 ms and a stop at 1250 ms give 600 - 250 = 350 ms of extra
            // wait, while a stop at 1700 ms gives -100 and closes at once.
            if (delayMillis < 0) {
                stopanim();
            } else {
                // new Handler() binds to the calling thread's Looper, so stopAnim must run on a
                // thread that has one, normally the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (mDialog != null)
                            stopanim();
                    }
                }, delayMillis);
            }
        }
    }

    /**
     * Stops the frames, then dismisses; the dismiss listener also calls this.
     */
    public void stopanim() {
        mBackground.stop();
        dismiss();
    }
}
