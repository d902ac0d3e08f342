/*
 * Wraps a CleanPresenterImpl built with the same context and hands each remark to it unchanged, so
 * the complaint screen only relays input one way and receives close back.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.contract.TouSuContract;
import com.welvitro.qingkegongyu.contracts.PaymentContract;

/**
 * Sends a complaint as a room service request of the complaint type.
 */
public class TouSuPresenterImpl implements TouSuContract.TouSuPresenter {
    private PaymentContract.View2 requests;

    public TouSuPresenterImpl(Context context, final TouSuContract.TouSuView view) {
        // The anonymous Lifecycle forwards only close, so that is the one signal the complaint
        // view gets from the wrapped presenter.
        requests = new CleanPresenterImpl(context, new PaymentContract.Lifecycle() {
            @Override
            public void close() {
                view.close();
            }
        });
    }

    @Override
    public void onPending(String remark) {
        requests.onPending(remark);
    }
}
