/*
 * Handles room check-out. submitOrder turns the chosen reason label into a numeric reason code and
 * posts the check-out with the agreement id, time and remark. loadAgreement fetches the agreements
 * with the GetRoomAgreements command. Both hand the reply to the caller's callback.
 */
package com.welvitro.qingkegongyu.api;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.welvitro.qingkegongyu.beans.AgreementId;
import com.welvitro.qingkegongyu.contracts.AgreementContracts.AgreementPresenter;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.RetrofitClient;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 退房服务器访问接口
 */
public class RoomBackModelImpl implements AgreementPresenter {
    private Context context;

    public RoomBackModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void submitOrder(int id, String time, String reason, String remark, Callback<ResponseBody> callback) {
        // Stays 0 when the label matches no case, so an unknown label is still sent, as "0".
        // reason must not be null, because a switch on a null String throws NullPointerException.
        int reason1 = 0;
        // Labels must match the exact Chinese text. The codes do not follow label order; for
        // example, 工作变动 maps to 3 and 房间光线不好 maps to 2.
        switch (reason) {
            case "个人原因":
                reason1 = 1;
                break;
            case "工作变动":
                reason1 = 3;
                break;
            case "房间光线不好":
                reason1 = 2;
                break;
            case "费用太高":
                reason1 = 5;
                break;
            case "隔音效果不好":
                reason1 = 4;
                break;
            case "逾期自动清退":
                reason1 = 99;
                break;
            case "合同到期自动生成":
                reason1 = 88;
                break;
        }
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("cmd", "Save");
        parameters.put("agreementid", "" + id);
        parameters.put("backreason", "" + reason1);
        parameters.put("backremark", remark);
        parameters.put("btime", time);

        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .submitBody("RoomBack/RoomBack.ashx", parameters)
                .enqueue(callback);
    }

    @Override
    public void loadAgreement(Callback<AgreementId> callback) {
        // This is the same request the agreement model classes send, parsed into AgreementId.
        RetrofitClient.getRetrofit(context).create(ApiService.class)
                .requestAgreementId("RoomAgreement/RoomAgreement.ashx", "GetRoomAgreements")
                .enqueue(callback);
    }
}
