/*
 * Lifecycle contract for wash presenters: an Activity's callbacks plus attachView, which binds the
 * screen.
 */
package com.welvitro.qingkegongyu.wash.presenters;

import android.content.Intent;

import com.welvitro.qingkegongyu.wash.views.BaseView;

public interface WashPresenter {
    void onCreate();
    void attachView(BaseView view);

    void onStart();
    void onResume();
    void onPause();

    void onNewIntent(Intent intent);

    void onStop();
    void onDestroy();
}
