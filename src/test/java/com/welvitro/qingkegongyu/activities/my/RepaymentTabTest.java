/*
 * Robolectric tests of the repayment tab in MainActivity: the room list inside popup_list, the
 * periods of the first room, choosing periods and the logged-out overlay. open builds MainActivity
 * from an intent, by default the one MainActivity.start records, and waits for room rows. openRoom
 * taps the first room and lets its periods slide in. period scrolls a period row into being, and
 * payUpTo chooses up to a row and taps pay. The tests share server state, so firstUnpaid and due
 * reread the schedule through Tenant.ask and compute expectations from what the server holds now.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.MainActivity;
import com.welvitro.qingkegongyu.activities.RepaymentPayActivity;
import com.welvitro.qingkegongyu.beans.RepaymentBean;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The repayment tab, its periods per room and choosing periods to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTabTest {

    /**
     * Runs before every test, including the logged-out one, which then clears SpUtils itself.
     */
    @Before
    public void loggedIn() {
        Tenant.logIn();
    }

    /** The periods of the tenant's room, as the server has them now (tests may have paid some). */
    static List<RepaymentBean.DataBean.RepaymentDataBean> schedule() throws Exception {
        String json = Tenant.ask("Repayment/Repayment.ashx?cmd=GetRepaymentList").toString();
        // Parses the reply with the app's RepaymentBean and takes the first room's periods. An
        // empty data list makes get(0) throw.
        return new Gson().fromJson(json, RepaymentBean.class).getData().get(0).getRepaymentData();
    }

    static int firstUnpaid() throws Exception {
        List<RepaymentBean.DataBean.RepaymentDataBean> periods = schedule();
        // The first period with state 0 is taken as the first unpaid one. Returns -1 when every
        // period has another state.
        for (int i = 0; i < periods.size(); i++) if (periods.get(i).getState() == 0) return i;
        return -1;
    }

    static double due(int from, int to) throws Exception {
        double sum = 0;
        // The +1 makes to inclusive: due(2, 3) sums periods 2 and 3. The schedule is fetched anew
        // on each call.
        for (RepaymentBean.DataBean.RepaymentDataBean p : schedule().subList(from, to + 1)) {
            // Each period's due is the sum of Amount, FuWuFei, ZuJinLIXi and YuQiJinE, added as
            // the server gives them.
            sum += p.getAmount() + p.getFuWuFei() + p.getZuJinLIXi() + p.getYuQiJinE();
        }
        return sum;
    }

    /** MainActivity as MainActivity.start(ctx, tab) or the given intent opens it, showing the repayment tab with its rooms. */
    static MainActivity open(Intent intent) throws Exception {
        if (intent == null) {
            MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_REPAYMENT);
            // Uses exactly the intent and extras that start records on the application.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // popup_list's first child is the room ListView; openRoom and another test use the same
        // path.
        ListView rooms = (ListView) ((android.view.ViewGroup) main.findViewById(R.id.popup_list)).getChildAt(0);
        // Waits for a laid-out row child rather than the adapter count, because text reads and
        // clicks need real row views.
        StandIn.idleUntil(() -> rooms.getChildCount() > 0);
        return main;
    }

    /** Taps the first room; returns its periods once they have slid in. */
    static RecyclerView openRoom(MainActivity main) {
        ListView rooms = (ListView) ((android.view.ViewGroup) main.findViewById(R.id.popup_list)).getChildAt(0);
        // Simulates a tap on the row at position 0 with id 0, as the list's item listener would
        // receive it.
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        // Advances 600 ms of simulated time so the periods have finished sliding in before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return (RecyclerView) main.findViewById(R.id.popup_list).findViewById(R.id.recyclerView);
    }

    static View period(RecyclerView periods, int position) throws InterruptedException {
        periods.scrollToPosition(position);
        // Polls instead of idling once, because the holder appears only after a layout pass.
        StandIn.idleUntil(() -> periods.findViewHolderForAdapterPosition(position) != null);
        return periods.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A tap the code takes only a second after the previous one. */
    static void tap(View view) throws InterruptedException {
        // Waits 1.1 s of real time, just over the one-second gap, so the click is not dropped as
        // too soon after the previous one.
        Thread.sleep(1100);
        view.performClick();
    }

    /** Chooses the periods up to the given one and goes to pay them; returns the pay screen. */
    static RepaymentPayActivity payUpTo(MainActivity main, RecyclerView periods, int position) throws Exception {
        period(periods, position).findViewById(R.id.repayment_left).performClick();
        tap(main.findViewById(R.id.repayment_pay));
        // The pay screen is built from the intent the pay button started, so its extras are the
        // ones the tab computed.
        Intent pay = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RepaymentPayActivity.class, pay).setup().get();
    }

    @Test
    public void theScheduleOfMyRoomShowsEachPeriodWithItsState() throws Exception {
        MainActivity main = open(null);
        ListView rooms = (ListView) ((android.view.ViewGroup) main.findViewById(R.id.popup_list)).getChildAt(0);
        assertEquals("望京店 A501", text(rooms.getChildAt(0), R.id.room_name));
        // Both expected strings depend on the server's lease for this room.
        assertEquals("2025-01-01至2025-06-30期", text(rooms.getChildAt(0), R.id.date));

        RecyclerView periods = openRoom(main);
        // A six-month range gives six periods, numbered 1/6 to 6/6.
        assertEquals(6, periods.getAdapter().getItemCount());
        View first = period(periods, 0);
        assertEquals("1/6", text(first, R.id.open_value6));
        assertEquals("2619.00", text(first, R.id.repayment_money));
        assertEquals("2025-01-01", text(first, R.id.repayment_date));
        View last = period(periods, 5);
        assertEquals("6/6", text(last, R.id.open_value6));
        assertEquals(View.GONE, last.findViewById(R.id.repayment_table).getVisibility());
        // main_load must be GONE when logged in; the logged-out test expects it VISIBLE.
        assertEquals(View.GONE, main.findViewById(R.id.main_load).getVisibility());
    }

    @Test
    public void aRoomTappedWhileTheListFadesBackInOpensAgain() throws Exception {
        MainActivity main = open(null);
        openRoom(main);
        android.view.ViewGroup popup = (android.view.ViewGroup) main.findViewById(R.id.popup_list);
        ((android.view.ViewGroup) popup.getChildAt(1)).getChildAt(0).performClick(); // the lifted row closes it
        // Steps the looper 10 ms at a time, for at most 100 frames (1 s), until the room list is
        // visible again. The room is then tapped while the list may still be fading in.
        for (int frame = 0; frame < 100 && popup.getChildAt(0).getVisibility() != View.VISIBLE; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Reopening must slide the periods in again with all six.
        RecyclerView periods = openRoom(main);
        assertTrue(periods.isShown());
        assertEquals(6, periods.getAdapter().getItemCount());
    }

    @Test
    public void choosingALaterPeriodChoosesTheEarlierUnpaidOnesAndTotalsThem() throws Exception {
        // Read before the screen opens so the index matches what the tab will load.
        int first = firstUnpaid();
        MainActivity main = open(null);
        RecyclerView periods = openRoom(main);
        // Chooses the period after the first unpaid one; the earlier one must be chosen along with
        // it.
        period(periods, first + 1).findViewById(R.id.repayment_left).performClick();

        String bottom = ((TextView) main.findViewById(R.id.repayment_bottom_money)).getText().toString();
        assertTrue(bottom, bottom.startsWith("待支付") && bottom.endsWith("元"));
        // The bottom text has the form 待支付 + amount + 元, so substring(3, length - 1) strips the
        // three-character prefix and the one-character suffix. A tolerance of 0.011 lets a total
        // rounded to cents pass.
        assertEquals(due(first, first + 1), Double.parseDouble(bottom.substring(3, bottom.length() - 1)), 0.011);
        android.widget.ImageView earlier = (android.widget.ImageView) period(periods, first).findViewById(R.id.repayment_choose);
        // getCreatedFromResId shows which drawable the earlier row's check icon was set from.
        assertEquals(R.drawable.m_selectimg, shadowOf(earlier.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedOutTheTabShowsItsOverlayAndLoadsNothing() throws Exception {
        com.welvitro.qingkegongyu.tools.SpUtils.clear(RuntimeEnvironment.getApplication());
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_REPAYMENT);
        // Counts the log entries before the activity exists, so only requests made by this screen
        // are checked.
        int calls = StandIn.server().log().size();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Sleeps in real time, so any background request has a chance to reach the server before
        // the log is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_load).getVisibility());
        assertFalse(StandIn.server().log().subList(calls, StandIn.server().log().size()).toString().contains("GetRepaymentList"));
    }
}
