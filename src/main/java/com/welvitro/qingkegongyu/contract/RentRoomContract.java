/*
 * Declares the room-types model: getDate takes the callback first and then the building id fid as
 * a String.
 */
package com.welvitro.qingkegongyu.contract;

import com.welvitro.qingkegongyu.beans.RentRoomBean;

import retrofit2.Callback;

/**
 * Room types of a building.
 */
public class RentRoomContract {
    public interface Model extends BaseContract.Model {
        void getDate(Callback<RentRoomBean> callback, String fid);
    }
}
