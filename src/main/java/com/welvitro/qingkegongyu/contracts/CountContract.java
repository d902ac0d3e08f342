/*
 * Declares a success view that also takes a count, plus empty Model and presenter markers.
 */
package com.welvitro.qingkegongyu.contracts;

public class CountContract {
    public interface View2 extends BaseContract.SuccessView{
        void setCount(int count);
    }
    public interface RechargeListModel extends BaseContract.Model{

    }
    public interface ElectRecordPresenter{

    }
}
