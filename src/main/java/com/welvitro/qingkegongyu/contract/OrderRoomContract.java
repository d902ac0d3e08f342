/*
 * Declares the roles for reserving a room: the model loads the room detail as RoomOrderDetail and
 * returns the floors and the booking reply as raw ResponseBody, and the view shows the detail and
 * a success dialog.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.RoomOrderDetail;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Reserving a room: its detail, its floors, the booking.
 */
public class OrderRoomContract {
    public interface View extends BaseContract.View {
        void updateRoomDetail(RoomOrderDetail.DataBean dataBean);

        /**
         * The deposit and both ids arrive as Strings.
         */
        void showSuccessDialog(String deposit, String willPayId, String roomBookId);
    }

    public interface Presenter extends BaseContract.Presenter {
        void orderRoom(String name, String phone, String roomId, int payway);
    }

    public interface Model extends BaseContract.Model {
        void getFloors(int roomtypeid, Callback<ResponseBody> callback);

        void getRoomDetail(int id, Callback<RoomOrderDetail> callback);

        void orderRoom(String name, String phone, String chooseId, int paymentType, Callback<ResponseBody> callback);
    }
}
