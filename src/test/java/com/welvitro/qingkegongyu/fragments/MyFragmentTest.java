package com.welvitro.qingkegongyu.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.welvitro.qingkegongyu.beans.PeopleCenterBean;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StandIn.server();
        StandIn.clicksOn();
    }

    private ActivityController<MainActivity> openMyTab() {
        MainActivity.start(app, MainActivity.TAB_MY);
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
        return (Activity) Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void loggedOutShowsDefaultsAndAnEntryAsksForLogin() {
        MainActivity main = openMyTab().get();
        assertEquals("用户昵称", text(main, R.id.my_name));
        assertEquals(R.drawable.touxiang_img,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.my_portrait)).getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.my_account).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsNameAndBalanceFromServer() throws Exception {
        Tenant.logIn();
        MainActivity main = openMyTab().get();
        StandIn.idleUntil(() -> text(main, R.id.my_name).equals("张三"));
        assertEquals("张三", text(main, R.id.my_name));
        assertEquals("账户余额: " + CommonTools.formatAmount(serverProfile().getAvailable()), text(main, R.id.my_money));
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndReturnedByTheProfile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Tenant.logIn();
        String before = serverProfile().getPhoto();
        MainActivity main = openMyTab().get();
        StandIn.idleUntil(() -> text(main, R.id.my_name).equals("张三"));

        main.findViewById(R.id.my_portrait).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.Album_myPopupWindow).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        StandIn.idleUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        String after = serverProfile().getPhoto();
        assertNotEquals(before, after);
        assertTrue(after, after.startsWith(StandIn.server().baseUrl()) && after.endsWith(".png"));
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
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        list.layout(0, 0, 320, 470);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 13);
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
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(setting.isFinishing());
        assertTrue(CommonTools.isTokenExpired(app));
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
        assertEquals("https://wap.rental.example/activity/broker/broker.aspx?platform=2&token=seed-token-13800138000",
                shadowOf((WebView) page.findViewById(R.id.friend_web)).getLastLoadedUrl());
    }
}
