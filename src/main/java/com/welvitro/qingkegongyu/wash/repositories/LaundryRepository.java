/*
 * Maps each laundry operation to a WashService call, always posting to the same handler path and
 * choosing the server command through cmd. The service comes from the shared RetrofitClient, so
 * the Context given here only matters if this call is the first to create that client.
 */
package com.welvitro.qingkegongyu.wash.repositories;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.beans.UseingWash;
import com.welvitro.qingkegongyu.beans.WashDetailBean;
import com.welvitro.qingkegongyu.beans.WashFloorBean;
import com.welvitro.qingkegongyu.beans.WashTypes;
import com.welvitro.qingkegongyu.beans.WashesBean;
import com.welvitro.qingkegongyu.wash.RetrofitClient;
import com.welvitro.qingkegongyu.wash.WashService;

import rx.Observable;

public class LaundryRepository {

    private WashService service;

    public LaundryRepository(Context context) {
        // Resolved once per repository; each returned Observable sends its request only when it is
        // subscribed to.
        service = RetrofitClient.getInstance(context).createService();
    }

    public Observable<UseingWash> loadUseingWash() {
        return service.getUseingWash("Laundry/Laundry.ashx", "getLaundryByUserId");
    }

    public Observable<WashTypes> loadWashTypes(int gId) {
        return service.getWashTypes("Laundry/Laundry.ashx", "GetFeesList", gId);
    }

    public Observable<WashFloorBean> loadWashFloors(LocationBean bean) {
        // Sends cmd, city name and coordinates as query parameters, and the + "" turns each
        // coordinate into its string form.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "GetFloorList");
        map.put("cityname", bean.getLocalcity());
        map.put("lat", bean.getLati() + "");
        map.put("lng", bean.getLon() + "");
        return service.getWashFloors("Laundry/Laundry.ashx", map);
    }

    public Observable<WashesBean> loadWashes(int floorId) {
        return service.getWashesByFloor("Laundry/Laundry.ashx", "GetAllbyFloor", floorId);
    }

    public Observable<WashDetailBean> loadWashDetail(int id) {
        return service.getWashDetail("Laundry/Laundry.ashx", "GetLaundryById", id);
    }

    /** The washers of the tenant's own building, found by his agreement. */
    public Observable<WashesBean> loadAgreementWashes() {
        return service.getWashes("Laundry/Laundry.ashx", "GetAllbyAgreement");
    }


}
