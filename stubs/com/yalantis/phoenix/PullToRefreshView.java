// Stand-in for the pull-to-refresh view of the Phoenix library (com.yalantis.phoenix), which no
// registry serves: the support library's SwipeRefreshLayout does the pulling and refreshing.
package com.yalantis.phoenix;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class PullToRefreshView extends SwipeRefreshLayout {

    private static final int DRAG_MAX_DISTANCE_DP = 100;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True while the screen's content is scrolled, which forbids pulling to refresh.
     */
    public void setIsRefresh(boolean isRefresh) {
        setEnabled(!isRefresh);
    }

    public int getTotalDragDistance() {
        return (int) (DRAG_MAX_DISTANCE_DP * getResources().getDisplayMetrics().density);
    }
}
