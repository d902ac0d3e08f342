package com.welvitro.qingkegongyu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.yalantis.phoenix.PullToRefreshView;

/**
 * Pull-to-refresh and load-more state shared by BaseActivity and BaseFragment. The next page is
 * asked for when the load-more footer comes into view, unless a load is running. The code calls
 * onNoMoreData() as a load starts (its "show loading") and onRefreshFinished() as it ends.
 */
class RefreshState {

    private PullToRefreshView refreshView;
    private BaseFragment.FragmentCallback callback;
    /**
     * True while a next-page load runs, or after noMoreData(). Only stopRefresh() clears it.
     */
    private boolean loadingMore;

    void attach(PullToRefreshView view, BaseFragment.FragmentCallback callback) {
        this.refreshView = view;
        this.callback = callback;
        // The pull gesture calls refresh() directly. The view shows its own spinner, so
        // setRefreshing is not called here.
        view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    void setLoadMoreView(boolean enabled, View loadMoreView) {
        if (!enabled || loadMoreView == null) {
            return;
        }
        // This fires every time the footer is attached to the window, e.g. each time it scrolls
        // back into view. It is not registered when disabled or when there is no footer.
        loadMoreView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A page load is skipped while another runs or a pull refresh shows. A null
                // refreshView does not block it.
                if (!loadingMore && callback != null
                        && (refreshView == null || !refreshView.isRefreshing())) {
                    loadingMore = true;
                    callback.onLogin();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    void startRefresh() {
        // The spinner is turned on before the callback. A callback that finishes at once and calls
        // stopRefresh() then leaves it off.
        if (refreshView != null) {
            refreshView.setRefreshing(true);
        }
        refresh();
    }

    private void refresh() {
        if (callback != null) {
            callback.onRefresh();
        }
    }

    void stopRefresh() {
        loadingMore = false;
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    void noMoreData() {
        // This reuses the load-more flag so the footer asks for no more pages until stopRefresh().
        loadingMore = true;
    }
}
