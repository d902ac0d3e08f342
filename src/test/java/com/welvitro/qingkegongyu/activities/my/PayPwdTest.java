/*
 * Robolectric tests for the payment-password flows: first-time setting after a name and ID check,
 * recovery by SMS code, changing with a wrong or right old password, and setting a room's
 * door-lock password. Each test logs in one of the server's phone numbers and builds the entry
 * screen. It then follows each started activity with BankCardTest.next, typing into fields and
 * asserting the toasts. Results are checked in AccountInfo or, for lock passwords, by reading the
 * server's room records by reflection. logInLoaded and toast are public static and take no state
 * from an instance of this class.
 */
package com.welvitro.qingkegongyu.activities.my;

import static com.welvitro.qingkegongyu.activities.Card.BankCardTest.next;
import static com.welvitro.qingkegongyu.activities.Card.BankCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;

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
public class PayPwdTest {

    @Before
    public void server() {
        // Calls StandIn.server() before each test; the returned object is not kept, and later code
        // calls StandIn.server() again.
        StandIn.server();
    }

    /** Logged in, with the user centre loaded as the My tab loads it. */
    public static void logInLoaded(String phone, String name) throws InterruptedException {
        Tenant.logIn(phone);
        // The phone is saved under "phone" before the user centre is loaded.
        SpUtils.put(RuntimeEnvironment.getApplication(), "phone", phone);
        CommonTools.loadUserCenter(RuntimeEnvironment.getApplication());
        // loadUserCenter finishes asynchronously, so this waits until the loaded pay name equals
        // the expected one; a wrong name makes it wait without end.
        StandIn.idleUntil(() -> name.equals(AccountInfo.getPayName()));
    }

    /** Types six digits into the screen's PwdEditText (its hidden input field). */
    static void typePwd(Activity a, String digits) {
        ((EditText) ((ViewGroup) a.findViewById(R.id.pwdEditText)).getChildAt(0)).setText(digits);
    }

    public static void toast(String expected) throws InterruptedException {
        // Idles the main looper first so a toast posted there is shown before polling, then
        // asserts to give a readable failure.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordSetAfterIdCheck() throws Exception {
        logInLoaded("13700000001", "李四");
        // CashActivity is built with an amount of 0.0; only its password links are used here.
        CashActivity cash = Robolectric.buildActivity(CashActivity.class,
                CashActivity.newIntent(RuntimeEnvironment.getApplication(), 0.0)).setup().get();
        cash.findViewById(R.id.setting_pwd).performClick();
        PayPwdActivity check = next(cash, PayPwdActivity.class).get();
        // The name comes from the user centre loaded for this phone.
        assertEquals("李四", text(check, R.id.et_pay_name));
        ((EditText) check.findViewById(R.id.et_pay_code)).setText("110105198805050099");
        check.findViewById(R.id.bt_next).performClick();
        toast("姓名与身份证不匹配，请检查后输入");
        // A mismatched ID must not start the next screen.
        assertNull(shadowOf(check).peekNextStartedActivity());

        ((EditText) check.findViewById(R.id.et_pay_code)).setText("110105198805050011");
        check.findViewById(R.id.bt_next).performClick();
        // The server's check of the matching ID is asynchronous, so this waits for a started
        // activity before taking it.
        StandIn.idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        FirstPwdActivity first = next(check, FirstPwdActivity.class).get();
        // Typing all six digits is what starts SecondPwdActivity; no button is pressed.
        typePwd(first, "135790");
        SecondPwdActivity second = next(first, SecondPwdActivity.class).get();
        typePwd(second, "135791");
        // The submit handler is called directly with a null view.
        second.onClick(null);
        toast("密码不一致");
        typePwd(second, "135790");
        second.onClick(null);
        toast("支付密码设置成功");
        // The pay-password state in AccountInfo reads 1 after a successful set.
        assertEquals(1, AccountInfo.getPayPwdState());
        // On success the whole chain finishes, not only the last screen.
        assertTrue(second.isFinishing() && first.isFinishing() && check.isFinishing());
    }

