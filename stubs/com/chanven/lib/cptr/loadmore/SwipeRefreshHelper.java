// Stand-in for SwipeRefreshHelper of the cptr library (com.chanven.lib.cptr), which no registry
// serves: pull to refresh over a SwipeRefreshLayout, and load more when its RecyclerView is
// scrolled to the end. The callers use the real method names or the short ones (a, b, c).
package com.chanven.lib.cptr.loadmore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {

        default void onfresh() {
            a();
        }

        /**
         * onfresh() under its other name.
         */
        default void a() {
        }
    }

    private final SwipeRefreshLayout layout;
    private OnSwipeRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable = true;
    private boolean hasMore = true;
    private boolean loadingMore;

    public SwipeRefreshHelper(SwipeRefreshLayout layout) {
        this.layout = layout;
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onfresh();
                }
            }
        });
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            loadMore();
                        }
                    }
                });
            }
        }
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    /**
     * setLoadMoreEnable under its other name.
     */
    public void a(boolean enable) {
        setLoadMoreEnable(enable);
    }

    /**
     * autoRefresh of the library: shows the refresh indicator and runs the refresh listener, as a
     * pull does.
     */
    public void a() {
        layout.setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onfresh();
        }
    }

    public void refreshComplete() {
        layout.setRefreshing(false);
        hasMore = true;
    }

    /**
     * refreshComplete under its other name.
     */
    public void b() {
        refreshComplete();
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    /**
     * loadMoreComplete under its other name.
     */
    public void c(boolean hasMore) {
        loadMoreComplete(hasMore);
    }

    private void loadMore() {
        if (loadMoreEnable && hasMore && !loadingMore && !layout.isRefreshing() && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.loadMore();
        }
    }
}
