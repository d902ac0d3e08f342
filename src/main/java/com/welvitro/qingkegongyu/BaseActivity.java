package com.welvitro.qingkegongyu;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.welvitro.qingkegongyu.editViews.LoadingDialog;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * Base of the app's screens: the pull-to-refresh view and the load-more footer of list screens,
 * and a loading dialog.
 * A screen that uses them implements BaseFragment.FragmentCallback: onRefresh reloads, onLogin
 * loads the next page.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * getClass() runs on the concrete screen, so this holds the subclass's name, not
     * "BaseActivity".
     */
    public final String simpleName = getClass().getSimpleName();
    public PullToRefreshView refreshView;
    private final RefreshState refreshState = new RefreshState();
    private LoadingDialog loadingDialog;

    public void initRefreshView(int id) {
        refreshView = (PullToRefreshView) findViewById(id);
        // A screen that calls this must implement BaseFragment.FragmentCallback, or the cast
        // throws ClassCastException.
        refreshState.attach(refreshView, (BaseFragment.FragmentCallback) this);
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
     * Same effect as stopRefresh(): it ends a next-page load and stops the spinner.
     */
    public void onRefreshFinished() {
        refreshState.stopRefresh();
    }

    public void onNoMoreData() {
        refreshState.noMoreData();
    }

    public void showLoading() {
        // The dialog is made on first use and then reused. dismissLoading() before any
        // showLoading() does nothing.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismissLoading();
    }

    public void onSubmitSuccess() {
    }

    public void onSubmitFailure() {
    }

    /**
     * A list row tagged with a phone number: opens the dialer on it.
     */
    public void handleTag(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
