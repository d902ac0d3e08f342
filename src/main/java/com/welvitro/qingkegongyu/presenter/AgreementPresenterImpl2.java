/*
 * Runs two separate requests through the AgreementModelImpl created in the constructor. accept()
 * loads agreement info and shows it when its code is 1. It also stores the reply object in SpUtils
 * under "agree_ment_room". decline() calls signAgreement and parses the raw JSON reply by hand.
 * Code 1 carries one room in Data, and code 1000 carries a list in DataList. The result refills
 * the "order_room_id" or "order_room_bean" cache entry. MeterInfoLoader parses its reply the same
 * way and writes the same keys.
 */
package com.welvitro.qingkegongyu.presenter;

import android.content.Context;

import com.welvitro.qingkegongyu.api.AgreementModelImpl;
import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contracts.AgreementSignContracts;
import com.welvitro.qingkegongyu.tools.SpUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreementPresenterImpl2 implements AgreementSignContracts.AgreementSignView {

    private AgreementSignContracts.AgreementSignModel view;
    private AgreementSignContracts.AgreementSignPresenter model;
    private Context context;

    public AgreementPresenterImpl2(Context context, AgreementSignContracts.AgreementSignModel view) {
        this.context = context;
        this.model = new AgreementModelImpl(this.context);
        this.view = view;
    }

    @Override
    public void accept() {
        model.loadAgreementInfo(new Callback<AgreementId>() {
            @Override
            public void onResponse(Call<AgreementId> call, Response<AgreementId> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        AgreementId agreement = response.body();
                        // Only code 1 updates the view. Any other code, -1 included, leaves the
                        // view as it was.
                        switch (agreement.getCode()) {
                            case 1:
                                view.showAgreementText(agreement);
                                break;
                            case -1:
                                String message = agreement.getMessage();
                                break;
                        }
                        // This runs for every non-null body, including failure codes. The cached
                        // agreement is therefore the last reply received, not the last one that
                        // was shown.
                        SpUtils.put(context, "agree_ment_room", agreement);
                    }
                }
            }

            // A network failure leaves both the view and the cached agreement unchanged.
            @Override
            public void onFailure(Call<AgreementId> call, Throwable t) {
            }
        });
    }

    @Override
    public void decline() {
        model.signAgreement(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both cached room entries are removed on every reply before parsing. If parsing
                // fails, or the code is neither 1 nor 1000, both stay removed.
                SpUtils.remove(context, "order_room_bean");
                SpUtils.remove(context, "order_room_id");
                try {
                    if (response.isSuccessful()) {
                        if (null != response.body()) {
                            // string() reads the whole body. It can throw IOException, which the
                            // catch below logs.
                            String body = response.body().string();
                            JSONObject data = new JSONObject(body);
                            String roomId;
                            String roomName;
                            OrderRoomsBean roomsBean = null;
                            int code = data.getInt("Code");
                            switch (code) {
                                case 1:    // 单个房间
                                    // Data is read as text and parsed again into an object that
                                    // must have RoomId and RoomName. The single room is stored
                                    // under order_room_id.
                                    String roomIdSingle = data.getString("Data");
                                    JSONObject jsonObject = new JSONObject(roomIdSingle);
                                    roomId = jsonObject.getString("RoomId");
                                    roomName = jsonObject.getString("RoomName");
                                    roomsBean = new OrderRoomsBean(roomId, roomName);
                                    SpUtils.put(context, "order_room_id", roomsBean);
                                    break;
                                case 1000:      // 多个房间
                                    // An empty DataList stores an empty list. Each element must be
                                    // an object with RoomId and RoomName.
                                    JSONArray roomsArray = data.getJSONArray("DataList");
                                    ArrayList<OrderRoomsBean> roomsSet = new ArrayList<>();
                                    for (int i = 0; i < roomsArray.length(); i++) {
                                        JSONObject room = (JSONObject) roomsArray.get(i);
                                        roomId = room.getString("RoomId");
                                        roomName = room.getString("RoomName");
                                        roomsBean = new OrderRoomsBean(roomId, roomName);
                                        roomsSet.add(roomsBean);
                                    }
                                    SpUtils.put(context, "order_room_bean", roomsSet);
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
                // On a network failure, both keys are written with null rather than removed with
                // SpUtils.remove as in onResponse.
                SpUtils.put(context, "order_room_bean", null);
                SpUtils.put(context, "order_room_id", null);
            }
        });
    }
}
