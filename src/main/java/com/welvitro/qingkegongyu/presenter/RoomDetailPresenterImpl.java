/*
 * Drives a room detail screen for one room id and type fixed at construction, using a
 * RoomModelImpl for its requests. clearSelection loads the details and resetSelection loads the
 * photos, and each passes its result to the view. bookRoom and removeRoom both send the user to
 * LoginActivity when CommonTools reports an expired token. bookRoom otherwise opens
 * WatchRoomActivity without a request. removeRoom sends the room id through submitFavorite. On
 * code 1 it builds a floor-by-floor room list from the reply and opens OrderRoomActivity with it.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.activities.OrderRoomActivity;
import com.welvitro.qingkegongyu.activities.WatchRoomActivity;
import com.welvitro.qingkegongyu.beans.FloorBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.contracts.RoomDetailContracts;
import com.welvitro.qingkegongyu.api.RoomModelImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomDetailPresenterImpl implements RoomDetailContracts.RoomDetailView {

    private RoomDetailContracts.RoomDetailModel view;
    private RoomDetailContracts.RoomDetailPresenter model;
    /**
     * Replaced by every detail response body, which may be null. It is only read inside that
     * callback.
     */
    private RoomDetailBean roomDetail;
    private Context context;
    /**
     * roomId and roomType go unchanged to every detail load, and roomId alone goes to the photo
     * load.
     */
    private String roomId;
    private String roomType;

    public RoomDetailPresenterImpl(RoomDetailContracts.RoomDetailModel view, Context context, String id, String type) {
        this.view = view;
        this.context = context;
        roomId = id;
        roomType = type;
        this.model = new RoomModelImpl(this.context);
    }

    @Override
    public void bookRoom(RentRoomBean.RentRoom bean) {
        // No request is made here; the token check only decides which screen opens.
        if (CommonTools.isTokenExpired(context))
            LoginActivity.start(context);
        else
            WatchRoomActivity.start(context, bean);
    }

    @Override
    public void removeRoom(final RentRoomBean.RentRoom bean) {
        // Every path below pairs this with onSubmitFailure: the expired-token branch, any reply,
        // and a network failure.
        view.onSubmitSuccess();
        // With an expired token no request is sent, so onSubmitFailure is called here directly.
        if (CommonTools.isTokenExpired(context)) {
            view.onSubmitFailure();
            LoginActivity.start(context);
        } else {
            model.submitFavorite(bean.getId(), new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Called before parsing, so the view leaves its submitting state even if the
                    // body cannot be read.
                    view.onSubmitFailure();
                    try {
                        if (response.isSuccessful()) {
                            if (null != response.body()) {
                                String body = response.body().string();
                                JSONObject result = new JSONObject(body);
                                String message = result.getString("Message");
                                // Message is read before Code. A reply without Message throws
                                // JSONException and shows nothing, even when Code is 1.
                                switch (result.getInt("Code")) {
                                    case 1:
                                        JSONObject data = result.getJSONObject("Data");
                                        // Each key of Data is a floor name whose value is an array
                                        // of rooms. For example, {"3F":[{"id":"12","RNo":"301"}]}
                                        // yields one FloorBean "3F" holding RoomBean("12", "301").
                                        // Floor order follows keys().
                                        Iterator<String> iterator = data.keys();
                                        ArrayList<FloorBean> floorList = new ArrayList<>();
                                        FloorBean floorBean;
                                        while (iterator.hasNext()) {
                                            String floorName = iterator.next();
                                            floorBean = new FloorBean(floorName);
                                            JSONArray roomArray = data.getJSONArray(floorName);
                                            for (int i = 0; i < roomArray.length(); i++) {
                                                JSONObject obj = (JSONObject) roomArray.get(i);
                                                // The casts need RNo and id to be JSON strings; a
                                                // numeric value fails the cast.
                                                String roomNo = (String) obj.get("RNo");
                                                String id = (String) obj.get("id");
                                                // RoomBean is an inner class, so each instance is
                                                // created through its enclosing FloorBean.
                                                floorBean.addRoomBean(floorBean.new RoomBean(id, roomNo));
                                            }
                                            floorList.add(floorBean);
                                        }
                                        OrderRoomActivity.start(context, bean, floorList);
                                        break;
                                    default:
                                        ToastUtils.showMessage(context, message);
                                        break;
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    view.onSubmitFailure();
                }
            });
        }
    }

    @Override
    public void clearSelection() {
        view.showLoading();
        // showLoading is read once, right after view.showLoading(), and decides in the callbacks
        // whether setRefreshing(false) runs. On code 1 it runs only when showLoading is true. On
        // other codes and on failure it runs only when showLoading is false.
        final boolean showLoading = view.isShowLoading();
        model.loadRoomDetail(new Callback<RoomDetailBean>() {
            @Override
            public void onResponse(Call<RoomDetailBean> call, Response<RoomDetailBean> response) {
                view.hideLoading();
                // This is assigned before the status is checked, so an error or empty reply can
                // leave roomDetail null.
                roomDetail = response.body();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        switch (roomDetail.getCode()) {
                            case 1:
                                view.showRoomDetail(roomDetail);
                                if (showLoading) {
                                    view.setRefreshing(false);
                                }
                                break;
                            default:
                                ToastUtils.showMessage(context, roomDetail.getMessage());
                                if (!showLoading) view.setRefreshing(false);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RoomDetailBean> call, Throwable t) {
                view.hideLoading();
                if (!showLoading) view.setRefreshing(false);
            }
        }, roomId, roomType);
    }

    @Override
    public void resetSelection() {
        model.loadRoomPhotos(new Callback<RoomDetailPhotoBean>() {
            @Override
            public void onResponse(Call<RoomDetailPhotoBean> call, Response<RoomDetailPhotoBean> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        List<RoomDetailPhotoBean.DataBean> dataList = response.body().getData();
                        // A null or empty photo list leaves the view unchanged, as does a failed
                        // request.
                        if (null != dataList && dataList.size() > 0)
                            view.showRoomPhotos(dataList);
                    }
                }
            }

            @Override
            public void onFailure(Call<RoomDetailPhotoBean> call, Throwable t) {}
        }, roomId);
    }
}
