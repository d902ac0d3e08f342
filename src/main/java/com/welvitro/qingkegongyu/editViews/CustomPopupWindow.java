/*
 * Popup window spanning the full width and its content's height, focusable, with a white
 * background by default. Callers pass a layout resource to setContentView(int), which inflates it,
 * installs it and attaches a touch listener, and may replace the background with setBgDrawable.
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
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {

    private Context mContext;
    private View mContentView;

    public CustomPopupWindow(Context context) {
        this(context, null);
    }

    public CustomPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, passing null attributes and a zero style.
     */
    public CustomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take input such as the back key.
        setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.rgb(255, 255, 255));
        setBackgroundDrawable(colorDrawable);
    }

    public void setContentView(int id) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied.
        mContentView = LayoutInflater.from(mContext).inflate(id, null);
        setContentView(mContentView);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mContentView.getTop();
                int bottom = mContentView.getBottom();
                int left = mContentView.getLeft();
                int right = mContentView.getRight();

                int y = (int) event.getY();
                int x = (int) event.getX();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > top && y > bottom && x < left && x > right) {
                        dismiss();
                    }
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    public void setBgDrawable(int resouce) {
        Drawable drawable;
        // API 23 and above use Context.getDrawable; older releases go through
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= 23) {
            drawable = mContext.getDrawable(resouce);
        } else {
            drawable = mContext.getResources().getDrawable(resouce);
        }
        setBackgroundDrawable(drawable);
    }
}
