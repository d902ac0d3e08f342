package com.welvitro.qingkegongyu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.Marker;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The home tab's buildings, a building's room types, its map, a room type's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseRoomsTest {

    @Before
    public void server() {
        StandIn.server();
    }

    static String texts(View view) {
        // A hidden or gone view drops out together with its children, so text that is not shown
        // cannot satisfy a wait.
        if (view.getVisibility() != View.VISIBLE) return "";
        // TextView subclasses such as buttons and edit texts count too; each text ends with a
        // newline.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Runs the main looper until the activity's screen shows the text. */
    static void waitFor(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        StandIn.idleUntil(() -> texts(root).contains(text));
        // idleUntil returns quietly on timeout; this assert turns that into a failure that shows
        // the screen and the server log.
        assertTrue(text + " not in:\n" + texts(root) + StandIn.server().log(), texts(root).contains(text));
    }

    /** The activity the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names if another activity was started, before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void clickRow(RecyclerView list, int position) {
        // Scroll and idle so the row is laid out and has a view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Home tab, then the building of the row (1 = first). */
    static HouseDetailActivity openBuilding(int row) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main, "示例公寓·望京店");
        clickRow((RecyclerView) main.findViewById(R.id.rv_rent_houses), row);
        HouseDetailActivity house = next(main, HouseDetailActivity.class);
        RecyclerView list = (RecyclerView) house.findViewById(R.id.rv_house_detail);
        // Waits for more than two items, so the server's room types are in the list before a row
        // is clicked.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        return house;
    }

    /** The first room type of the building of the row. */
    static RoomDetailActivity openRoomType(int buildingRow) throws InterruptedException {
        HouseDetailActivity house = openBuilding(buildingRow);
        // Position 0 is the header; position 1 is the first room type.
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
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_vr).performClick();
        Intent vr = shadowOf(house).getNextStartedActivity();
        // The VR link is resolved against the server's base URL.
        assertEquals(StandIn.server().baseUrl() + "vr/hh.html", vr.getStringExtra("url"));
    }

    @Test
    public void theAddressOpensTheMapWithTheBuildingsMarker() throws Exception {
        // Set before the map opens, so the map SDK makes no network calls.
        MapsInitializer.setNetworkEnable(false);
        HouseDetailActivity house = openBuilding(1);
        house.findViewById(R.id.tv_house_address).performClick();
        MapActivity map = next(house, MapActivity.class);
        List<Marker> markers = map.mapView.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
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
}
