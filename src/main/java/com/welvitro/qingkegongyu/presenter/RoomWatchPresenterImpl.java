/*
 * Books a room viewing. makeOrder packs the visitor's name and phone and the room's id into a
 * command map and hands it to the model with a callback. On a success code it stores the name in
 * preferences and tells the view; any other code shows the server's message as a short toast.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.NormalBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.contract.RoomWatchContract;
import com.welvitro.qingkegongyu.model.RoomWatchModelImpl;
import com.welvitro.qingkegongyu.tools.SPutils;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 房间看房的presenter
 */

public class RoomWatchPresenterImpl implements RoomWatchContract.Presenter {

    private Context mContext;
    private RoomWatchContract.Model roomWatchModel;
    private RoomWatchContract.View mView;

    public RoomWatchPresenterImpl(Context context, RoomWatchContract.View view) {
        mContext = context;
        mView = view;
        roomWatchModel = new RoomWatchModelImpl(mContext);
    }

    @Override
    public void makeOrder(final String name, String phone, RentRoomBean.RentRoom room) {
        // The map entries become the request parameters: "cmd" selects the server action and
        // typesid carries the room id as text, e.g. id 12 becomes "12".
        ArrayMap<String, String> dataMap = new ArrayMap<>();
        dataMap.put("cmd", "AddRoomLookByTypesid");

        dataMap.put("typesid", room.getId() + "");
        dataMap.put("name", name);
        dataMap.put("mobile", phone);

        roomWatchModel.makeOrder(dataMap, new Callback<NormalBean>() {
            @Override
            public void onResponse(Call<NormalBean> call, Response<NormalBean> response) {
                NormalBean body = response.body();
                // An unsuccessful HTTP status or an empty body falls through with no toast and no
                // view call.
                if (response.isSuccessful() && response.body() != null) {
                    // Only code 1 counts as booked, and only the name is written to preferences,
                    // not the phone number.
                    if (body.getCode() == 1) {
                        //预约成功时保存预约的名字
                        SPutils.put(mContext, "name", name);
                        mView.showWatchSuccess();
                    } else {
                        ToastUtils.showTextShortToast(mContext, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NormalBean> call, Throwable t) {

            }
        });
    }


}
