package com.welvitro.qingkegongyu;

import android.support.v4.app.Fragment;
import android.view.View;

import com.yalantis.phoenix.PullToRefreshView;

/**
 * Base of the app's fragments, with the same pull-to-refresh and load-more members as
 * BaseActivity.
 */
public class BaseFragment extends Fragment {

    public PullToRefreshView refreshView;
    private final RefreshState refreshState = new RefreshState();

    /**
     * Implemented by list screens: onRefresh reloads from the start, onLogin loads the next page.
     */
    public interface FragmentCallback {
        void onLogin();

        void onRefresh();
    }

    /**
     * The callback is passed in rather than cast from this, so the fragment itself need not
     * implement FragmentCallback.
     */
    public void initRefreshView(View root, int id, FragmentCallback callback) {
        refreshView = (PullToRefreshView) root.findViewById(id);
        refreshState.attach(refreshView, callback);
    }

    public void initLoginAnimation(boolean enabled, View loadMoreView) {
        refreshState.setLoadMoreView(enabled, loadMoreView);
    }

    public void startRefresh() {
        refreshState.startRefresh();
    }

    public void stopRefresh() {
        refreshState.stopRefresh();
    }

    /**
     * Same effect as stopRefresh().
     */
    public void onRefreshFinished() {
        refreshState.stopRefresh();
    }

    /**
     * No further next-page loads run until stopRefresh() or onRefreshFinished().
     */
    public void onNoMoreData() {
        refreshState.noMoreData();
    }
}
