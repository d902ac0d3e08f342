/*
 * Shows a centered dialog that plays a frame animation while work runs, and can keep it on screen
 * until at least 600 ms after it was shown. showLoading records the start time and starts the
 * animation if the dialog is not already visible. dismissAfterMinimum compares the elapsed time
 * with 600 ms and either dismisses at once or posts a delayed dismiss. dismissLoading stops the
 * animation and closes the dialog, and detaching from the window also calls it.
 */
package com.welvitro.qingkegongyu.editViews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welvitro.qingkegongyu.R;

public class LoadingDialog extends Dialog {
    private AnimationDrawable frameAnimation;
    private LoadingDialog dialog = this;

    /**
     * Set on every showLoading call, even when the dialog is already visible, so a repeat call
     * restarts the 600 ms window.
     */
    private long startTime;
    private long endTime;

    public LoadingDialog(Context context) {
        this(context, R.style.custom_dialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog);

        initView();
    }

    private void initView() {
        setContentView(R.layout.progress_layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        ImageView view = (ImageView) findViewById(R.id.login);
        // The background must be an animation-list drawable, since it is cast to
        // AnimationDrawable.
        view.setBackgroundResource(R.drawable.login);
        frameAnimation = (AnimationDrawable) view.getBackground();

        setCanceledOnTouchOutside(false);
    }

    /**
     * 显示加载框的动画
     */
    public void showLoading() {
        if (frameAnimation != null && dialog != null) {
            startTime = System.currentTimeMillis();
            if (!isShowing()) {
                show();
                frameAnimation.start();
            }
        }
    }

    /**
     * 要至少需要在showLoading的600毫秒后慢慢消失
     */
    public void dismissAfterMinimum() {
        try {
            if (frameAnimation != null) {
                endTime = System.currentTimeMillis();
                // Example: dismissing 250 ms after showLoading gives 600 - 250 = 350 ms of delay,
                // while at 700 ms the result is -100 and the dialog closes now. Exactly 600 ms
                // gives 0, which takes the delayed branch with no wait.
                final long shouldDismissAfterTime = 600 - (endTime - startTime);
                if (shouldDismissAfterTime < 0) {
                    if (isShowing()) {
                        dismissLoading();
                    }
                } else {
                    // new Handler() binds to the calling thread's Looper, so this needs a thread
                    // with one, such as the main thread. Otherwise the exception is swallowed and
                    // nothing is dismissed.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                // Checked again because the dialog may already be closed when the
                                // delayed task runs.
                                if (isShowing()) {
                                    dismissLoading();
                                }
                            }
                        }
                    }, shouldDismissAfterTime);
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation whenever the window goes away, whatever closed it.
        dismissLoading();
    }

    /**
     * 立即消失加载框
     */
    public void dismissLoading() {
        // Exceptions from stop or dismiss are swallowed, so this can be called whether or not the
        // dialog is showing.
        try {
            frameAnimation.stop();
            dismiss();
        } catch (Exception e) {
        }
    }
}
