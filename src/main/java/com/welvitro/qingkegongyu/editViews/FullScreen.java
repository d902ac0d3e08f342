/*
 * A focusable, touchable popup window that covers the display with the payment-success layout. The
 * constructor measures the display first, sizes the window from those pixels, then inflates and
 * sets the content. The size is fixed at construction and does not follow later display changes.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.welvitro.qingkegongyu.R;

/**
 * 功    能：全屏框
 *
 */

public class FullScreen extends PopupWindow {
    private final View contentView;
    private int screenWidth;
    private int screenHeight;

    @Bind(R.id.btn_watch_order)
    Button mBtnWatchOrder;

    public FullScreen(Context context) {
        // Must run before setWidth and setHeight, which read the fields it fills.
        measureScreen(context);
        setWidth(screenWidth);
        setHeight(screenHeight);

        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        contentView= LayoutInflater.from(context).inflate(R.layout.activity_pay_success,null);
        setContentView(contentView);

        setFocusable(true);
        setTouchable(true);
    }

    public void measureScreen(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth=metrics.widthPixels;
        screenHeight=metrics.heightPixels;
    }
}
