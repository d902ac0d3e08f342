/*
 * Robolectric tests that drive the home tab, a building's detail screen, its map and a room type's
 * detail against whatever StandIn.server() serves. The helpers chain: openRoomType calls
 * openBuilding, which builds MainActivity, waits for a known building name, clicks a row and
 * builds the started HouseDetailActivity from its recorded intent through next. Checks on screen
 * text go through waitFor, which polls with StandIn.idleUntil over the flattened visible text that
 * texts collects. The expected names, addresses, prices and coordinates all come from the server's
 * data, so changing that data means changing these tests.
 */
package com.welvitro.qingkegongyu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.Gson;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.adapters.RvRentHouseAdapter;
import com.welvitro.qingkegongyu.beans.RentHousesBean;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/**
 * The home tab's buildings, a building's room types, its map, a room type's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseRoomsTest {

    /**
     * Runs before each test, so StandIn.server() is called before any activity in the test is
     * built.
     */
    @Before
    public void server() {
        StandIn.server();
    }

    /**
     * Flattens the visible text of a view tree depth-first, one TextView's text per line. A hidden
     * view yields an empty string and its children are skipped, so text in a GONE or INVISIBLE
     * branch never matches. A visible TextView returns its own text without looking inside it, and
     * a view that is neither a TextView nor a ViewGroup yields nothing.
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Runs the main looper until the activity's screen shows the text. */
    static void waitFor(Activity activity, String text) throws InterruptedException {
        // The decor view spans the whole window, so text in the action bar counts as well as the
        // content view.
        View root = activity.getWindow().getDecorView();
        StandIn.idleUntil(() -> texts(root).contains(text));
        // Checks again after idleUntil returns, so a wait that ended without the text fails with
        // the screen's current text and the server log in the message.
        assertTrue(text + " not in:\n" + texts(root) + StandIn.server().log(), texts(root).contains(text));
    }

    /** The activity the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow consumes the recorded intent, so each started activity can be taken only
        // once; a second call for the same start gets a different intent or none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once when the click started a different screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and makes the activity visible, so its views are laid
        // out and its intent extras are read.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout; idling the main looper runs that layout, so the
        // holder exists before it is looked up. Without the idle, findViewHolderForAdapterPosition
        // can return null for a row that was off screen.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Home tab, then the building of the row (1 = first). */
    static HouseDetailActivity openBuilding(int row) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main, "示例公寓·望京店");
        // The row is used as an adapter position unchanged.
        clickRow((RecyclerView) main.findViewById(R.id.rv_rent_houses), row);
        HouseDetailActivity house = next(main, HouseDetailActivity.class);
        RecyclerView list = (RecyclerView) house.findViewById(R.id.rv_house_detail);
        // Waits until the detail list holds at least three items, which the later clicks on
        // positions 1 and 2 rely on.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        return house;
    }

    /** The first room type of the building of the row. */
    static RoomDetailActivity openRoomType(int buildingRow) throws InterruptedException {
        HouseDetailActivity house = openBuilding(buildingRow);
        clickRow((RecyclerView) house.findViewById(R.id.rv_house_detail), 1);
        RoomDetailActivity room = next(house, RoomDetailActivity.class);
        waitFor(room, "㎡/朝");
        return room;
    }

    @Test
    public void homeTabListsTheBuildingsOfTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main, "示例公寓·望京店");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_rent_houses);
        // Only requests the third row; waitFor's idling lets the layout place it before its
        // address is searched for.
        list.scrollToPosition(2);
        waitFor(main, "北京市海淀区中关村大街2号");
    }

    @Test
    public void aBuildingShowsItsHeaderAndRoomTypes() throws Exception {
        HouseDetailActivity house = openBuilding(1);
        waitFor(house, "北京市朝阳区望京街1号");
        ((RecyclerView) house.findViewById(R.id.rv_house_detail)).scrollToPosition(2);
        waitFor(house, "精致单间");
        waitFor(house, "豪华套间");
        RecyclerView list = (RecyclerView) house.findViewById(R.id.rv_house_detail);
        // Position 2 must be a room-type row with a VR button. Its click must start a screen whose
        // url extra is the server's base URL plus the page path.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_vr).performClick();
        Intent vr = shadowOf(house).getNextStartedActivity();
        assertEquals(StandIn.server().baseUrl() + "vr/hh.html", vr.getStringExtra("url"));
    }

    @Test
    public void theAddressOpensTheMapWithTheBuildingsMarker() throws Exception {
        // Keeps the map SDK off the network so MapActivity can be built inside the test.
        MapsInitializer.setNetworkEnable(false);
        HouseDetailActivity house = openBuilding(1);
        house.findViewById(R.id.tv_house_address).performClick();
        MapActivity map = next(house, MapActivity.class);
        // Reads mapView from the activity directly; exactly one marker must be on screen.
        List<Marker> markers = map.mapView.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        // The coordinates are compared within 0.001 degrees, so small floating differences in the
        // server's values still pass.
        assertEquals(39.998, markers.get(0).getPosition().latitude, 0.001);
        assertEquals(116.470, markers.get(0).getPosition().longitude, 0.001);
    }

    @Test
    public void aRoomTypeShowsItsDetailAndBothButtons() throws Exception {
        RoomDetailActivity room = openRoomType(1);
        waitFor(room, "18.0㎡/朝南北");
        waitFor(room, "整租");
        waitFor(room, "120.0");
        assertEquals(View.VISIBLE, room.findViewById(R.id.btn_watch).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.btn_order).getVisibility());
    }

    @Test
    public void aBuildingInAnotherStateShowsItsDateAsItCame() {
        // Builds one building straight from JSON with only Id, StateForWap 3 and AvailableDate.
        // This tests the adapter's handling of that state without the server.
        RentHousesBean.RentHouse house = new Gson().fromJson("{\"Id\":9,\"StateForWap\":3,\"AvailableDate\":\"随时入住\"}", RentHousesBean.RentHouse.class);
        RvRentHouseAdapter adapter = new RvRentHouseAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(house));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // Position 1 is used both for the view type and for the bind, while the list holds a
        // single building.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        // For this state the time view must show AvailableDate exactly as it came.
        assertEquals("随时入住", ((TextView) row.itemView.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void aRoomTypeOpensOnTheDescriptionTabChosenLast() throws Exception {
        // Stores the second description tab's id under desc_state before the room opens, so the
        // screen finds it when it starts.
        SpUtils.put(RuntimeEnvironment.getApplication(), "desc_state", R.id.tv_desc2);
        RoomDetailActivity room = openRoomType(1);
        assertEquals("独立卫浴", ((TextView) room.findViewById(R.id.tv_desc_content)).getText().toString());
    }

    @Test
    public void theServiceFeeNoticeHasOnlyTheButtonThatClosesIt() throws Exception {
        RoomDetailActivity room = openRoomType(1);
        room.findViewById(R.id.ll_serve).performClick();
        // getLatestDialog returns the dialog shown most recently, here the one ll_serve opened.
        Dialog notice = ShadowDialog.getLatestDialog();
        // isShown is false when the view or any ancestor is not visible, so the no button being
        // hidden in any way passes.
        assertFalse(notice.findViewById(R.id.no).isShown());
        notice.findViewById(R.id.yes).performClick();
        assertFalse(notice.isShowing());
    }
}
