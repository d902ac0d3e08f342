/*
 * Declares the room-type detail: the model loads the description as RoomDetailBean, the photos as
 * RoomDetailPhotoBean and the floors as a raw ResponseBody, and the view shows the description and
 * the photo list.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.costomInterface.DisplayResultInterface;
import com.welvitro.qingkegongyu.costomInterface.LoginAnim;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Room type detail: its description, photos and floors; watch and order.
 */
public class RoomDescContract {
    public interface View extends BaseContract.View, LoginAnim, DisplayResultInterface {
        void updateRoomDesc(RoomDetailBean body);

        void updateRoomPhoto(List<RoomDetailPhotoBean.DataBean> data);
    }

    public interface Presenter extends BaseContract.Presenter {
        /**
         * Both click handlers receive the RentRoomBean.RentRoom they act on.
         */
        void watchClick(RentRoomBean.RentRoom roomBean);

        void orderClick(RentRoomBean.RentRoom roomBean);

        void getData();

        void getImgsData();
    }

    public interface Model extends BaseContract.Model {
        /**
         * Takes the callback first, then the id and stateForWap, both Strings; getFloors takes an
         * int id instead.
         */
        void getData(Callback<RoomDetailBean> callback, String id, String stateForWap);

        void getImgsData(Callback<RoomDetailPhotoBean> callback, String typeId);

        void getFloors(int mRoomTypeId, Callback<ResponseBody> callback);
    }
}
