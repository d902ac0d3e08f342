/*
 * Declares interfaces for browsing washes by location and floor: Model loads floors for a
 * LocationBean, washes for a floor id, or all washes, Presenter takes the matching selections
 * between start and stop, and View2 renders each state.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashesBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class WashContract {
    public interface Model{
        void loadWashes(int floorId, Callback<WashesBean> callback);
        void loadFloors(LocationBean locationBean, Callback<WashFloorBean> callback);
        void loadAllWashes(Callback<WashesBean> callback);
    }

    public interface View2{
        void showLoading();
        /**
         * Floors arrive as an ArrayList while washes take any List, so callers of showFloors must
         * pass an ArrayList.
         */
        void showFloors(ArrayList<WashFloorBean.DataBean> dataBeen);
        void showWashes(List<WashesBean.DataBean> dataBeen);
        void showUsingWash(UseingWash useingWashBean);
        void hideLoading();
        void showMoreWashes(List<WashesBean.DataBean> dataBeen);
        void showEmpty();
        void showError();
    }

    public interface Presenter{
        void start();
        void selectLocation(LocationBean locationBean);
        void selectFloor(int floorId);
        void stop();
    }
}
