package com.welvitro.qingkegongyu.contract;

/**
 * The running-wash screen: it closes once the wash is stopped.
 */
public class UseingWashContract {

    /**
     * Not derived from BaseContract.View.
     */
    public interface UseingWashView {
        void close();
    }
}
