/*
 * Checks under Robolectric that a payment response with ERR_COMM, after pay_way is stored as "10",
 * makes WXPayEntryActivity open PayFailActivity and finish itself.
 */
package com.welvitro.qingkegongyu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welvitro.qingkegongyu.activities.PayFailActivity;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void aFailedDepositPaymentOpensThePayFailScreen() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Stored before onResp so the value is already saved when the response is handled.
        SpUtils.put(entry, "pay_way", "10");
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_COMM;
        entry.onResp(resp);
        // The shadow records each started intent, so this one comes from onResp.
        assertEquals(PayFailActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }
}
