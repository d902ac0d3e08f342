package com.welvitro.qingkegongyu.wash.presenters;

import android.content.Intent;

/**
 * Base of the laundry presenters: the life-cycle calls they do not need do nothing.
 * loadInitialData and init set a presenter up (onCreate); detachView tears it down (onDestroy).
 */
public abstract class BasePresenter implements WashPresenter {

    /**
     * loadInitialData and init do the same thing: both only run onCreate, which each presenter
     * supplies.
     */
    public void loadInitialData() {
        onCreate();
    }

    public void init() {
        onCreate();
    }

    public void detachView() {
        onDestroy();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
