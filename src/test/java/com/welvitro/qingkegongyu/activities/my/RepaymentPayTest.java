/*
 * Robolectric tests of paying repayment periods on RepaymentPayActivity. Before each test, the
 * RepaymentTabTest helpers log in, find the first unpaid period, open the room's schedule on the
 * main screen and reach the pay screen for that period. Setup then waits until the three pay types
 * are listed. Type 0 is WeChat, 1 the bound debit card, and 2 a card type with no bound card.
 * Payment is checked by schedule(), where a period's state goes from 0 to 1 once paid.
 */
package com.welvitro.qingkegongyu.activities.my;

import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.firstUnpaid;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.open;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.openRoom;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.payUpTo;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.schedule;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.Card.CardManageActivity;
import com.welvitro.qingkegongyu.activities.RepaymentPayActivity;
import com.welvitro.qingkegongyu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying the chosen periods by WeChat or by bank card with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentPayTest {

    /**
     * Index in the schedule of the first unpaid period; it is both the period chosen and the one
     * whose state is asserted.
     */
    private int first;
    private RepaymentPayActivity pay;
    private ListView types;

    /** The first unpaid period chosen on the repayment tab, and its pay screen with its pay types. */
    @Before
    public void choosePeriod() throws Exception {
        Tenant.logIn();
        first = firstUnpaid();
        com.welvitro.qingkegongyu.activities.MainActivity main = open(null);
        pay = payUpTo(main, openRoom(main), first);
        types = (ListView) pay.findViewById(R.id.pay_type);
        // The pay types load asynchronously, so the tests start only once all three rows exist.
        StandIn.idleUntil(() -> types.getAdapter().getCount() == 3);
    }

    private void payBy(int type) throws Exception {
        // performItemClick needs a row view, built here from the adapter with no recycled view,
        // and position and id are both the type index.
        types.performItemClick(types.getAdapter().getView(type, null, types), type, type);
        tap(pay.findViewById(R.id.repayment));
    }

    /** Types the code on the popup's keypad (after clearing it) and pays. */
    private void enter(View popup, String code) throws Exception {
        GridView keys = (GridView) popup.findViewById(R.id.gv_keybord);
        // Six presses of position 11 clear up to six digits left from an earlier attempt before
        // the new code is typed.
        for (int i = 0; i < 6; i++) keys.performItemClick(null, 11, 11);
        for (char c : code.toCharArray()) {
            // The keypad has '1'..'9' at positions 0..8 and '0' at position 10, so "407" presses
            // 3, 10, 6.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        popup.findViewById(R.id.bt_code_pay).performClick();
    }

    @Test
    public void byCardTheIssuedCodePaysThePeriodAndAWrongOneIsRefused() throws Exception {
        payBy(1); // the bound debit card
        StandIn.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = StandIn.code("SMS", "13800138000");

        // Makes a wrong code by raising the first digit by one, with 9 wrapping to 0: 482917
        // becomes 582917, and 923456 becomes 023456, so it always differs from the issued code.
        enter(popup.getContentView(), code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1));
        StandIn.idleUntil(() -> "验证码不正确，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        // The refused code leaves the period unpaid.
        assertEquals(0, schedule().get(first).getState());

        enter(popup.getContentView(), code);
        StandIn.idleUntil(pay::isFinishing);
        assertTrue(pay.isFinishing());
        assertFalse(popup.isShowing());
        assertEquals(1, schedule().get(first).getState());
    }

    @Test
    public void byWeChatThePrepayReachesTheWeChatSdkAndThePeriodStaysUnpaidUntilPaid() throws Exception {
        // The log size before paying, so only lines added by this payment are searched.
        int logged = StandIn.server().log().size();
        payBy(0);
        StandIn.idleUntil(() -> "请先安装微信才可以微信支付".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请先安装微信才可以微信支付", ShadowToast.getTextOfLatestToast());
        // Joins the new lines into one string and replaces it all with the id in the last "PREPAY
        // wx<digits> 11" match; with no match the text is left unchanged, and the next assertion
        // fails, showing it.
        String prepay = StandIn.server().log().subList(logged, StandIn.server().log().size()).toString()
                .replaceAll(".*PREPAY (wx\\d+) 11 .*", "$1");
        assertTrue(prepay, prepay.startsWith("wx"));
        assertEquals(0, schedule().get(first).getState());
        assertFalse(pay.isFinishing());

        // what WeChat would hand back, and its notice to the server
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // Order matters: the SDK response, then the server's paid notice, then the resume, after
        // which the screen must finish with the period paid.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        StandIn.server().wechatPaid(prepay);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        assertTrue(pay.isFinishing());
        assertEquals(1, schedule().get(first).getState());
    }

    @Test
    public void aCardTypeWithoutABoundCardOpensCardBinding() throws Exception {
        // Row 2's inner pay_type view is clicked directly instead of selecting the list item.
        View credit = types.getAdapter().getView(2, null, types);
        credit.findViewById(R.id.pay_type).performClick();
        Intent bind = shadowOf(pay).getNextStartedActivity();
        assertEquals(CardManageActivity.class.getName(), bind.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing bank_type extra also fails this check.
        assertEquals(4, bind.getIntExtra("bank_type", 0));
    }
}
