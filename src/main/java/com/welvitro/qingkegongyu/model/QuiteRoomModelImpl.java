/*
 * Submits a move-out request and loads the rental agreements. quiteRoom turns the chosen reason
 * text into a numeric code, then posts it with the agreement id, remark and date to
 * RoomBack/RoomBack.ashx. getRoomAgreeMent fetches agreements parsed into AgreementId. Both calls
 * are enqueued asynchronously.
 */
package com.welvitro.qingkegongyu.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contract.QuiteRoomContract;
import com.welvitro.qingkegongyu.tools.ApiServices;
import com.welvitro.qingkegongyu.tools.NetUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class QuiteRoomModelImpl implements QuiteRoomContract.Model {
    private Context mContext;

    public QuiteRoomModelImpl(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void quiteRoom(int agreementId, String date, String reason, String remark, Callback<ResponseBody> callBack) {
        // The reason text must match one of the case labels exactly, and any other text keeps the
        // code 0. A null reason makes the string switch throw NullPointerException. For example,
        // "费用太高" maps to 5 and is sent as backreason "5".
        int resonCode = 0;
        switch (reason) {
            case "个人原因":
                resonCode = 1;
                break;
            case "房间光线不好":
                resonCode = 2;
                break;
            case "工作变动":
                resonCode = 3;
                break;
            case "隔音效果不好":
                resonCode = 4;
                break;
            case "费用太高":
                resonCode = 5;
                break;
            case "合同到期自动生成":
                resonCode = 88;
                break;
            case "逾期自动清退":
                resonCode = 99;
                break;
            default:
                break;
        }

        /**
         * cmd : Save
         * agreementid : 租房协议id
         * backreason : 原因代码
         * backremark : 备注
         * btime : 申请退租时间
         */
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cmd", "Save");
        // remark and date are sent unchanged, so the date format is whatever the caller supplies.
        map.put("agreementid", "" + agreementId);
        map.put("backreason", "" + resonCode);
        map.put("backremark", remark);
        map.put("btime", date);
        Call<ResponseBody> call = NetUtils.getInstance(mContext).create(ApiServices.class).getDataByPost("RoomBack/RoomBack.ashx", map);
        call.enqueue(callBack);

    }

    @Override
    public void getRoomAgreeMent(Callback<AgreementId> callback) {
        Call<AgreementId> call = NetUtils.getInstance(mContext).create(ApiServices.class).getAggreId("RoomAgreement/RoomAgreement.ashx", "GetRoomAgreements");
        call.enqueue(callback);
    }
}
