/*
 * Declares the roles for buying electricity: the presenter takes the amount as a String and
 * reloads the data, the view shows an ElecBean, and the model looks up the meter code and number,
 * saves the order and asks for a WeChat pay order.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.BaseBean;
import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.costomInterface.LoginAnim;
import com.welvitro.qingkegongyu.presenter.BuyElecPresenterImpl;

import retrofit2.Callback;

/**
 * Buying electricity: meter, order, WeChat order.
 */
public class BuyElecContract {
    public interface View extends BaseContract.View, LoginAnim {
        void updateView(ElecBean elecBean);
    }

    public interface Presenter extends BaseContract.Presenter {
        void buyElec(String amount);

        void getData();
    }

    public interface Model extends BaseContract.Model {
        void getMeterCode(Callback<MeterCodeBean> callback, String roomid);

        void getMeterNumber(Callback<ElecBean> callback, OrderRoomsBean roomid);

        void saveOrder(String mount, int roomid, Callback<BaseBean> callback);

        /**
         * Reports through BuyElecPresenterImpl.WxOrderCallBack, a presenter type, rather than
         * through a Retrofit Callback like the other model methods.
         */
        void getWxPayOrder(String meterBlance, String orderid, String metercode, BuyElecPresenterImpl.WxOrderCallBack myCall);
    }
}
