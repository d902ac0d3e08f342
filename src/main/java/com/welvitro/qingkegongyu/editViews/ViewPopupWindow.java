/*
 * Wraps a ready-made view in a full-width, content-height, focusable popup with a white
 * background. The constructor installs the view and the window settings right away. A touch
 * listener on the view dismisses the popup when a touch is released with a y coordinate above the
 * view's top offset.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class ViewPopupWindow extends PopupWindow {
    private View contentView;
    private Context context;

    private int anchorFlags;
    private List<TextView> textViews;

    public ViewPopupWindow(View contentView, Context context) {
        super(context);
        this.contentView = contentView;
        this.context = context;
        initContent();
    }


    private void initContent() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true); //帮助点击回退按钮和点击外部，关闭外部窗口
        setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255))); //背景修饰
        // The listener returns false, so the view's own touch handling still runs after this
        // check.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = contentView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return false;
            }
        });
    }

}
