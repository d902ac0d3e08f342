/*
 * Declares the tenant's rooms: the model loads booked rooms as a raw ResponseBody and agreed rooms
 * as AgreementId, while the view has a method only for the agreed rooms.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.AgreementId;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * The tenant's booked and agreed rooms.
 */
public class RoomOrderAndAgreesContract {
    public interface View extends BaseContract.View {
        void updataAgreedRooms(AgreementId agreementId);
    }

    public interface Presenter extends BaseContract.Presenter {
        void getAgreedRooms();

        void getOrderedRooms();
    }

    public interface Model extends BaseContract.Model {
        void getOrderedRooms(Callback<ResponseBody> callback);

        void getAgreedRooms(Callback<AgreementId> callback);
    }
}
