package com.welvitro.qingkegongyu.contract;

/**
 * Account screen of the contract package: load and show the account.
 */
public class AccountContract {
    public interface Presenter extends BaseContract.Presenter {
        void init();

        void getData();
    }

    /**
     * An empty marker: the account model adds no methods to BaseContract.Model.
     */
    public interface Model extends BaseContract.Model {

    }
}
