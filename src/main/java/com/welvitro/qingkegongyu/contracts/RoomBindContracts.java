/*
 * Declares a presenter that submits a form, a view that binds a room from a message, phone and
 * RentRoomBean.RentRoom, and a model with close and submit outcomes.
 */
package com.welvitro.qingkegongyu.contracts;

import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;

import retrofit2.Callback;

public class RoomBindContracts {

    public interface RoomBindPresenter {

        /**
         * The form goes in as an ArrayMap of String keys to String values, and the reply is parsed
         * as a NormalBean.
         */
        void submitForm(ArrayMap<String, String> formBody, Callback<NormalBean> callback);

    }

    public interface RoomBindView {

        void bindRoom(String message, String phone, RentRoomBean.RentRoom room);

    }

    public interface RoomBindModel {

        void close();

        void onSubmitSuccess();

        void onSubmitFailure();
    }
}
