/*
 * Robolectric tests that walk the booking screens against StandIn's server, logged in before each
 * test. They book a viewing from a room type, and they reserve a room through the order screen's
 * floor dialog and lease popup up to the deposit pay screen. The helpers wait for replies the app
 * handles asynchronously: tap sleeps past the click guard, StandIn.idleUntil runs the main looper
 * until an effect shows, and dialog reads Robolectric's latest dialog. reserve returns the
 * PayActivity that the last two tests check.
 */
package com.welvitro.qingkegongyu.activities;

import static com.welvitro.qingkegongyu.activities.BrowseRoomsTest.next;
import static com.welvitro.qingkegongyu.activities.BrowseRoomsTest.openRoomType;
import static com.welvitro.qingkegongyu.activities.BrowseRoomsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.editViews.SuccessDialog;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Book a viewing, reserve a room, pay its deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class BookRoomTest {

    @Before
    public void loggedIn() {
        // Logs in as this phone's tenant (token seed-token-13800138002); the viewing test expects
        // this number prefilled.
        Tenant.logIn("13800138002");
    }

    /** Clicks that the code guards against double taps (one per second). */
    private static void tap(View view) throws InterruptedException {
        // 1100 ms clears the one-second guard with some margin.
        Thread.sleep(1100);
        view.performClick();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A row of a list in a popup, which nothing lays out here but this. */
    private static View row(View popup, int list, int position) {
        // Measures at exactly 320 wide with an unbounded height (spec 0 is UNSPECIFIED), so the
        // RecyclerView lays out its rows. Without a layout, findViewHolderForAdapterPosition
        // returns null.
        popup.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        popup.layout(0, 0, 320, popup.getMeasuredHeight());
        return ((RecyclerView) popup.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    @Test
    public void aViewingIsBookedAndAnEmptyNameRefused() throws Exception {
        RoomDetailActivity room = openRoomType(1);
        tap(room.findViewById(R.id.btn_watch));
        WatchRoomActivity watch = next(room, WatchRoomActivity.class);
        // The viewing form starts filled with the logged-in phone.
        assertEquals("13800138002", ((EditText) watch.findViewById(R.id.et_phone)).getText().toString());

        // An empty name is refused on the client with a toast.
        type(watch, R.id.et_name, "");
        tap(watch.findViewById(R.id.btn_watch));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(watch, R.id.et_name, "李四");
        tap(watch.findViewById(R.id.btn_watch));
        // The booking request is asynchronous; wait until a SuccessDialog is the latest dialog.
        StandIn.idleUntil(() -> dialog() instanceof SuccessDialog);
        assertTrue(dialogText(R.id.tv_msg).contains("管家会在72小时内联系您"));
        // A booking stores the name entered under the key name.
        assertEquals("李四", SpUtils.get(watch, "name", ""));
        // Confirming the success dialog finishes the viewing screen.
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(watch.isFinishing());
    }

    /**
     * Reserves the first free room of the first room type of the building of the row, in full,
     * for 12 months; returns the pay screen.
     */
    static PayActivity reserve(int buildingRow, String roomType, String room) throws Exception {
        RoomDetailActivity detail = openRoomType(buildingRow);
        tap(detail.findViewById(R.id.btn_order));
        // The order screen starts only after a reply, so its start is polled; peek leaves the
        // intent for next.
        StandIn.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderRoomActivity order = next(detail, OrderRoomActivity.class);
        waitFor(order, roomType);

        order.findViewById(R.id.tv_room).performClick();
        Dialog floors = dialog();
        // The log size before the floor is confirmed, so the wait below only looks at requests
        // made after it.
        int logged = StandIn.server().log().size();
        floors.findViewById(R.id.ib_submit).performClick();
        waitFor(order, room);
        // Waits for the GetRoomConfig request that choosing a room sends. The sleep and the extra
        // idle let its reply be applied before the lease popup opens.
        StandIn.idleUntil(() -> StandIn.server().log().subList(logged, StandIn.server().log().size()).toString().contains("GetRoomConfig"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        order.findViewById(R.id.tv_rent).performClick();
        // the lease popup: 全款, then 12个月
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 0 of the payment types and row 3 of the month list give the label asserted below.
        row(popup, R.id.rv_payType, 0).performClick();
        row(popup, R.id.rv_mounth, 3).performClick();
        popup.findViewById(R.id.btn_pop_submit).performClick();
        assertEquals("全款 - 12个月", ((TextView) order.findViewById(R.id.tv_rent)).getText().toString());

        // On this form the tv_code field takes the tenant's name.
        type(order, R.id.tv_code, "李四");
        tap(order.findViewById(R.id.btn_submit));
        StandIn.idleUntil(() -> dialog() instanceof SuccessDialog);
        // The reservation success text mentions a 30-minute limit; confirming it opens the pay
        // screen.
        assertTrue(dialogText(R.id.tv_msg).contains("30分钟内"));
        dialog().findViewById(R.id.btn_ok).performClick();
        return next(order, PayActivity.class);
    }

    @Test
    public void aReservedRoomBecomesABookingToPay() throws Exception {
        PayActivity pay = reserve(1, "精致单间", "3层301");
        // Building row 1's room type shows a deposit of 500.00, and reserving stores a booking id
        // under room_book_id.
        assertEquals("500.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertFalse(SpUtils.get(pay, "room_book_id", "").toString().isEmpty());
    }

    @Test
    public void payingTheDepositReachesWechatWhichIsNotInstalled() throws Exception {
        PayActivity pay = reserve(2, "标准单间", "2层201");
        // The pay screen fetches a prepay id by itself; wait until it is stored under pre_pare_Id
        // before paying.
        StandIn.idleUntil(() -> !"".equals(SpUtils.get(pay, "pre_pare_Id", "")));
        String prepayId = (String) SpUtils.get(pay, "pre_pare_Id", "");
        assertTrue(prepayId, !prepayId.isEmpty());

        pay.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks from the main looper
        // Robolectric has no WeChat, so the click stops at the install prompt. pay_way is still
        // already 10, the deposit branch that WXPayEntryActivity reads.
        assertEquals("请先安装微信才可以微信支付", ShadowToast.getTextOfLatestToast());
        assertEquals("10", SpUtils.get(pay, "pay_way", ""));
        // No server log line starts with WXPAID: no payment was reported.
        for (String line : StandIn.server().log()) assertFalse(line, line.startsWith("WXPAID"));
    }
}
