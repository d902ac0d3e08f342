/*
 * Popup window that wraps a content view built by the caller and highlights one entry in a list of
 * TextViews. The constructor installs the view, wrap-content size, focus and the default_img
 * background at once; setItem then supplies the entries and colours the first one green, and
 * select(i) moves the highlight. A touch listener on the content view dismisses the popup on some
 * releases.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;

import java.util.List;

public class MyPopupWindow extends PopupWindow {

    private View mContentView;
    private Context mContext;
    private int id;

    public MyPopupWindow(View contentView, Context context) {
        super(context);
        this.mContentView = contentView;
        this.mContext = context;
        init();
    }


    /**
     * Entries to highlight; null until setItem, and select does nothing while it stays null.
     */
    private List<TextView> mItem;

    public void setItem(List<TextView> item) {
        this.mItem = item;
        if (mItem != null) {
            // The list needs at least one entry, since get(0) on an empty list throws
            // IndexOutOfBoundsException; only the text colour changes here, not the background
            // that select applies.
            TextView textView = mItem.get(0);
            textView.setTextColor(mContext.getResources().getColor(R.color.title_background_green));
        }
    }


    private void init() {
        setContentView(this.mContentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        Drawable drawable = this.mContentView.getResources().getDrawable(R.drawable.default_img);

        setBackgroundDrawable(drawable);

        this.mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mContentView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Dismisses when the release point's y, taken relative to the content view, is
                    // smaller than the content view's top offset inside its parent.
                    if (y < height) {
                        dismiss();
                    }
                }
                return false;
            }
        });
    }


    /**
     * Item i gets green text and the hot_img background, and every other item gets dark grey text
     * (53, 53, 53) with no background. For example, select(1) on three items highlights only the
     * middle one, while an i outside 0 to size-1 leaves all of them plain.
     */
    public void select(int i) {
        if (this.mItem != null) {
            for (int j = 0; j < this.mItem.size(); j++) {
                if (j == i) {
                    TextView textView = mItem.get(j);
                    textView.setTextColor(mContext.getResources().getColor(R.color.title_background_green));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.hot_img));
                } else {
                    TextView textView = mItem.get(j);
                    textView.setTextColor(Color.rgb(53, 53, 53));
                    textView.setBackground(null);
                }
            }
        }
    }
}
