package com.welvitro.qingkegongyu.contract;

/**
 * Banner: the model role only.
 */
public class BannerContract {
    /**
     * Only the model role exists; there is no banner view or presenter.
     */
    public interface Model extends BaseContract.Model {

    }
}
