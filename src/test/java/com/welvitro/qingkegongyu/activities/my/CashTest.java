/*
 * Tests the withdrawal screen, opened through CashActivity.newIntent with the account balance, for
 * the tenant that PayPwdTest.logInLoaded logs in. open() waits for the bank label to end in the
 * card's last four digits before any test runs. withdraw types an amount and a password and clicks
 * confirm through BankCardTest.slowClick. Results are checked through AccountInfo's balance, the
 * activities started and the toasts. One test switches the default locale and restores it in
 * finally, so later tests keep the original locale.
 */
package com.welvitro.qingkegongyu.activities.my;

import static com.welvitro.qingkegongyu.activities.Card.BankCardTest.next;
import static com.welvitro.qingkegongyu.activities.Card.BankCardTest.slowClick;
import static com.welvitro.qingkegongyu.activities.Card.BankCardTest.text;
import static com.welvitro.qingkegongyu.activities.my.PayPwdTest.logInLoaded;
import static com.welvitro.qingkegongyu.activities.my.PayPwdTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.tools.AccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CashTest {

    private CashActivity cash;

    /** The withdrawal screen as the balance screen opens it, for the tenant with a debit card. */
    @Before
    public void open() throws Exception {
        StandIn.server();
        logInLoaded("13700000002", "王五");
        cash = Robolectric.buildActivity(CashActivity.class,
                CashActivity.newIntent(RuntimeEnvironment.getApplication(), AccountInfo.getBalance())).setup().get();
        // The bank label is filled asynchronously, so checking it right after setup could see it
        // empty.
        StandIn.idleUntil(() -> text(cash, R.id.bank_text).endsWith("(7890)"));
        assertEquals("中国建设银行(7890)", text(cash, R.id.bank_text));
    }

    private void withdraw(String amount, String password) throws InterruptedException {
        ((EditText) cash.findViewById(R.id.cash_money)).setText(amount);
        ((EditText) cash.findViewById(R.id.pwd)).setText(password);
        slowClick(cash.findViewById(R.id.confirm));
    }

    @Test
    public void withdrawalLowersTheBalanceShowsTheResultAndIsListed() throws Exception {
        // The balance is read before withdrawing. After success it has to be exactly 100 lower,
        // within 0.001 to allow for double rounding.
        double before = AccountInfo.getBalance();
        withdraw("100", "123456");
        StandIn.idleUntil(() -> shadowOf(cash).peekNextStartedActivity() != null);
        next(cash, CashResultActivity.class);
        assertEquals(before - 100, AccountInfo.getBalance(), 0.001);

        ((TextView) cash.findViewById(R.id.bt_title_right)).performClick();
        CashHistoryActivity history = next(cash, CashHistoryActivity.class).get();
        RecyclerView items = (RecyclerView) history.findViewById(R.id.items);
        // The test waits for more than one row, then checks that the first row holds the 100 just
        // withdrawn, shown as "100.0".
        StandIn.idleUntil(() -> items.getChildCount() > 1);
        assertEquals("100.0", ((TextView) items.getChildAt(0).findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void wrongPasswordOrAmountAboveTheBalanceIsRefused() throws Exception {
        // 99999 is above the balance, so the amount check refuses it. Then 100 with a wrong
        // password is refused.
        withdraw("99999", "123456");
        toast("您输入的金额大于当前剩余金额");
        withdraw("100", "654321");
        toast("支付密码错误，请重新输入");
        // No started activity shows that neither attempt reached the result screen.
        assertNull(shadowOf(cash).peekNextStartedActivity());
    }

    @Test
    public void aDecimalCommaLocaleStillOpensTheScreenWithTheBalance() throws Exception {
        Locale locale = Locale.getDefault();
        // Germany uses a comma as the decimal separator. The label still has to end with the value
        // formatted with a dot, so a balance of 1234.5 gives "￥1234.50".
        Locale.setDefault(Locale.GERMANY);
        try {
            CashActivity again = Robolectric.buildActivity(CashActivity.class,
                    CashActivity.newIntent(RuntimeEnvironment.getApplication(), AccountInfo.getBalance())).setup().get();
            String balance = text(again, R.id.remaining_money);
            assertTrue(balance, balance.endsWith("￥" + String.format(Locale.US, "%.2f", AccountInfo.getBalance())));
        } finally {
            // Restored in finally so that a failing assertion can't leave the German locale set
            // for later tests.
            Locale.setDefault(locale);
        }
    }
}
