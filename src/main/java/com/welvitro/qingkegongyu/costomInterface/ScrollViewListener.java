/*
 * Callback receiving a MyScrollView with its new and previous scroll offsets.
 */
package com.welvitro.qingkegongyu.costomInterface;

import com.welvitro.qingkegongyu.editViews.MyScrollView;

public interface ScrollViewListener {
    void onScrollChanged(MyScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
