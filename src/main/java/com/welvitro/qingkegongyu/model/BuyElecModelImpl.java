/*
 * Builds the electricity-purchase requests: reading a room's meter info, fetching a meter code,
 * saving a recharge order and requesting payment parameters. Each method fills an ArrayMap with a
 * cmd value plus its fields. It then creates the ApiServices proxy from the NetUtils Retrofit
 * instance and enqueues the call, so results arrive only through the caller's callback. The calls
 * share no state apart from the stored context.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.BaseBean;
import com.welvitro.qingkegongyu.beans.ElecBean;
import com.welvitro.qingkegongyu.beans.MeterCodeBean;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.contract.BuyElecContract;
import com.welvitro.qingkegongyu.presenter.BuyElecPresenterImpl;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class BuyElecModelImpl implements BuyElecContract.Model {

    private Context mContext;

    public BuyElecModelImpl(Context ctx) {
        mContext = ctx;
    }


    @Override
    public void getMeterCode(Callback<MeterCodeBean> callback, String roomid) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "MeterRecharge");
        map.put("roomId", roomid);
        // The amount is always the fixed string "10", whatever room id is given.
        map.put("amount", "10");

        Call<MeterCodeBean> call = NetUtils.getInstance(mContext).create(ApiServices.class).getMeterCode("LockAndMeter/Ajax.ashx", map);
        call.enqueue(callback);
    }

    @Override
    public void getMeterNumber(Callback<ElecBean> callback, OrderRoomsBean roomid) {
        //api/LockAndMeter/Ajax.ashx?cmd=GetMeterInfo&RoomId=10&RoomName=测试呀

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "GetMeterInfo");
        // Both values are read from the bean, so a null roomid throws NullPointerException before
        // any request is built.
        map.put("RoomId", roomid.getRoomId());
        map.put("RoomName", roomid.getRoomName());

        Call<ElecBean> call = NetUtils.getInstance(mContext).create(ApiServices.class).getElecData("LockAndMeter/Ajax.ashx", map);
        call.enqueue(callback);
    }

    @Override
    public void saveOrder(String mount, int roomid, Callback<BaseBean> callback) {
        //api/Recharge/Recharge.ashx?cmd=SaveRecharge&RoomId=13243&amount=10

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "SaveRecharge");
        // The int id becomes text by concatenation, so 13243 is sent as "13243"; mount goes out as
        // given, next to a fixed plat value.
        map.put("RoomId", "" + roomid);
        map.put("amount", mount);
        map.put("plat","2");

        Call<BaseBean> call = NetUtils.getInstance(mContext).create(ApiServices.class).getServeOrder("Recharge/Recharge.ashx", map);
        call.enqueue(callback);
    }

    @Override
    public void getWxPayOrder(String meterBlance, String orderid, String metercode, BuyElecPresenterImpl.WxOrderCallBack myCall) {
        //api/WeiXin/WeiXin.ashx?cmd=GetPayParams&type=12&amount=88&metercode=10&rechargeid=454354&plat=2

        ArrayMap<String, String> map = new ArrayMap<>();
        // orderid is sent as rechargeid and meterBlance as amount, while type and plat are fixed
        // strings. myCall is handed straight to enqueue on a Call<ResponseBody>, so it must be a
        // Callback<ResponseBody>.
        map.put("cmd", "GetPayParams");
        map.put("type", "12");
        map.put("amount", meterBlance);
        map.put("metercode", metercode);
        map.put("rechargeid", orderid);
        map.put("plat", "2");

        Call<ResponseBody> call = NetUtils.getInstance(mContext).create(ApiServices.class).getData("WeiXin/WeiXin.ashx", map);
        call.enqueue(myCall);
    }
}
