/*
 * Extends ScrollView to report every scroll position change to one optional listener, passing the
 * new and old x and y unchanged after the base class has handled the change.
 */
package com.yalantis.phoenix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    /**
     * Null until set; a later set replaces the earlier listener, and setting null stops reporting.
     */
    private ScrollViewListener scrollListener = null;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if(scrollListener != null) {
            scrollListener.onScrollChanged(x, y, oldx, oldy);
        }
    }
}
