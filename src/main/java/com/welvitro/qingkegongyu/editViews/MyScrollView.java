/*
 * Only the setter adds anything: it wraps the app's ScrollListener in the phoenix
 * ScrollViewListener that the parent class accepts, and the three constructors just pass through.
 */
package com.welvitro.qingkegongyu.editViews;

import android.content.Context;
import android.util.AttributeSet;

import com.welvitro.qingkegongyu.callbacks.ScrollListener;
import com.yalantis.phoenix.util.ScrollViewListener;

/**
 * The phoenix MyScrollView under the name the screens use; its listener also gets this view.
 */
public class MyScrollView extends com.yalantis.phoenix.util.MyScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(final ScrollListener scrollListener) {
        // The conditional has the type ScrollViewListener, so this calls the inherited setter for
        // that type rather than this method again; passing null clears the listener.
        setScrollViewListener(scrollListener == null ? null : new ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Passes MyScrollView.this as the source, with the new and old offsets unchanged.
                scrollListener.onScrollChanged(MyScrollView.this, x, y, oldx, oldy);
            }
        });
    }
}
