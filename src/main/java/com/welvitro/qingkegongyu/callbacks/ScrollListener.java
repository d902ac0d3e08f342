/*
 * Receives MyScrollView scroll changes with the new and old horizontal and vertical offsets.
 */
package com.welvitro.qingkegongyu.callbacks;

import com.welvitro.qingkegongyu.editViews.MyScrollView;

public interface ScrollListener {
    void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt);
}
