/*
 * Exercises laundry: the program list of WashClothActivity, scanning a washer's QR code through
 * SimpleCaptureActivity and paying by balance, jumping to a running wash, stopping it, and listing
 * washers by location. Before each test the base-URL property is saved and the tenant is logged in
 * with a room. After each test the main looper is idled, a TExcuting call for the washer goes
 * through Tenant.ask, and the property is put back. washerRunning creates a laundry recharge and
 * pays it by balance directly through Tenant.ask, so tests can start with a wash running without
 * going through the UI.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.SimpleCaptureActivity;
import com.welvitro.qingkegongyu.editViews.PasswordPopupWindow;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.ui.activity.WashClothActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)

public class LaundryTest {

    /**
     * The washer every test uses; the server calls, the QR code and the intent extras all carry
     * this id.
     */
    private static final int WASHER = 7001;

    /** The server the app talked to before: the scan test's NATIVE sandbox has a server of its own. */
    private String server;

    @Before
    public void logIn() throws Exception {
        server = System.getProperty("qingkegongyu.base_url");
        Tenant.logInWithRoom();
    }

    /** No wash of the tenant is left running, nor a click debouncing, for the next test. */
    @After
    public void stopWasher() throws Exception {
        idle();
        Tenant.ask("Laundry/Laundry.ashx?cmd=TExcuting&laid=" + WASHER);
        // Restored only when a value was saved, since System.setProperty throws on a null value.
        if (server != null) System.setProperty("qingkegongyu.base_url", server);
    }

    /** A wash started on the washer as the tenant pays it by balance. */
    private static void washerRunning() throws Exception {
        // Data.lid in the answer is the new recharge id. The payment passes it along with lid + 1
        // as the use-recharge id, so lid 40 is paired with 41, and sends the password as the md5
        // of its bytes.
        int lid = Tenant.ask("Laundry/Laundry.ashx?cmd=AddLaundryRecharge&laid=" + WASHER + "&mocode=2&moOrder=1&plat=2")
                .getAsJsonObject("Data").get("lid").getAsInt();
        Tenant.ask("Pay/Pay.ashx?cmd=CutPay&type=13&laid=" + WASHER + "&LaundryRechargeId=" + lid
                + "&LaundryUseRechargeId=" + (lid + 1) + "&ExtractPW=" + CommonTools.md5(Tenant.PAY_PASSWORD.getBytes()));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** As ServeActivity's washing tile opens it. */
    private static WashClothActivity openLaundry() {
        return Robolectric.buildActivity(WashClothActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWashProgramsAreListed() throws Exception {
        WashClothActivity wash = openLaundry();
        RecyclerView list = (RecyclerView) wash.findViewById(R.id.rv_washes_function);
        // Three programs are expected; row 0's name and row 1's duration are checked.
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("标准洗", text(list.getChildAt(0), R.id.tv_wash_name));
        assertEquals("25分钟", text(list.getChildAt(1), R.id.tv_wash_time));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedWasherLeadsToTheSettlementAndPayingByBalanceStartsIt() throws Exception {
        WashClothActivity wash = openLaundry();
        RecyclerView list = (RecyclerView) wash.findViewById(R.id.rv_washes_function);
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        // Row 1 is chosen, which is why the settlement later shows its name.
        list.getChildAt(1).performClick();
        wash.findViewById(R.id.saoma).performClick();
        // The scan has to be confirmed with yes in the dialog before the capture screen is
        // started.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent scan = shadowOf(wash).getNextStartedActivity();
        assertEquals(SimpleCaptureActivity.class.getName(), scan.getComponent().getClassName());

        File code = new File(wash.getCacheDir(), "washer.png");
        // A 200×200 QR code for a URL carrying laid=7001 is drawn pixel by pixel and saved as a
        // PNG. The test runs in NATIVE graphics mode so that the bitmap keeps the drawn pixels for
        // decoding.
        BitMatrix m = new QRCodeWriter().encode("https://wash.example/scan?laid=" + WASHER, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) image.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(code)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SimpleCaptureActivity capture = Robolectric.buildActivity(SimpleCaptureActivity.class,
                new Intent(scan).setData(Uri.fromFile(code))).setup().get();
        // The capture screen reads the image from the intent's data URI and returns the washer id
        // as data_key.
        assertEquals(String.valueOf(WASHER), shadowOf(capture).getResultIntent().getStringExtra("data_key"));
        // The result is handed back to the laundry screen by hand, since Robolectric doesn't route
        // results between built activities.
        shadowOf(wash).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        StandIn.idleUntil(() -> shadowOf(wash).peekNextStartedActivity() != null);
        Intent settlement = shadowOf(wash).getNextStartedActivity();
        // Type "0" marks the settlement as a laundry payment.
        assertEquals("0", settlement.getStringExtra("type"));
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, settlement).setup().get();
        assertEquals("快速洗", ((TextView) settle.findViewById(R.id.items)).getText().toString());
        StandIn.idleUntil(() -> ((TextView) settle.findViewById(R.id.money)).length() > 0);
        settle.findViewById(R.id.pay).performClick();
        PasswordPopupWindow popup = ReflectionHelpers.getField(settle, "paymentPopup");
        GridView keys = (GridView) popup.getContentView().findViewById(R.id.gv_keybord);
        // This mapping gives positions 0–8 for digits 1–9, so it relies on the pay password
        // holding no '0'.
        for (char c : Tenant.PAY_PASSWORD.toCharArray()) keys.performItemClick(null, c - '1', c - '1');
        popup.getContentView().findViewById(R.id.btn_pop_submit).performClick();
        // Once paymentPending is set, one second of main-looper time is advanced so that the
        // delayed follow-up runs.
        StandIn.idleUntil(() -> ReflectionHelpers.<Boolean>getField(settle, "paymentPending"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.idleUntil(settle::isFinishing);

        // The running-wash screen for the scanned washer opens, and the laundry screen is closed
        // as well.
        Intent running = shadowOf(settle).getNextStartedActivity();
        assertEquals(UseingWashActivity.class.getName(), running.getComponent().getClassName());
        assertEquals("1号洗衣机", running.getStringExtra("name"));
        assertTrue(wash.isFinishing());
    }

    @Test
    public void openingLaundryWhileAWashRunsGoesStraightToIt() throws Exception {
        washerRunning();
        WashClothActivity wash = openLaundry();
        StandIn.idleUntil(wash::isFinishing);
        Intent running = shadowOf(wash).getNextStartedActivity();
        assertEquals(UseingWashActivity.class.getName(), running.getComponent().getClassName());
        // The washer id travels under an empty-string extra key.
        assertEquals(WASHER, running.getIntExtra("", -1));
    }

    @Test
    public void stoppingTheWashFreesTheWasher() throws Exception {
        washerRunning();
        Intent intent = new Intent().putExtra("", WASHER).putExtra("name", "1号洗衣机").putExtra("type", "快速洗");
        UseingWashActivity running = Robolectric.buildActivity(UseingWashActivity.class, intent).setup().get();
        running.findViewById(R.id.btn_stop).performClick();
        // Stopping has to be confirmed in the dialog. Afterwards the server returns no Data for
        // the tenant's laundry.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        StandIn.idleUntil(running::isFinishing);
        assertTrue(running.isFinishing());
        assertFalse(Tenant.ask("Laundry/Laundry.ashx?cmd=getLaundryByUserId").has("Data"));
    }

    @Test
    public void theWashersOfTheDefaultBuildingWithTheirStates() throws Exception {
        washerRunning();
        WashHouseChooseActivity near = Robolectric.buildActivity(WashHouseChooseActivity.class).setup().get();
        // A location with error code 0, a city and coordinates is handed to the listener directly,
        // so no location service runs.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(0);
        fix.setCity("北京市");
        fix.setLatitude(39.998);
        fix.setLongitude(116.470);
        near.locationListener.onLocationChanged(fix);
        RecyclerView list = (RecyclerView) near.findViewById(R.id.rv_houses);
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("1号洗衣机", text(list.getChildAt(0), R.id.tv_code));
        assertEquals("我在使用", text(list.getChildAt(0), R.id.tv_state));
        // Either 24 or 25 minutes is accepted, since a minute boundary may pass between starting
        // the wash and reading the row.
        assertTrue(text(list.getChildAt(0), R.id.tv_state2).matches("剩余2[45]分钟"));
        assertEquals("使用中", text(list.getChildAt(1), R.id.tv_state));
        assertEquals("闲置", text(list.getChildAt(2), R.id.tv_state));
    }
}
