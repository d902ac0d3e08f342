package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The washer list: the laundry floors near a location, the washers of one floor, and those of the
 * tenant's own building (with their floor).
 */
public class WashContract {

    public interface WashView {
        void showUseingWash(UseingWash wash);

        /**
         * Floors come as an ArrayList, while washes come as a List.
         */
        void onFloorsLoaded(ArrayList<WashFloorBean.DataBean> floors);

        void showWashes(List<WashesBean.DataBean> washes);

        /**
         * For loadAgreementWashes: the washers of the tenant's own building, shown with their
         * floor.
         */
        void showWashesWithFloor(List<WashesBean.DataBean> washes);
    }

    public interface WashPresenter {
        void loadWashes(int floorId);

        void loadFloors();

        void loadWithLocation(LocationBean location);

        void loadAgreementWashes();
    }
}
