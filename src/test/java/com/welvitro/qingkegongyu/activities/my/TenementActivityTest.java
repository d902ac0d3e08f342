/*
 * Robolectric tests of the tenant's bookings list. Before each test, bookAndOpen finds a free room
 * through the reservation API and books it with Tenant.ask, keeping roomId and bookingId. It then
 * opens TenementActivity and waits for its rows. After each test, cancelIfLeft cancels that
 * booking so the room is offered again. Tests reach rows through row, which scrolls first. They
 * check the listed states, cancellation, the deposit payment path, and the detail and contract
 * pages of a checked-in booking.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TenementActivityTest {

    /**
     * Room booked by bookAndOpen; roomFree divides it by 100 to get the room type, so an id of
     * 2103 would query type 21.
     */
    private int roomId;
    /**
     * Kept so cancelIfLeft can cancel the booking this test made.
     */
    private int bookingId;
    private TenementActivity screen;
    private RecyclerView list;

    /** A new unpaid booking of a free room, as a reservation makes it; then my bookings opens. */
    @Before
    public void bookAndOpen() throws Exception {
        Tenant.logIn();
        // Tries the three room types in order and stops at the first whose answer has Code 1.
        for (int type : new int[]{11, 21, 12}) {
            JsonObject floors = Tenant.ask("Roombook/roombook.ashx?cmd=GetRoomSForReserve&roomtypeid=" + type);
            if (floors.get("Code").getAsInt() != 1) continue;
            // Data maps each floor to an array of rooms; the loop overwrites roomId on each floor,
            // so the booked room is the first room of the last floor iterated.
            for (java.util.Map.Entry<String, JsonElement> floor : floors.getAsJsonObject("Data").entrySet()) {
                roomId = floor.getValue().getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
            }
            break;
        }
        JsonObject booked = Tenant.ask("Roombook/roombook.ashx?" +
                "cmd=AddRoomBook&name=zhang&phone=13800138000&paymenttype=1&leaseTime=12&roomId=" + roomId);
        // The new booking's id is read from the AddRoomBook answer.
        bookingId = booked.getAsJsonObject("Data").get("RoomBookId").getAsInt();
        screen = Robolectric.buildActivity(TenementActivity.class).setup().get();
        list = (RecyclerView) screen.findViewById(R.id.items_tenement);
        // At least two laid-out rows means the new booking and more of the list are shown.
        StandIn.idleUntil(() -> list.getChildCount() > 1);
    }

    @After
    public void cancelIfLeft() throws Exception {
        // Also runs after the cancelling test; the answer is not read, so a refusal for an already
        // cancelled booking does not fail the test.
        Tenant.ask("RoomBook/RoomBook.ashx?cmd=CancelRoomBook&id=" + bookingId);
    }

    private View row(int position) throws InterruptedException {
        // A holder is null until its row is laid out, so the list scrolls there and waits for it.
        list.scrollToPosition(position);
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private boolean roomFree() throws Exception {
        // Looks for the room id as a quoted JSON string, as in "id":"2103", in the free-room list
        // of its type.
        return Tenant.ask("Roombook/roombook.ashx?cmd=GetRoomSForReserve&roomtypeid=" + (roomId / 100))
                .toString().contains("\"id\":\"" + roomId + "\"");
    }

    @Test
    public void listsMyBookingsWithTheirStates() throws Exception {
        // Row 0 is expected to be the booking made in setup, unpaid and with its action buttons
        // shown.
        View mine = row(0);
        assertEquals("待支付定金", text(mine, R.id.tenementItem_state));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tenementItem_bt).getVisibility());
        // The second-to-last item is the checked-in record; the last is treated as the list's
        // trailing row.
        View checkedIn = row(list.getAdapter().getItemCount() - 2);
        assertEquals("已入住", text(checkedIn, R.id.tenementItem_state));
        assertEquals("精致单间501", text(checkedIn, R.id.tenementItem_RoomName));
        assertEquals(View.GONE, checkedIn.findViewById(R.id.tenementItem_bt).getVisibility());
    }

    @Test
    public void cancellingAnUnpaidBookingAfterConfirmFreesItsRoom() throws Exception {
        // While booked, the room must not appear among free rooms.
        assertTrue(!roomFree());
        row(0).findViewById(R.id.tenementItem_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The cancel only goes through after the dialog's yes button.
        confirm.findViewById(R.id.yes).performClick();
        // Waits until row 0 is laid out and reads the cancelled state, since the update arrives
        // after a server answer.
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && "订单已取消".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tenementItem_state)));

        assertEquals("订单已取消", text(row(0), R.id.tenementItem_state));
        assertEquals(View.GONE, row(0).findViewById(R.id.tenementItem_bt).getVisibility());
        assertTrue(roomFree());
        // Booking 601 is the checked-in one also opened in the detail test; the server must refuse
        // to cancel it.
        JsonObject again = Tenant.ask("RoomBook/RoomBook.ashx?cmd=CancelRoomBook&id=601");
        assertEquals("该订单当前状态不能取消", again.get("Message").getAsString());
    }

    @Test
    public void payingTheDepositFromTheListGetsAPrepayIdAndReachesWeChat() throws Exception {
        row(0).findViewById(R.id.tenementItem_pay).performClick();
        // The payment click ends in a toast once the server answers, so any toast marks the end of
        // the flow.
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);

        // The test environment has no payment app installed, so the client stops at the install
        // prompt after getting a prepay id.
        assertEquals("请先安装微信才可以微信支付", ShadowToast.getTextOfLatestToast());
        String prepayId = (String) SpUtils.get(screen, "pre_pare_Id", "");
        // The server's PREPAY entry must carry the same prepay id the client stored under
        // pre_pare_Id.
        assertTrue(StandIn.server().log().contains("PREPAY " + prepayId + " 10 500.00"));
        assertEquals("10", SpUtils.get(screen, "pay_way", ""));
    }

    @Test
    public void detailOfACheckedInBookingOpensContractPagesWithBookingAndToken() throws Exception {
        // Opens the checked-in record, the second-to-last item.
        row(list.getAdapter().getItemCount() - 2).performClick();
        Intent detailIntent = shadowOf(screen).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        TextView state = (TextView) detail.findViewById(R.id.tv_state);
        // The detail fields load after the page opens, so the state text is awaited first.
        StandIn.idleUntil(() -> state.length() > 0);

        assertEquals("已入住", state.getText().toString());
        assertEquals("示例公寓·望京店A501房间", ((TextView) detail.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("2380.00元/月", ((TextView) detail.findViewById(R.id.tv_month_money)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_fenqi).getVisibility());
        detail.findViewById(R.id.btn_browse_contract).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncing end
        ContractDetailActivity contracts = Robolectric.buildActivity(ContractDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView grid = (RecyclerView) contracts.findViewById(R.id.rv_contracts);
        // The first contract tile starts the page that shows the contract.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent show = shadowOf(contracts).getNextStartedActivity();
        // The URL must carry the booking id 601 and the logged-in tenant's token.
        String url = "https://wap.rental.example/Agreement/AgreementInfo.html?h=0&platform=c&bookId=601&token=" + Tenant.TOKEN;
        assertEquals(url, show.getStringExtra("url"));
        ContractShowActivity page = Robolectric.buildActivity(ContractShowActivity.class, show).setup().get();
        // The contract page loads exactly the URL it was given.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_contract)).getLastLoadedUrl());
    }
}
