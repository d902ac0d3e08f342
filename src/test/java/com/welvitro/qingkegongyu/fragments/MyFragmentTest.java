/*
 * Robolectric tests of the "my" tab of MainActivity and the screens reached from it. Before each
 * test, server and clicksOn run. openMyTab starts MainActivity on the tab and returns its
 * controller so a test can pause and resume it. serverProfile reads the profile straight from the
 * server through RetrofitClient and ApiService, to compare with what the screen shows. next checks
 * which activity was started and builds it. Tests cover the logged-out defaults, name and balance,
 * avatar upload from the gallery, paged account details, log-out and the broker page.
 */
package com.welvitro.qingkegongyu.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dagger.photopicker.PhotoPickerActivity;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.activities.MainActivity;
import com.welvitro.qingkegongyu.activities.my.AccountActivity;
import com.welvitro.qingkegongyu.activities.my.AccountDetailActivity;
import com.welvitro.qingkegongyu.activities.my.FriendActivity;
import com.welvitro.qingkegongyu.activities.my.SettingActivity;
import com.welvitro.qingkegongyu.tools.ApiService;
import com.welvitro.qingkegongyu.tools.CommonTools;
import com.welvitro.qingkegongyu.tools.RetrofitClient;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import com.welvitro.qingkegongyu.beans.PeopleCenterBean;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Application context used to start MainActivity and reach the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StandIn.server();
        StandIn.clicksOn();
    }

    private ActivityController<MainActivity> openMyTab() {
        MainActivity.start(app, MainActivity.TAB_MY);
        // Returns the controller, not the activity, so the log-out test can drive pause and
        // resume.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private PeopleCenterBean.DataBean serverProfile() throws Exception {
        return RetrofitClient.getRetrofit(app).create(ApiService.class)
                .getPeopleCenter("Users/Center.ashx", "GetBasicData").execute().body().getData();
    }

    private Activity next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // asSubclass makes the cast checked; a non-activity class fails there.
        return (Activity) Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void loggedOutShowsDefaultsAndAnEntryAsksForLogin() {
        MainActivity main = openMyTab().get();
        // Without a login the tab shows the default nickname and the built-in portrait drawable.
        assertEquals("用户昵称", text(main, R.id.my_name));
        assertEquals(R.drawable.touxiang_img,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.my_portrait)).getDrawable()).getCreatedFromResId());
        // The account entry redirects to login when no token is held.
        main.findViewById(R.id.my_account).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsNameAndBalanceFromServer() throws Exception {
        Tenant.logIn();
        MainActivity main = openMyTab().get();
        // The name comes from a server answer, so the test waits until it appears.
        StandIn.idleUntil(() -> text(main, R.id.my_name).equals("张三"));
        assertEquals("张三", text(main, R.id.my_name));
        // Formatting the server's balance with the same CommonTools.formatAmount keeps the check
        // independent of the number format.
        assertEquals("账户余额: " + CommonTools.formatAmount(serverProfile().getAvailable()), text(main, R.id.my_money));
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndReturnedByTheProfile() throws Exception {
        // Marks external storage as mounted before the photo picker runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Tenant.logIn();
        // Photo URL before the upload, compared with the new one below.
        String before = serverProfile().getPhoto();
        MainActivity main = openMyTab().get();
        StandIn.idleUntil(() -> text(main, R.id.my_name).equals("张三"));

        main.findViewById(R.id.my_portrait).performClick();
        // The portrait tap opens a popup; its album option starts the photo picker.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.Album_myPopupWindow).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        // the gallery answers with a content Uri of a 40x30 PNG
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // 40x30 pixels is the size checked on the uploaded file below.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves these PNG bytes for the picture Uri.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // Feeds the gallery's answer back to the picker, which finishes with its own result.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and intent on to MainActivity as its activity result.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StandIn.idleUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server log must record the head photo upload call.
        assertTrue(StandIn.server().log().contains("CALL users/center.ashx UploadHeadPhoto"));

        String after = serverProfile().getPhoto();
        assertNotEquals(before, after);
        // The new photo URL must point at the server and end in .png.
        assertTrue(after, after.startsWith(StandIn.server().baseUrl()) && after.endsWith(".png"));
        Bitmap uploaded;
        // Downloads and decodes the stored image to check that its size survived the upload.
        try (InputStream in = new URL(after).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        assertEquals(40, uploaded.getWidth());
        assertEquals(30, uploaded.getHeight());
        // the profile had no photo before, so a picture Glide put on the portrait is the new one
        ImageView portrait = (ImageView) main.findViewById(R.id.my_portrait);
        StandIn.idleUntil(() -> portrait.getDrawable() != null && portrait.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
        assertTrue(portrait.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
    }

    @Test
    public void accountDetailsListAPageAndLoadTheNext() throws Exception {
        Tenant.logIn();
        MainActivity main = openMyTab().get();
        StandIn.idleUntil(() -> text(main, R.id.my_name).equals("张三"));
        main.findViewById(R.id.my_account).performClick();
        Activity account = next(main, AccountActivity.class);
        account.findViewById(R.id.ll_title_right).performClick();
        Activity details = next(account, AccountDetailActivity.class);
        RecyclerView list = (RecyclerView) details.findViewById(R.id.account_details);
        // the footer row follows the records
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // Ten records plus the footer make 11 items.
        assertEquals(11, list.getAdapter().getItemCount());
        // Scrolling to the footer and laying out binds it, which is expected to fetch the next
        // page.
        list.scrollToPosition(10);
        list.layout(0, 0, 320, 470);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        // The next page adds two records, taking the count from 11 to 13.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void logOutClearsTheTokenAndMyReturnsToLoggedOut() throws Exception {
        Tenant.logIn();
        ActivityController<MainActivity> controller = openMyTab();
        MainActivity main = controller.get();
        StandIn.idleUntil(() -> text(main, R.id.my_name).equals("张三"));
        main.findViewById(R.id.rl_setting).performClick();
        Activity setting = next(main, SettingActivity.class);

        setting.findViewById(R.id.btn_logout).performClick();
        // Log-out goes through only after the dialog's yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(setting.isFinishing());
        // After log-out the stored token counts as expired.
        assertTrue(CommonTools.isTokenExpired(app));
        // Pausing and resuming the tab lets the test check that it shows the default name again.
        controller.pause().resume();
        assertEquals("用户昵称", text(main, R.id.my_name));
    }

    @Test
    public void theBrokerEntryOpensItsPageWithTheToken() throws Exception {
        Tenant.logIn();
        MainActivity main = openMyTab().get();
        StandIn.idleUntil(() -> text(main, R.id.my_name).equals("张三"));
        main.findViewById(R.id.my_agent).performClick();
        FriendActivity page = (FriendActivity) next(main, FriendActivity.class);
        // The broker page URL must carry the logged-in tenant's token as its token parameter.
        assertEquals("https://wap.rental.example/activity/broker/broker.aspx?platform=2&token=seed-token-13800138000",
                shadowOf((WebView) page.findViewById(R.id.friend_web)).getLastLoadedUrl());
    }
}
