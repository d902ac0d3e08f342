/*
 * Provides a full-width, content-height, focusable popup with a transparent background, whose
 * content is inflated from a layout resource. Each constructor leads into the three-argument one,
 * which stores the context and applies the window settings. setLayout must be called before
 * showing, since it supplies the content view and installs its touch listener. setBackgroundRes
 * replaces the transparent background with a drawable resource.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class LayoutPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;

    public LayoutPopupWindow(Context context) {
        this(context, null);
    }

    public LayoutPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPopup();
    }

    private void initPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable, together with the non-null background set next, lets the popup close on a
        // back press or an outside touch.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 255, 255, 255))); //透明背景
    }

    public void setLayout(int resource) {
        // Inflated with no parent, so the root's XML layout params are not applied; width and
        // height come from initPopup.
        contentView = LayoutInflater.from(context).inflate(resource, null);
        setContentView(contentView);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = contentView.getTop();
                int bottom = contentView.getBottom();
                int left = contentView.getLeft();
                int right = contentView.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > top && y > bottom && x < left && x > right)
                        dismiss();
                }
                // Returning false leaves the touch unconsumed, so the content view's own handling
                // still runs.
                return false;
            }
        });
    }

    public void setBackgroundRes(int drawable) {
        Drawable background;
        // Uses Context.getDrawable on Android 6.0 and later, and the older Resources lookup
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            background = context.getDrawable(drawable);
        } else {
            background = context.getResources().getDrawable(drawable);
        }
        setBackgroundDrawable(background);
    }

}
