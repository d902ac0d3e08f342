package com.welvitro.qingkegongyu.contract;

/**
 * Complaint screen: the presenter sends the complaint text, the view closes once it is stored.
 */
public class TouSuContract {
    /**
     * A stand-alone interface, not derived from BaseContract.View.
     */
    public interface TouSuView {
        void close();
    }

    public interface TouSuPresenter {
        void onPending(String remark);
    }
}