    @Test
    public void passwordRecoveredWithIssuedSmsCode() throws Exception {
        logInLoaded("13700000003", "赵六");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class,
                CashActivity.newIntent(RuntimeEnvironment.getApplication(), 0.0)).setup().get();
        // back_pwd opens PayPwdActivity in recovery mode; no name or ID is typed before bt_next.
        cash.findViewById(R.id.back_pwd).performClick();
        PayPwdActivity check = next(cash, PayPwdActivity.class).get();
        assertEquals("找回支付密码", text(check, R.id.tv_title));
        check.findViewById(R.id.bt_next).performClick();
        StandIn.idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        VerificationCodeActivity sms = next(check, VerificationCodeActivity.class).get();
        // The prompt shows the logged-in number 13700000003 masked as 137****0003.
        assertTrue(text(sms, R.id.prompt).contains("137****0003"));
        // The countdown text appears once a code has been requested, and StandIn.code then returns
        // the code issued for this phone.
        StandIn.idleUntil(() -> text(sms, R.id.time_code).endsWith("秒后重送"));
        ((EditText) sms.findViewById(R.id.verification_code)).setText(StandIn.code("SMS", "13700000003"));
        sms.findViewById(R.id.bt_next).performClick();
        StandIn.idleUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        FirstPwdActivity first = next(sms, FirstPwdActivity.class).get();
        typePwd(first, "123456");
        SecondPwdActivity second = next(first, SecondPwdActivity.class).get();
        typePwd(second, "123456");
        second.onClick(null);
        toast("支付密码设置成功");
        // Here the chain finishes through the SMS screen instead of the name and ID check.
        assertTrue(second.isFinishing() && sms.isFinishing() && check.isFinishing());
    }

    @Test
    public void wrongOldPasswordOffersRecoveryRightOneLeadsToNewPassword() throws Exception {
        logInLoaded("13700000003", "赵六");
        ChangePayPwdActivity change = Robolectric.buildActivity(ChangePayPwdActivity.class).setup().get();
        // 000000 is refused by the server, which is shown as a dialog rather than a toast.
        typePwd(change, "000000");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals("支付密码错误，请重新输入", ((TextView) wrong.findViewById(R.id.message)).getText().toString());
        // Choosing no only dismisses the dialog, so the same screen can be tried again.
        wrong.findViewById(R.id.no).performClick();
        assertFalse(wrong.isShowing());

        typePwd(change, "000000");
        // Waits for a new dialog object, since the dismissed one is still the latest until then.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != wrong);
        // Choosing yes starts the recovery check, which here needs the name and the ID number
        // typed in.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        PayPwdActivity check = next(change, PayPwdActivity.class).get();
        ((EditText) check.findViewById(R.id.et_pay_name)).setText("赵六");
        ((EditText) check.findViewById(R.id.et_pay_code)).setText("110105198707070033");
        check.findViewById(R.id.bt_next).performClick();
        StandIn.idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        // Only asserts that the SMS screen is the next one started; the recovery is not completed.
        next(check, VerificationCodeActivity.class);

        // Back on the change screen, 123456 is accepted as the old password and leads to
        // FirstPwdActivity.
        typePwd(change, "123456");
        StandIn.idleUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        next(change, FirstPwdActivity.class);
    }

    /** 设置 of a tenant just logged in, once his rooms are loaded, and a tap on 门锁密码. */
    private static SettingActivity tapLockPassword() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Precondition: no room id is stored yet, so the value waited for below comes from this
        // SettingActivity.
        assertNull(SpUtils.get(app, "order_room_id", null));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The screen stores either a single room id or a room bean; either one means the rooms are
        // loaded and the tap can be handled.
        StandIn.idleUntil(() -> SpUtils.get(app, "order_room_id", null) != null
                || SpUtils.get(app, "order_room_bean", null) != null);
        setting.findViewById(R.id.rl_lock_pwd).performClick();
        return setting;
    }

    /** The lock password that the stand-in's room holds. */
    private static String lockPassword(int roomId) {
        // Reads the server's private "db" field by reflection; null comes back if no room has this
        // id or the room has no LockPassword.
        for (JsonElement room : ((JsonObject) ReflectionHelpers.getField(StandIn.server(), "db")).getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("Id").getAsInt() == roomId) {
                JsonElement password = room.getAsJsonObject().get("LockPassword");
                return password == null ? null : password.getAsString();
            }
        }
        return null;
    }

    @Test
    public void doorLockPasswordSetForTheRoom() throws Exception {
        // This tenant has one room, 1103, so the tap goes straight to SettingFunctionActivity
        // without a choice.
        Tenant.logIn("13800138000");
        SettingFunctionActivity lock = next(tapLockPassword(), SettingFunctionActivity.class).get();
        ((EditText) lock.findViewById(R.id.settingChange_pwd)).setText("246810");
        ((EditText) lock.findViewById(R.id.settingChange_pwd_confirm)).setText("246811");
        lock.findViewById(R.id.setting_commit).performClick();
        // Mismatched entries give a toast, and the later assertion shows the first pair was not
        // stored.
        toast("输入的密码不同！");
        ((EditText) lock.findViewById(R.id.settingChange_pwd_confirm)).setText("246810");
        lock.findViewById(R.id.setting_commit).performClick();
        StandIn.idleUntil(lock::isFinishing);
        assertTrue(lock.isFinishing());
        assertEquals("246810", lockPassword(1103));
    }

    @Test
    public void doorLockPasswordGoesToTheRoomPickedOfTwo() throws Exception {
        // This tenant has two rooms, so the tap shows the rg_rooms dialog.
        Tenant.logIn("13800138002");
        SettingActivity setting = tapLockPassword();
        Dialog pick = ShadowDialog.getLatestDialog();
        ((ViewGroup) pick.findViewById(R.id.rg_rooms)).getChildAt(1).performClick();
        pick.findViewById(R.id.btn_ok).performClick();
        SettingFunctionActivity lock = next(setting, SettingFunctionActivity.class).get();
        ((EditText) lock.findViewById(R.id.settingChange_pwd)).setText("135790");
        ((EditText) lock.findViewById(R.id.settingChange_pwd_confirm)).setText("135790");
        lock.findViewById(R.id.setting_commit).performClick();
        StandIn.idleUntil(lock::isFinishing);
        assertEquals("135790", lockPassword(2103));
        assertNotEquals("135790", lockPassword(1202));
    }
}
