package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.activities.OrderRoomActivity;
import com.welvitro.qingkegongyu.activities.WatchRoomActivity;
import com.welvitro.qingkegongyu.beans.FloorBean;
import com.welvitro.qingkegongyu.beans.RentRoomBean;
import com.welvitro.qingkegongyu.beans.RoomDetailBean;
import com.welvitro.qingkegongyu.beans.RoomDetailPhotoBean;
import com.welvitro.qingkegongyu.contract.RoomDescContract;
import com.welvitro.qingkegongyu.model.RoomDescModelImpl;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.Logs;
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

/**
 * handle with the operation  from the activity such as "watchClick" ,"orderClick","itemClick" etc.
 *
 */
public class RoomDescPresenterImpl implements RoomDescContract.Presenter {
    /**
     * Presenter for room detail: watch, order, detail and photos for room id. stateForWap is
     * passed through to the model.
     */
    private static final String TAG = "RoomDescPresenterImpl";
    private RoomDescContract.View mView;
    private RoomDescContract.Model mModel;
    private Context mContext;
    private String id;
    private String stateForWap;
    private RoomDetailBean body;

    public RoomDescPresenterImpl(RoomDescContract.View view, Context context, String id, String stateForWap) {
        mView = view;
        mContext = context;
        this.id = id;
        this.stateForWap = stateForWap;
        mModel = new RoomDescModelImpl(mContext);
    }


    @Override
    public void watchClick(RentRoomBean.RentRoom roomBean) {
        // Both watch and order require a valid token. Otherwise the user is sent to login.
        if (CommonTools.isTokenExpired(mContext)) {
            //if not login ,then skip to login
            LoginActivity.skipToActivity(mContext);
            return;
        }
        WatchRoomActivity.skipToActivity(mContext, roomBean);
    }

    @Override
    public void orderClick(final RentRoomBean.RentRoom roomBean) {
        if (CommonTools.isTokenExpired(mContext)) {
            //if not login ,then skip to login
            LoginActivity.skipToActivity(mContext);
            return;
        }
        mModel.getFloors(roomBean.getId(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        String message = jsonObject.getString("Message");
                        int code = jsonObject.getInt("Code");
                        if (code == 1) {
                            JSONObject data = jsonObject.getJSONObject("Data");
                            // Data maps each floor name to an array of {RNo, id} rooms. Floors are
                            // added in the key order JSONObject returns, which is not guaranteed
                            // to match the server order.
                            Iterator<String> keys = data.keys();
                            ArrayList<FloorBean> floorList = new ArrayList<FloorBean>();
                            while (keys.hasNext()) {
                                String nextKey = keys.next();
                                Logs.d(TAG, "onResponse: nextKsy=" + nextKey);
                                FloorBean mFloorBean = new FloorBean(nextKey);
                                JSONArray jsonArray = data.getJSONArray(nextKey);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject o = (JSONObject) jsonArray.get(i);
                                    // These casts require RNo and id to be JSON strings. A numeric
                                    // value throws ClassCastException, which is not caught here.
                                    String rNo = (String) o.get("RNo");
                                    String id = (String) o.get("id");
                                    Logs.d(TAG, "onResponse: rno" + rNo + "-id-" + id);
                                    // This inner-class instance is bound to the floor it belongs
                                    // to.
                                    FloorBean.RoomBean roomBean1 = mFloorBean.new RoomBean(id, rNo);
                                    mFloorBean.addRoomBean(roomBean1);
                                }
                                floorList.add(mFloorBean);
                            }
                            OrderRoomActivity.skipOrderRoomActivity(mContext, roomBean, floorList);
                        } else {
                            ToastUtils.showTextShortToast(mContext, message);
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

            }
        });

    }

    @Override
    public void getData() {
        mView.startLoginAnim();
        final boolean isDisplay = mView.isDisplay();
        mModel.getData(new Callback<RoomDetailBean>() {

            @Override
            public void onResponse(Call<RoomDetailBean> call, Response<RoomDetailBean> response) {
                mView.stopLoginAnim();
                // body is stored on the presenter even when the call was unsuccessful.
                body = response.body();
                if (response.isSuccessful() && response.body() != null) {
                    if (body.getCode() == 1) {
                        mView.updateRoomDesc(body);
                        if (isDisplay) {
                            mView.setDisplay(false);
                        }
                    } else {
                        String msg = body.getMessage();
                        ToastUtils.showTextShortToast(mContext, msg);
                        // Both the error branch and failure call setDisplay(false) only when the
                        // flag was false. That leaves the flag unchanged, unlike the other
                        // presenters, which set it to true on error.
                        if (!isDisplay) {
                            mView.setDisplay(false);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<RoomDetailBean> call, Throwable t) {
                mView.stopLoginAnim();
                if (!isDisplay) {
                    mView.setDisplay(false);
                }
            }
        }, id, stateForWap);
    }

    @Override
    public void getImgsData() {
        mModel.getImgsData(new Callback<RoomDetailPhotoBean>() {
            @Override
            public void onResponse(Call<RoomDetailPhotoBean> call, Response<RoomDetailPhotoBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RoomDetailPhotoBean body = response.body();
                    List<RoomDetailPhotoBean.DataBean> data = body.getData();
                    // An empty or null photo list leaves the current photos in place.
                    if (data != null && data.size() > 0) {
                        mView.updateRoomPhoto(data);
                    }
                }
            }

            @Override
            public void onFailure(Call<RoomDetailPhotoBean> call, Throwable t) {

            }
        }, id);
    }
}
