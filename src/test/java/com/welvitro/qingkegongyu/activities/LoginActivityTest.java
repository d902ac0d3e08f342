/*
 * Drives the login screen under Robolectric against the server that StandIn.server() returns,
 * checking phone validation, SMS login, WeChat sign-in and token expiry. Each test gets a fresh
 * LoginActivity from open(). requestSms fills in the phone and the picture code that StandIn.code
 * hands out, then asks for an SMS code, so a login test has to call it before typing the SMS code.
 * Server-side effects are checked through the server's request log and through the token kept by
 * SpUtils.
 */
package com.welvitro.qingkegongyu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.tools.AccountInfo;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void open() {
        // Called before the activity is built so that the screen's first requests reach the
        // server.
        StandIn.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Phone typed, picture code read and typed, SMS code requested. */
    private void requestSms(String phone) throws InterruptedException {
        type(R.id.et_phone, phone);
        // The picture code for this phone is read from StandIn.code rather than from the screen,
        // so this step depends on the server having issued one.
        type(R.id.icon_code, StandIn.code("CAPTCHA", phone));
        login.findViewById(R.id.tv_check_code).performClick();
    }

    @Test
    public void invalidPhoneShowsMessageAndSendsNothing() throws Exception {
        type(R.id.et_phone, "12345678901");
        assertEquals("手机号码格式不对,请重新输入", ShadowToast.getTextOfLatestToast());
        // The sleep gives any background request time to reach the server log before the log is
        // scanned. Without it, a request sent late could be missed.
        Thread.sleep(300);
        // Each logged line serves as its own failure message, so a failure shows which request
        // carried the number.
        for (String line : StandIn.server().log()) assertFalse(line, line.contains("12345678901"));
    }

    @Test
    public void loginWithIssuedCodesStoresTokenClosesAndLaterCallsCarryIt() throws Exception {
        requestSms("13800138000");
        type(R.id.et_code, StandIn.code("SMS", "13800138000"));
        login.findViewById(R.id.iv_login).performClick();
        // The login answer arrives asynchronously, and the screen finishing marks that it has been
        // handled.
        StandIn.idleUntil(login::isFinishing);

        assertEquals(LoginActivity.RESULT_CODE_LOGIN, shadowOf(login).getResultCode());
        // Once logged in, the stored token is not expired. The user-center load filling
        // AccountInfo shows that a later call is accepted with that token.
        assertFalse(CommonTools.isTokenExpired(login));
        CommonTools.loadUserCenter(login);
        StandIn.idleUntil(() -> !AccountInfo.isEmpty());
        assertFalse(AccountInfo.isEmpty());
    }

    @Test
    public void weixinSignInWithoutTheWeixinAppEndsInItsErrorCallback() {
        login.findViewById(R.id.weixindenglu).performClick();
        assertEquals("onError", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aTokenTheServerRefusesIsMarkedExpired() throws Exception {
        // A token value the server refuses is stored before refreshToken and the user-center call
        // run.
        SpUtils.put(login, "token", "stale");
        ((BaseApplication) login.getApplication()).refreshToken();
        CommonTools.loadUserCenter(login);
        StandIn.idleUntil(() -> CommonTools.isTokenExpired(login));
        assertTrue(CommonTools.isTokenExpired(login));
    }

    @Test
    public void wrongSmsCodeShowsServerMessageAndStoresNoToken() throws Exception {
        requestSms("13900000001");
        // Confirms that an SMS code was issued, so the failure below comes from the wrong code and
        // not from a missing request.
        assertNotNull(StandIn.code("SMS", "13900000001"));
        type(R.id.et_code, "000000");
        login.findViewById(R.id.iv_login).performClick();
        // The code field being emptied marks that the error answer has been handled.
        StandIn.idleUntil(() -> ((EditText) login.findViewById(R.id.et_code)).length() == 0);

        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // An empty result with an empty default means that no token was written.
        assertEquals("", SpUtils.get(login, "token", ""));
        assertTrue(!login.isFinishing());
    }
}
