/*
 * Declares small shared interfaces that other contracts extend to reuse progress, result,
 * refresh-end, success and data callbacks; Model is an empty marker, and SuccessView also inherits
 * Finishable.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.callbacks.Finishable;

public class BaseContract {
    public interface LoadingView{
        void showProgress();
        void hideProgress();
    }

    public interface ContentView {
        void onResult(Object data);
        void onRefreshFinished();
        void onNoMoreData();
    }

    public interface Model {

    }

    public interface SuccessView extends Finishable{
        void onSuccess(Object data);
    }

    public interface DataView {
        void onData(Object data);
    }

    public interface LoadView{
        void showLoading();
    }
}
