/*
 * Two payment calls that return a raw ResponseBody to the caller's Callback, so reading the result
 * happens in that callback. chechWillId sends CheckPay with an order id to the Pay handler.
 * getPrepareId asks the WeiXin handler for GetPayParams using a room booking id and a will-pay id.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.contract.OrderRoomPayContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class WxPayModel implements OrderRoomPayContract.Model {
    Context mContext;

    public WxPayModel(Context context) {
        mContext = context;
    }

    @Override
    public void chechWillId(String orderId, Callback<ResponseBody> callback) {
        final ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        final ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "CheckPay");
        map.put("id", orderId);
        // CheckPay travels through the map overload of getData.
        final Call<ResponseBody> call = mApiServices.getData("Pay/Pay.ashx", map);
        call.enqueue(callback);
    }

    @Override
    public void getPrepareId(String willId, String roomBookId, Callback<ResponseBody> callback) {
        final ApiServices mApiServices = NetUtils.getInstance(mContext).create(ApiServices.class);
        final ArrayMap<String, String> params = new ArrayMap<>();
        // Unlike RepaymentModelImpl.getWXOrder, which POSTs payrecordid, periods and amount, this
        // sends roombookid and willpayid through getData.
        params.put("cmd", "GetPayParams");
        //此处传订单信息的RoomBookId
        params.put("roombookid", roomBookId);
        // willId is concatenated onto "", so a null is sent as "null". roomBookId above is put as
        // given.
        params.put("willpayid", "" + willId);
        params.put("type", "10");
        params.put("plat", "2");
        final Call<ResponseBody> wxCall = mApiServices.getData("WeiXin/WeiXin.ashx", params);
        wxCall.enqueue(callback);
    }
}
