/*
 * Declares a room-detail presenter that loads detail and photos into typed callbacks and submits a
 * favourite into a raw one, a view acting on RentRoomBean.RentRoom items and selection, and a
 * model that shows the loaded data.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.callbacks.Finishable;
import com.welvitro.qingkegongyu.callbacks.SwitchListener;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class RoomDetailContracts {

    public interface RoomDetailPresenter {

        /**
         * As in loadRentRooms, the callback comes first, here followed by two Strings;
         * loadRoomPhotos takes one.
         */
        void loadRoomDetail(Callback<RoomDetailBean> callback, String s, String s1);

        void loadRoomPhotos(Callback<RoomDetailPhotoBean> callback, String s);

        void submitFavorite(int roomId, Callback<ResponseBody> callback);
    }

    public interface RoomDetailView {

        void removeRoom(RentRoomBean.RentRoom room);

        void bookRoom(RentRoomBean.RentRoom room);

        void clearSelection();

        void resetSelection();

    }

    /**
     * Extends SwitchListener and Finishable, so implementers also owe their members; showLoading,
     * hideLoading and isShowLoading let callers set and read the loading state.
     */
    public interface RoomDetailModel extends SwitchListener, Finishable {

        void showRoomDetail(RoomDetailBean bean);

        void showRoomPhotos(List<RoomDetailPhotoBean.DataBean> dataBeans);

        void onSubmitSuccess();

        void onSubmitFailure();

        void showLoading();

        void hideLoading();

        boolean isShowLoading();

        void setRefreshing(boolean refreshing);

    }
}
