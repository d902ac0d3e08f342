/*
 * Declares a room-loading presenter, a view that refreshes or selects a room, and a model that
 * shows RentRoomBean.RentRoom items.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.callbacks.Finishable;
import com.welvitro.qingkegongyu.callbacks.SwitchListener;

import java.util.List;

import retrofit2.Callback;

public class RentRoomContracts {

    public interface RentRoomPresenter {

        /**
         * The callback comes first and the String second, unlike most presenter methods in these
         * contracts.
         */
        void loadRentRooms(Callback<RentRoomBean> callback, String s);

    }

    public interface RentRoomView {

        void refresh();

        void selectRoom(int position);
    }

    public interface RentRoomModel extends SwitchListener, Finishable {

        void showRentRooms(List<RentRoomBean.RentRoom> rentRooms);

        void setLoading(boolean isLoading);

    }
}
