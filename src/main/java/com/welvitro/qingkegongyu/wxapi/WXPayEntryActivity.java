package com.welvitro.qingkegongyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvitro.qingkegongyu.activities.PayFailActivity;
import com.welvitro.qingkegongyu.activities.PaySuccessActivity;
import com.welvitro.qingkegongyu.activities.my.WashesDetailActivity;
import com.welvitro.qingkegongyu.beans.PayCompleteEvent;
import com.welvitro.qingkegongyu.tools.AppManager2;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the result of a payment started by CommonTools.startWechatPay to this activity.
 * What follows depends on the stored pay_way: 10 deposit (success or failure screen), 11
 * repayment (the repayment screen closes on resume), 12 electricity and 13 laundry (the
 * settlement screen gets PayCompleteEvent).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keep the new intent as the current one, so getIntent matches what was handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay results are acted on; any other response just closes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            // Stored before the payment started; a missing key gives "" and leads to nothing but
            // finish.
            String payWay = (String) SpUtils.get(this, "pay_way", "");
            switch (payWay) {
                case "10":
                    if (paid) {
                        PaySuccessActivity.start(this);
                    } else {
                        PayFailActivity.start(this);
                    }
                    break;
                case "11":
                    // Only success is recorded; a failed or cancelled repayment leaves the flag as
                    // it was.
                    if (paid) {
                        AppManager2.getInstance().setWxPaid(true);
                    }
                    break;
                case "13":
                    // the older laundry screen reads the outcome when it resumes; the live one waits for the event
                    WashesDetailActivity.setPaySuccess(paid);
                // There is no break after 13, so a paid laundry order also posts PayCompleteEvent.
                case "12":
                    if (paid) {
                        EventBus.getDefault().post(new PayCompleteEvent());
                    }
                    break;
                default:
                    break;
            }
        }
        // Always closes, whatever the result, so this screen never stays visible.
        finish();
    }
}
