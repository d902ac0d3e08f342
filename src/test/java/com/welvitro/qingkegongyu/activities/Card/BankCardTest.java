/*
 * Robolectric tests of the bank card screens against StandIn's server. Each test logs in as its
 * own phone, and that phone's seeded cards set the starting state. They cover the bound cards or
 * the empty panels, binding a debit card through the form, SMS code and success dialog, unbinding
 * the credit card before the debit card, and picking a credit bank in the chooser. The helpers
 * read a TextView's text, build the activity that another one started from its intent, and click
 * after the one-second double-tap guard. While requests run, the test thread drives the main
 * looper through StandIn.idleUntil.
 */
package com.welvitro.qingkegongyu.activities.Card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.beans.BanksBean;
import com.welvitro.qingkegongyu.fragments.BankCardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void server() {
        // Starts the shared server and points the app at it. The chooser test logs no one in, so
        // this is its only start.
        StandIn.server();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity that a started, built from the intent it was started with. */
    public static <T extends Activity> ActivityController<T> next(Activity a, Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // sees the activity started after it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails at once if a different screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** CommonTools.isFastClick drops a click that follows the last one within a second. */
    public static void slowClick(View v) throws InterruptedException {
        // 1010 ms is just past the guard's one second.
        Thread.sleep(1010);
        v.performClick();
    }

    @Test
    public void boundCardsShownAndAddPanelsWhenNone() throws Exception {
        // This phone has a debit card ending 0123 and no credit card, so the credit section shows
        // its empty panel.
        Tenant.logIn("13800138000");
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // The card number is filled only when the reply arrives, so it is the thing to wait on.
        StandIn.idleUntil(() -> text(cards, R.id.tv_card_number).length() > 0);
        assertEquals("中国工商银行", text(cards, R.id.tv_bank_name));
        assertEquals("0123", text(cards, R.id.tv_card_number));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.credit_bank_empty).getVisibility());

        // A phone with no cards: the debit empty panel shows, and rl_bank goes INVISIBLE, keeping
        // its space.
        Tenant.logIn("13700000001");
        BankCardActivity none = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // With no card text to wait on, zhezhao turning GONE marks the end of the load.
        StandIn.idleUntil(() -> none.findViewById(R.id.zhezhao).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_bank_empty).getVisibility());
        assertEquals(View.INVISIBLE, none.findViewById(R.id.rl_bank).getVisibility());
    }

    @Test
    public void debitCardBoundWithIssuedCode() throws Exception {
        Tenant.logIn("13700000003");
        ActivityController<BankCardActivity> cards = Robolectric.buildActivity(BankCardActivity.class).setup();
        StandIn.idleUntil(() -> cards.get().findViewById(R.id.zhezhao).getVisibility() == View.GONE);
        // Tapping the empty debit panel opens the bind form.
        cards.get().findViewById(R.id.rl_bank_empty).performClick();
        CardManageActivity form = next(cards.get(), CardManageActivity.class).get();
        ((EditText) form.findViewById(R.id.tv_code)).setText("赵六");
        ((EditText) form.findViewById(R.id.tv_card)).setText("110105198707070033");
        ((EditText) form.findViewById(R.id.tv_bank)).setText("6217009876543210");
        // The bank name is looked up from the card number typed, asynchronously; the form is
        // submitted only once it is filled.
        StandIn.idleUntil(() -> text(form, R.id.tv_card_choose_tip).equals("中国建设银行"));
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13700000013");
        slowClick(form.findViewById(R.id.btn_submit));
        // The code screen starts only after a request completes, so its start is polled with peek,
        // which leaves the intent queued.
        StandIn.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        // Kept so it can be handed back with the result below, since next takes it off the queue.
        Intent codeIntent = shadowOf(form).peekNextStartedActivity();
        GetCodeActivity code = next(form, GetCodeActivity.class).get();
        // The phone is shown masked, keeping the first three and the last four digits.
        assertEquals("137****0013", text(code, R.id.tv_phone));
        ((EditText) code.findViewById(R.id.tv_code)).setText(StandIn.code("SMS", "13700000013"));
        slowClick(code.findViewById(R.id.btn_submit));
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您,绑卡成功", ((TextView) done.findViewById(R.id.message)).getText().toString());
        done.findViewById(R.id.yes).performClick();
        assertTrue(code.isFinishing());

        // Robolectric does not deliver activity results by itself; feeding RESULT_OK for the code
        // screen's intent makes the form finish.
        shadowOf(form).receiveResult(codeIntent, Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());
        // Pausing and resuming the list screen makes it reload, now showing the new card ending
        // 3210.
        cards.pause().resume();
        StandIn.idleUntil(() -> text(cards.get(), R.id.tv_card_number).equals("3210"));
        assertEquals("中国建设银行", text(cards.get(), R.id.tv_bank_name));
    }

    /** Confirms the unbind that tapping row asks for, and returns the question asked. */
    private static String unbind(View row) {
        // Tapping a remove row opens a confirmation dialog before anything is unbound.
        row.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        String asked = ((TextView) confirm.findViewById(R.id.message)).getText().toString();
        confirm.findViewById(R.id.yes).performClick();
        return asked;
    }

    @Test
    public void creditCardUnboundBeforeTheDebitCard() throws Exception {
        Tenant.logIn("13700000004");
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        StandIn.idleUntil(() -> text(cards, R.id.credit_number).length() > 0);
        assertEquals("招商银行", text(cards, R.id.credit_name));
        // While a credit card is bound, the debit remove button stays hidden, so the credit card
        // must be unbound first.
        assertEquals(View.GONE, cards.findViewById(R.id.remove).getVisibility());

        assertEquals("是否解除已绑定的信用卡？", unbind(cards.findViewById(R.id.credit_remove)));
        // Waits for the unbind reply to hide the credit card panel.
        StandIn.idleUntil(() -> cards.findViewById(R.id.credit_bank).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.credit_bank_empty).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_bank).getVisibility());
        // With the credit card gone, the debit card becomes removable.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.remove).getVisibility());
        assertFalse(cards.findViewById(R.id.credit_remove).isShown());

        assertEquals("是否解除已绑定的银行卡？", unbind(cards.findViewById(R.id.bt_remove)));
        // Unbinding the debit card as well hides the whole credit section, empty panel included.
        StandIn.idleUntil(() -> cards.findViewById(R.id.rl_bank_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.rl_bank).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.credit_bank_empty).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.credit_bank).getVisibility());
        assertFalse(cards.findViewById(R.id.remove).isShown() || cards.findViewById(R.id.credit_remove).isShown());
    }

    @Test
    public void chooserListsTheCreditBanksAndReturnsTheTappedOne() throws Exception {
        // Type 2 opens the chooser on the credit tab, page 1; the test starts it directly, without
        // logging in.
        Intent intent = BankChooseActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("type", 2);
        BankChooseActivity chooser = Robolectric.buildActivity(BankChooseActivity.class, intent).setup().get();
        ViewPager pages = (ViewPager) chooser.findViewById(R.id.viewPager);
        assertEquals(1, pages.getCurrentItem());
        View debit = null, credit = null;
        // The tabs are told apart by their DataType argument: 1 is the debit tab, and any other
        // value is the credit tab.
        for (Fragment tab : chooser.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof BankCardFragment)) continue;
            if (tab.getArguments().getInt("DataType") == 1) debit = tab.getView(); else credit = tab.getView();
        }
        // With credit selection active, the debit tab shows only a notice.
        assertEquals("当前为信用卡选择", ((TextView) debit.findViewById(R.id.text)).getText().toString());
        RecyclerView list = (RecyclerView) credit.findViewById(R.id.bank_item);
        // The server lists three credit banks; the third row is tapped.
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        assertTrue(chooser.isFinishing());
        // The chosen bank comes back as a Serializable extra under data_key, and the chooser
        // finishes.
        BanksBean bank = (BanksBean) shadowOf(chooser).getResultIntent().getSerializableExtra("data_key");
        assertEquals("招商银行", bank.getBankName());
    }
}
