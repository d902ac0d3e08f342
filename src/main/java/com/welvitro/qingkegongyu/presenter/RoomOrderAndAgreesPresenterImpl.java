/*
 * Loads the tenant's agreed rooms and ordered rooms. Agreed rooms go straight to the view, while
 * ordered rooms are parsed from raw JSON and cached through SPutils under one of two keys. A
 * single ordered room goes under "order_room_id" and a list goes under "order_room_bean". Every
 * reply clears both keys first, so after a reply at most one of them has been written with rooms.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contract.RoomOrderAndAgreesContract;
import com.welvitro.qingkegongyu.model.RoomOrderAndAgreesModelImpl;
import com.welvitro.qingkegongyu.tools.SPutils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomOrderAndAgreesPresenterImpl implements RoomOrderAndAgreesContract.Presenter {

    private RoomOrderAndAgreesContract.View mView;

    private RoomOrderAndAgreesContract.Model mModel;
    private Context mContext;

    public RoomOrderAndAgreesPresenterImpl(Context context, RoomOrderAndAgreesContract.View view) {
        this.mContext = context;
        this.mModel = new RoomOrderAndAgreesModelImpl(mContext);
        this.mView = view;
    }
    @Override
    public void getAgreedRooms() {
        mModel.getAgreedRooms(new Callback<AgreementId>() {
            @Override
            public void onResponse(Call<AgreementId> call, Response<AgreementId> response) {
                if (response.isSuccessful() && response.body() != null) {
                    AgreementId body = response.body();
                    int code = body.getCode();
                    // Only Code 1 reaches the view; other codes and failed calls leave it
                    // untouched.
                    if(code==1){
                        mView.updataAgreedRooms(body);
                    }else if(code==-1){
                        body.getMessage();
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreementId> call, Throwable t) {

            }
        });
    }

    @Override
    public void getOrderedRooms() {
        mModel.getOrderedRooms(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //获取订单房间的列表，存到本地
                //先删除所有数据
                SPutils.remove(mContext,"order_room_bean");
                SPutils.remove(mContext,"order_room_id");
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        int code = jsonObject.getInt("Code");
                        // Code 1 means Data is a JSON string holding one room. It is parsed again
                        // and stored as a single OrderRoomsBean.
                        if(code==1){
                            String data = jsonObject.getString("Data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            String roomId = jsonObject1.getString("RoomId");
                            String roomName = jsonObject1.getString("RoomName");
                            OrderRoomsBean orderRoomsBean = new OrderRoomsBean(roomId, roomName);
                            SPutils.put(mContext,"order_room_id",orderRoomsBean);
                        }else if(code==1000){
                            JSONArray json = jsonObject.getJSONArray("DataList");
                            ArrayList<OrderRoomsBean> list = new ArrayList<>();
                            for (int i = 0; i < json.length(); i++) {
                                JSONObject jsonObject1 = (JSONObject) json.get(i);
                                String roomId = jsonObject1.getString("RoomId");
                                String roomName = jsonObject1.getString("RoomName");
                                OrderRoomsBean orderRoomsBean = new OrderRoomsBean(roomId, roomName);
                                list.add(orderRoomsBean);
                            }
                            //将订单房间列表存储在本地
                            SPutils.put(mContext,"order_room_bean",list);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure both keys are written with null rather than removed, and
                // SPutils decides what a null value stores.
                SPutils.put(mContext,"order_room_bean",null);
                SPutils.put(mContext,"order_room_id",null);
            }
        });

    }
}
