/*
 * Declares a presenter that checks the app version and loads rent houses, each into a typed
 * Retrofit callback, a view that selects a position or reloads, and a Finishable model that shows
 * RentHousesBean.RentHouse items and reports hasMore and a loading flag.
 */
package com.welvitro.qingkegongyu.contracts;

import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.beans.VersionCodeBean;
import com.welvitro.qingkegongyu.callbacks.Finishable;

import java.util.List;

import retrofit2.Callback;

public class RentHouseContracts {

    public interface RentHousePresenter {

        void checkVersion(int version, Callback<VersionCodeBean> callback);

        void loadRentHouses(Callback<RentHousesBean> callback);

    }

    public interface RentHouseView {

        void selectPosition(int position);

        void reload();
    }

    public interface RentHouseModel extends Finishable {

        boolean hasMore();

        void setLoading(boolean isLoading);

        void showRentHouses(List<RentHousesBean.RentHouse> rentHouses);
    }
}
