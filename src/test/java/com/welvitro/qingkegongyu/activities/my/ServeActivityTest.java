/*
 * Robolectric tests of the tenant service grid and the request forms it opens. Most tests log a
 * tenant in through openServe, tap a tile with tap, and check with open that the expected form was
 * started before building it. They then fill and send the form with submit and read the type on
 * the newest history row. Other tests use the forms alone: the note length cap, refusal of an
 * empty repair, the room choice dialog for a tenant with several rooms, the login redirect when
 * logged out, and the quit form's date and reason pickers. The serve field is shared state:
 * openServe, or a direct build, sets it before tap reads it.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.beans.OrderRoomsBean;
import com.welvitro.qingkegongyu.fragments.CalendarChooseFragment;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServeActivityTest {

    /**
     * Adapter positions of tiles in the serve_block grid; position 2 has no constant and none of
     * these tests tap it.
     */
    private static final int REPAIR = 0, CLEANING = 1, QUIT = 3, ROOM_CHANGE = 4, COMPLAINT = 5;

    /**
     * Screen under test; tap reads it, so it must be built before any tile is tapped.
     */
    private ServeActivity serve;

    /** The service grid of a logged-in tenant, once its agreements and rooms are loaded. */
    private void openServe(String phone) throws InterruptedException {
        // The returned Context is what the SpUtils reads in the wait below use.
        Context app = Tenant.logIn(phone);
        serve = Robolectric.buildActivity(ServeActivity.class).setup().get();
        // The grid stores the agreement room and either a room id or a room bean in SpUtils once
        // its data arrives. Waiting for both keeps a tile from being tapped before there is a room
        // to attach a request to.
        StandIn.idleUntil(() -> SpUtils.get(app, "agree_ment_room", null) != null
                && (SpUtils.get(app, "order_room_id", null) != null || SpUtils.get(app, "order_room_bean", null) != null));
    }

    private Intent tap(int tile) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the tile must be among the rows laid out after setup.
        RecyclerView grid = (RecyclerView) serve.findViewById(R.id.serve_block);
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        // Null when the click started no activity, as in the several-rooms test where a dialog
        // opens instead.
        return shadowOf(serve).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails with the expected class name if the tap started a different screen, before any
        // time is spent building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the text, submits it and waits for the form to close (it does once the server stored it). */
    private static void submit(Activity form, String text) throws InterruptedException {
        ((EditText) form.findViewById(R.id.tv_order)).setText(text);
        // The form closes itself after a successful send, which is why the next line can use
        // isFinishing as its signal.
        form.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    /** The type shown on the newest row of the service history. */
    private static String newestInHistory() throws InterruptedException {
        // A fresh HistoryActivity is built so the list is loaded after the request was stored.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_datas);
        // More than one child means at least one record is shown next to the list's last row.
        StandIn.idleUntil(() -> list.getChildCount() > 1);
        // Child 0 is read as the newest request, so the history is expected to list newest first.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_serve_time_tip)).getText().toString();
    }

    @Test
    public void aRepairIsStoredAndListed() throws Exception {
        // The four submit tests all use this account, so each new request joins the same history
        // and is expected to be its top row.
        openServe("13800138000");
        submit(open(WeiXiuActivity.class, tap(REPAIR)), "卫生间灯不亮");
        assertEquals("维修", newestInHistory());
    }

    @Test
    public void aCleaningIsStoredAndListed() throws Exception {
        openServe("13800138000");
        submit(open(CleanActivity.class, tap(CLEANING)), "周六上午打扫");
        assertEquals("保洁", newestInHistory());
    }

    @Test
    public void aRoomChangeIsStoredAndListed() throws Exception {
        openServe("13800138000");
        submit(open(HuanFangActivity.class, tap(ROOM_CHANGE)), "想换到朝南的房间");
        assertEquals("换房", newestInHistory());
    }

    @Test
    public void aComplaintIsStoredAndListed() throws Exception {
        openServe("13800138000");
        submit(open(TouSuActivity.class, tap(COMPLAINT)), "楼道太吵");
        assertEquals("投诉", newestInHistory());
    }

    @Test
    public void aLongPasteIsCutBackTo150Characters() throws Exception {
        StringBuilder paste = new StringBuilder();
        // 5000 characters is far above the 150 cap, so a cap at any length up to 5000 would fail
        // the assertion.
        for (int i = 0; i < 5000; i++) paste.append('字');
        // The three forms share the tv_order field id, so one loop covers all of them.
        for (Class<? extends Activity> screen : new Class[]{HuanFangActivity.class, QuiteRoomActivity.class, WeiXiuActivity.class}) {
            EditText note = (EditText) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.tv_order);
            // Inserting into the Editable at the cursor passes through the field's input filters,
            // which is the path a paste takes.
            note.getText().insert(note.getSelectionStart(), paste);
            // The form's simple name is the assertion message, so a failure names the form that
            // let the text through.
            assertEquals(screen.getSimpleName(), 150, note.getText().length());
        }
    }

    @Test
    public void anEmptyRequestIsRefusedAndNotSent() throws Exception {
        // Taking the log size before the click lets the last assertion show that nothing reached
        // the server.
        int before = StandIn.server().log().size();
        WeiXiuActivity form = Robolectric.buildActivity(WeiXiuActivity.class).setup().get();
        form.findViewById(R.id.btn_submit).performClick();
        // Runs the main looper's queued tasks so the toast posted by the click is shown before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请填写维修内容后提交", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, StandIn.server().log().size());
    }

    @Test
    public void withSeveralRoomsThePickDecidesTheRoomOfTheRequest() throws Exception {
        // This account has more than one room, so the repair tile asks for a room first.
        openServe("13800138002");
        // A null intent shows the tap opened the room dialog and did not start the form.
        assertEquals(null, tap(REPAIR));
        RadioGroup rooms = (RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rg_rooms);
        // Child 1 is the second radio button; its label names the store and room the test picks.
        assertEquals("中关村店 B203", ((TextView) rooms.getChildAt(1)).getText().toString());
        rooms.getChildAt(1).performClick();
        // Confirming the dialog is what starts the form, read from serve on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        WeiXiuActivity form = open(WeiXiuActivity.class, shadowOf(serve).getNextStartedActivity());
        // The bean saved under order_room_id carries the picked room's id, which the form sends
        // with the request.
        assertEquals("2103", ((OrderRoomsBean) SpUtils.get(form, "order_room_id", null)).getRoomId());
        submit(form, "空调不制冷");
        List<String> log = StandIn.server().log();
        // The regex lets the first field be any number and fixes the last two, so the request must
        // name the picked room.
        assertTrue(log.get(log.size() - 1), log.get(log.size() - 1).matches("ROOMSERVICE \\d+ 1 2103"));
    }

    @Test
    public void withoutALoginTheTileOpensLoginAndGoesNoFurther() throws Exception {
        // Starts the server without logging in, so the grid has no token.
        StandIn.server();
        serve = Robolectric.buildActivity(ServeActivity.class).setup().get();

        Intent next = tap(REPAIR);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A second read returning null shows the login screen was the only activity started.
        assertEquals(null, shadowOf(serve).getNextStartedActivity());
        // No toast shows the tap went straight to login without a message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuitRoomApplicationWithDateReasonAndRemarkIsStored() throws Exception {
        openServe("13800138000");
        QuiteRoomActivity quit = open(QuiteRoomActivity.class, tap(QUIT));

        // The date row opens the calendar as a dialog fragment tagged calender_view, spelled as it
        // is here.
        quit.findViewById(R.id.rl_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting without choosing a day keeps the calendar's default, which the assertion
        // below expects to be tomorrow.
        pickedDialog(quit, "calender_view").getDialog().findViewById(R.id.ib_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        quit.findViewById(R.id.rl_reason).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reason = pickedDialog(quit, "reason_view");
        // Picks the third reason before submitting the reason dialog.
        reason.getDialog().findViewById(R.id.rb_reason_3).performClick();
        reason.getDialog().findViewById(R.id.ib_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picked date and reason are written back into the form's own text views.
        assertEquals(tomorrow(), ((TextView) quit.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("工作变动", ((TextView) quit.findViewById(R.id.tv_reason)).getText().toString());
        submit(quit, "月底搬走");
    }

    @Test
    public void aQuitDateBeforeTomorrowIsRefused() throws Exception {
        QuiteRoomActivity quit = Robolectric.buildActivity(QuiteRoomActivity.class).setup().get();
        quit.findViewById(R.id.rl_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CalendarChooseFragment calendar = (CalendarChooseFragment) pickedDialog(quit, "calender_view");
        MaterialCalendarView view = (MaterialCalendarView) calendar.getDialog().findViewById(R.id.calendarView);
        // Calling onDateSelected directly acts as a user tapping today, which the form must refuse
        // with a toast.
        calendar.onDateSelected(view, CalendarDay.today(), true);
        assertEquals("退房日期最早为明天", ShadowToast.getTextOfLatestToast());
        // Submitting after the refused pick must leave the default of tomorrow, not today.
        calendar.getDialog().findViewById(R.id.ib_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(tomorrow(), ((TextView) quit.findViewById(R.id.tv_date)).getText().toString());
    }

    private static DialogFragment pickedDialog(Activity host, String tag) {
        // Returns null when no fragment has this tag, so the tag must match the one the form uses.
        return (DialogFragment) host.getFragmentManager().findFragmentByTag(tag);
    }

    private static String tomorrow() {
        // Calendar.add rolls over the month and year, so the last day of a month becomes day 1 of
        // the next.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // Same yyyy-MM-dd pattern the tests expect the form to display.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }
}
