/*
 * Loads the rooms of one house, whose houseId is fixed when the presenter is built, through a
 * RentRoomModelImpl. It caches the list in rooms and opens a room's detail screen when one is
 * selected. refresh reads view.isOn before it sends the request, and that value alone decides
 * whether setLoading is called once the reply arrives.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.activities.RoomDetailActivity;
import com.welvitro.qingkegongyu.api.RentRoomModelImpl;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.contracts.RentRoomContracts;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentRoomPresenterImpl implements RentRoomContracts.RentRoomView {
    private String houseId;
    private Context context;
    private RentRoomContracts.RentRoomModel view;
    private RentRoomContracts.RentRoomPresenter model;
    private List<RentRoomBean.RentRoom> rooms;


    public RentRoomPresenterImpl(RentRoomContracts.RentRoomModel view, Context context, String houseId) {
        this.view = view;
        this.context = context;
        this.houseId = houseId;
        model = new RentRoomModelImpl(context);
    }


    @Override
    public void selectRoom(int pos) {
        // Only negative positions are rejected here, so callers must pass a pos below the size of
        // a list that has already loaded; otherwise rooms.get throws.
        if (pos < 0) {
            return;
        }
        RentRoomBean.RentRoom rentRoom = rooms.get(pos);
        // 跳转到房间详情
        RoomDetailActivity.start2(context,rentRoom);
    }

    @Override
    public void refresh() {
        view.onNoMoreData();
        // isOn is read once before the asynchronous call and kept final for the callbacks, so a
        // change to it during the request has no effect on this result.
        final boolean keepState = view.isOn();
        model.loadRentRooms(new Callback<RentRoomBean>() {
            @Override
            public void onResponse(Call<RentRoomBean> call, Response<RentRoomBean> response) {
                view.onRefreshFinished();
                RentRoomBean result = response.body();
                // On a failed reply, loading is set to true only when keepState is false; when it
                // is true, the view keeps its current loading state.
                if (response == null || response.body() == null || result.getCode() != 1) {
                    if(!keepState) {
                        view.setLoading(true);
                    }
                    return;
                }

                rooms = result.getDataList();
                view.showRentRooms(rooms);
                // Worked cases: with isOn false, a success leaves loading alone and a failure sets
                // it to true; with isOn true, a success sets it to false and a failure leaves it
                // alone.
                if (keepState) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onFailure(Call<RentRoomBean> call, Throwable t) {
                view.onRefreshFinished();
                if(!keepState) {
                    view.setLoading(true);
                }
            }
        }, houseId);

    }
}
