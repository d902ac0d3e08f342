/*
 * Declares a progress interface, an empty Model marker and a success view that also accepts a
 * count.
 */
package com.welvitro.qingkegongyu.contracts;

public class ListContract {
    public interface BalanceRecordPresenter extends BaseContract.LoadingView{

    }
    public interface Model extends BaseContract.Model{

    }
    public interface CountView extends BaseContract.SuccessView{
        void setCount(int count);
    }
}
