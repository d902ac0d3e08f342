/*
 * Covers buying electricity for the tenant's room. BuyElectActivity shows the meter, an amount
 * submitted there opens SettlementActivity, and paying by balance or by WeChat changes the meter
 * and balance that Tenant reads. Tenant.logInWithRoom runs before each test. The helpers chain:
 * buyElect builds the buy screen and waits for its meter amount, settle types an amount and builds
 * the settlement screen from the intent the buy screen started, and payByBalance selects balance
 * and types the password on the popup keypad. Tests read meter and balance before paying and
 * compare them afterwards within 0.001.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.editViews.PasswordPopupWindow;
import com.welvitro.qingkegongyu.tools.SpUtils;
import com.welvitro.qingkegongyu.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ElectricityTest {

    @Before
    public void logIn() throws Exception {
        Tenant.logInWithRoom();
    }

    /** Lets the click debouncing end for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opened as ServeActivity's electricity tile opens it (no extras), showing the chosen room's meter. */
    private static BuyElectActivity buyElect() throws Exception {
        // A null intent builds the activity with no extras.
        return buyElect(null);
    }

    private static BuyElectActivity buyElect(Intent intent) throws Exception {
        BuyElectActivity buy = Robolectric.buildActivity(BuyElectActivity.class, intent).setup().get();
        // A non-empty money label marks that the meter answer has arrived.
        StandIn.idleUntil(() -> text(buy, R.id.tv_money).length() > 0);
        return buy;
    }

    /** Amount typed and submitted: the settlement it opens, with its coupon row loaded. */
    private static SettlementActivity settle(String amount) throws Exception {
        return settle(buyElect(), amount);
    }

    private static SettlementActivity settle(BuyElectActivity buy, String amount) throws Exception {
        ((EditText) buy.findViewById(R.id.et_elec)).setText(amount);
        buy.findViewById(R.id.btn_submit).performClick();
        // Robolectric records the started intent without opening the screen, so SettlementActivity
        // is built here from that intent.
        Intent intent = shadowOf(buy).getNextStartedActivity();
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
        // Tests parse this label as the amount actually charged.
        StandIn.idleUntil(() -> text(settle, R.id.money).length() > 0);
        return settle;
    }

    /** Pay by balance: the password typed on the popup's keypad and submitted. */
    private static void payByBalance(SettlementActivity settle, String password) throws Exception {
        settle.findViewById(R.id.yue).performClick();
        // Idling lets the selection click be handled before pay is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settle.findViewById(R.id.pay).performClick();
        // paymentPopup is a field read by reflection rather than through the activity's API.
        PasswordPopupWindow popup = ReflectionHelpers.getField(settle, "paymentPopup");
        assertTrue(popup.isShowing());
        GridView keys = (GridView) popup.getContentView().findViewById(R.id.gv_keybord);
        for (char c : password.toCharArray()) {
            // Digits 1–9 sit at keypad positions 0–8 and 0 sits at position 10, so '5' maps to 4
            // and '0' maps to 10.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
        popup.getContentView().findViewById(R.id.btn_pop_submit).performClick();
    }

    @Test
    public void meterBalanceOfTheChosenRoomShown() throws Exception {
        BuyElectActivity buy = buyElect();
        assertEquals("望京店 A501", text(buy, R.id.tv_code));
        assertEquals("￥" + Tenant.meter(), text(buy, R.id.tv_money));
    }

    @Test
    public void buyingByBalanceRaisesTheMeterLowersTheAccountAndIsListed() throws Exception {
        double meter = Tenant.meter();
        double balance = Tenant.balance();
        SettlementActivity settle = settle("50");
        // The charge is read from the screen rather than taken as 50, and the balance check uses
        // it.
        double paid = Double.parseDouble(text(settle, R.id.money));
        payByBalance(settle, Tenant.PAY_PASSWORD);
        StandIn.idleUntil(settle::isFinishing);

        assertEquals(meter + 50, Tenant.meter(), 0.001);
        assertEquals(balance - paid, Tenant.balance(), 0.001);
        Intent records = shadowOf(settle).getNextStartedActivity();
        // The records screen is started for room 1103. Its first row has to show the paid amount
        // with a plus sign and two decimals, so 50 shows as "+ 50.00".
        assertEquals("1103", records.getStringExtra("roomId"));
        ElectRecordActivity list = Robolectric.buildActivity(ElectRecordActivity.class, records).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> rows.getChildCount() > 0);
        assertEquals("+ " + String.format("%.2f", paid), ((TextView) rows.getChildAt(0).findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void aCouponFromMyCouponsIsTakenOffWhatTheBalancePays() throws Exception {
        double meter = Tenant.meter();
        double balance = Tenant.balance();
        // as 我的券 opens it for the stored room: 电费券 407, 10 off from 50
        Intent coupon = new Intent(RuntimeEnvironment.getApplication(), BuyElectActivity.class)
                .putExtra("money", 10).putExtra("getId", 407).putExtra("mini", 50);
        // A coupon worth 10 with a minimum of 50 applies to an amount of 50. The settlement shows
        // 40.00, the meter still rises by 50 and the balance falls by only 40.
        SettlementActivity settle = settle(buyElect(coupon), "50");
        assertEquals("40.00", text(settle, R.id.money));
        payByBalance(settle, Tenant.PAY_PASSWORD);
        StandIn.idleUntil(settle::isFinishing);

        assertEquals(meter + 50, Tenant.meter(), 0.001);
        assertEquals(balance - 40, Tenant.balance(), 0.001);
    }

    @Test
    public void aWrongPasswordIsRefusedAndChangesNothing() throws Exception {
        double meter = Tenant.meter();
        SettlementActivity settle = settle("20");
        payByBalance(settle, "111111");
        // A wrong password ends in a dialog whose message text is compared; the meter is
        // unchanged.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("支付密码错误，请重新输入",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertEquals(meter, Tenant.meter(), 0.001);
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        // 9999 is above the balance, so choosing balance and paying is refused with a toast and no
        // password popup is needed.
        SettlementActivity settle = settle("9999");
        settle.findViewById(R.id.yue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle.findViewById(R.id.pay).performClick();
        assertEquals("当前余额不足,请选择其他支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeChatPaymentHandedBackRaisesTheMeterAndOpensTheRecords() throws Exception {
        double meter = Tenant.meter();
        double balance = Tenant.balance();
        SettlementActivity settle = settle("20");
        settle.findViewById(R.id.wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle.findViewById(R.id.pay).performClick();
        // With no WeChat app present, the pay call ends in this toast. By then the pay way 12 has
        // been stored.
        StandIn.idleUntil(() -> "请先安装微信才可以微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装微信才可以微信支付", ShadowToast.getTextOfLatestToast());
        assertEquals("12", SpUtils.get(settle, "pay_way", ""));
        // nothing changes before the payment is made
        assertEquals(meter, Tenant.meter(), 0.001);
        assertEquals(balance, Tenant.balance(), 0.001);
        assertFalse(settle.isFinishing());

        String prepay = "";
        // The last logged line matching PREPAY with pay type 12 gives the prepay id as its second
        // field: "PREPAY p1 12 x" yields "p1". The server is then told that this order is paid.
        for (String line : StandIn.server().log()) if (line.matches("PREPAY \\S+ 12 .*")) prepay = line.split(" ")[1];
        StandIn.server().wechatPaid(prepay);
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // An ERR_OK response handed to WXPayEntryActivity has to close the settlement, open the
        // records and show the meter raised by 20.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);

        assertTrue(settle.isFinishing());
        assertEquals(ElectRecordActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        assertEquals(meter + 20, Tenant.meter(), 0.001);
    }
}
