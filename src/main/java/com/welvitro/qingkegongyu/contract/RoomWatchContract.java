/*
 * Declares booking a viewing: the presenter takes a name, a phone and the RentRoomBean.RentRoom,
 * and the model sends a String-to-String ArrayMap and answers with NormalBean.
 */
package com.welvitro.qingkegongyu.contract;

import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;

import retrofit2.Callback;

/**
 * Booking a viewing.
 */
public class RoomWatchContract {
    public interface View extends BaseContract.View {
        void showWatchSuccess();
    }

    public interface Presenter extends BaseContract.Presenter {
        void makeOrder(String name, String phone, RentRoomBean.RentRoom room);
    }

    public interface Model extends BaseContract.Model {
        void makeOrder(ArrayMap<String, String> arrayMap, Callback<NormalBean> callBack);
    }
}
