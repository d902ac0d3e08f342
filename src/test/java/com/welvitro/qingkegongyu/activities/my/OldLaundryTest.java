/*
 * Robolectric tests that drive the washer list and the washer detail screen after logging in a
 * tenant who has a room. The detail tests open washer 7001 and wait for its program list. They
 * pick a program, answer the scan with the washer's code, and pay either from the balance with a
 * typed password or by WeChat, handing the result back through WXPayEntryActivity. The screen is
 * checked through toasts, finishing and the next started activity, and the server through
 * getLaundryByUserId. After every test the TExcuting command is sent for the same washer.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.beans.LocationBean;
import com.welvitro.qingkegongyu.editViews.PasswordPopupWindow;
import com.welvitro.qingkegongyu.editViews.ViewPopupWindow;
import com.welvitro.qingkegongyu.tools.SpHelper;
import com.welvitro.qingkegongyu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The older laundry screens, which nothing in the app opens: built here with what their code reads. */
@RunWith(RobolectricTestRunner.class)
public class OldLaundryTest {

    /**
     * Used three ways: as the Integer data_key extra that opens the detail screen, as the String
     * the faked scanner returns, and as the Id expected in the server's laundry record.
     */
    private static final int WASHER = 7001;

    private Context app;

    @Before
    public void logIn() throws Exception {
        // The context from Tenant.logInWithRoom; only the location test uses it, to write
        // preferences.
        app = Tenant.logInWithRoom();
    }

    @After
    public void stopWasher() throws Exception {
        // Runs after every test, passed or failed, and goes through the session of the tenant who
        // logged in for that test.
        Tenant.ask("Laundry/Laundry.ashx?cmd=TExcuting&laid=" + WASHER);
    }

    private static String text(android.view.View row, int id) {
        // Throws if the id is missing from the row or is not a TextView, so a layout change fails
        // here rather than in the assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theWashersOfTheDefaultBuildingAreListed() throws Exception {
        // Written before setup() so the location is already stored when the activity is created.
        SpHelper.put(app, "location_bean", new LocationBean(39.998, 116.470, "北京市"));
        WashClothActivity wash = Robolectric.buildActivity(WashClothActivity.class).setup().get();
        RecyclerView list = (RecyclerView) wash.findViewById(R.id.rv_washes);
        // The rows arrive asynchronously, so this waits until exactly three washers are laid out
        // before reading them.
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("1号洗衣机", text(list.getChildAt(0), R.id.tv_code));
        assertEquals("望京店B1洗衣房", text(list.getChildAt(0), R.id.tv_address));
        assertEquals("3号洗衣机", text(list.getChildAt(2), R.id.tv_code));
    }

    /** The washer's screen as its code opens it, with its programs under the washer's header. */
    private static WashesDetailActivity openWasher() throws Exception {
        Intent intent = new Intent().putExtra("data_key", WASHER);
        WashesDetailActivity detail = Robolectric.buildActivity(WashesDetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_wash_type);
        // Four rows: row 0 is the washer header with its code and scan button, and rows 1 to 3 are
        // programs, with 标准洗 at 1 and 快速洗 at 2.
        StandIn.idleUntil(() -> list.getChildCount() == 4);
        assertEquals("1号洗衣机", text(list.getChildAt(0), R.id.tv_code));
        assertEquals("标准洗", text(list.getChildAt(1), R.id.tv_wash_name));
        return detail;
    }

    /** Picks 快速洗 and scans the washer's code: the payment choice opens. */
    private static ViewPopupWindow choosePayment(WashesDetailActivity detail) {
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_wash_type);
        // Row 2 is 快速洗, which payingByBalanceStartsTheWasher later expects as the "type" extra.
        list.getChildAt(2).performClick();
        list.getChildAt(0).findViewById(R.id.btn_saoma).performClick();
        // Confirming the dialog starts the scanner activity that the next line takes from the
        // shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivity();
        // Fakes the scanner's result; here the code is a String, unlike the Integer extra that
        // opened the screen.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data_key", String.valueOf(WASHER)));
        // Reads the private field payPopup by reflection, so renaming that field breaks every
        // payment test.
        return ReflectionHelpers.getField(detail, "payPopup");
    }

    private static void payByBalance(WashesDetailActivity detail, String password) {
        // Submits without picking another option, which these tests treat as paying from the
        // balance.
        choosePayment(detail).getContentView().findViewById(R.id.btn_pop_submit).performClick();
        PasswordPopupWindow popup = ReflectionHelpers.getField(detail, "passwordPopup");
        GridView keys = (GridView) popup.getContentView().findViewById(R.id.gv_keybord);
        // Maps '1'..'9' to keypad positions 0..8, so "654321" presses 5,4,3,2,1,0; a '0' would
        // give -1, so this helper only handles passwords without zeros.
        for (char c : password.toCharArray()) keys.performItemClick(null, c - '1', c - '1');
        popup.getContentView().findViewById(R.id.btn_pop_submit).performClick();
    }

    @Test
    public void aWrongPaymentPasswordIsRefused() throws Exception {
        WashesDetailActivity detail = openWasher();
        payByBalance(detail, "654321");
        StandIn.idleUntil(() -> "支付密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // No Data in the user's laundry record means no washer was started for the refused
        // payment.
        assertFalse(Tenant.ask("Laundry/Laundry.ashx?cmd=getLaundryByUserId").has("Data"));
    }

    @Test
    public void payingByBalanceStartsTheWasher() throws Exception {
        WashesDetailActivity detail = openWasher();
        payByBalance(detail, Tenant.PAY_PASSWORD);
        // Waits for the private flag payPending, then advances the clock 100 ms so work posted
        // with a delay also runs.
        StandIn.idleUntil(() -> ReflectionHelpers.<Boolean>getField(detail, "payPending"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandIn.idleUntil(detail::isFinishing);
        Intent running = shadowOf(detail).getNextStartedActivity();
        assertEquals(UseingWashActivity.class.getName(), running.getComponent().getClassName());
        assertEquals("快速洗", running.getStringExtra("type"));
        assertEquals(WASHER, Tenant.ask("Laundry/Laundry.ashx?cmd=getLaundryByUserId").getAsJsonObject("Data").get("Id").getAsInt());
    }

    @Test
    public void aWeChatPaymentHandedBackStartsTheWasher() throws Exception {
        WashesDetailActivity detail = openWasher();
        ViewPopupWindow pay = choosePayment(detail);
        pay.getContentView().findViewById(R.id.rl_pay_wx).performClick();
        pay.getContentView().findViewById(R.id.btn_pop_submit).performClick();
        // Robolectric has no WeChat app, so the SDK call ends in this toast, but the prepay has
        // already been logged by the server.
        StandIn.idleUntil(() -> "请先安装微信才可以微信支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Tenant.ask("Laundry/Laundry.ashx?cmd=getLaundryByUserId").has("Data"));

        String prepay = "";
        // Keeps the second token of the last log line shaped "PREPAY <id> 13 ..."; every later
        // match overwrites an earlier one.
        for (String line : StandIn.server().log()) if (line.matches("PREPAY \\S+ 13 .*")) prepay = line.split(" ")[1];
        StandIn.server().wechatPaid(prepay);
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // Delivers the SDK's success response as WeChat would, after the server has been told the
        // prepay is paid.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        // The detail screen is resumed and then given 1000 ms of looper time before the test waits
        // for it to finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        StandIn.idleUntil(detail::isFinishing);
        assertEquals(UseingWashActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
