/*
 * Robolectric tests of the activities tab of MainActivity and the FriendActivity web page it
 * opens. Before each test, server starts the server and clicksOn runs. openTab starts MainActivity
 * on a tab from the application and builds the started intent. activities waits for the list and
 * lays it out so its rows exist. Tests check the listed titles, login redirect versus token URL
 * for a token page, and the share board opened when the page calls postMessage on its JavaScript
 * bridge.
 */
package com.welvitro.qingkegongyu.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;


import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.activities.MainActivity;
import com.welvitro.qingkegongyu.activities.my.FriendActivity;
import com.welvitro.qingkegongyu.presenter.SharePresenterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    /**
     * Application context that MainActivity.start launches from and whose package manager one test
     * changes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StandIn.server();
        StandIn.clicksOn();
    }

    private MainActivity openTab(int tab) {
        MainActivity.start(app, tab);
        // start launches from the application, so the intent is read from the application's
        // shadow.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The activities tab with its list loaded; the list's rows (the footer row comes last). */
    private RecyclerView activities(MainActivity main) throws InterruptedException {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.activity_items);
        // Three items are the two seeded activities plus the footer row.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Gives the list a size and lays it out so getChildAt finds rows.
        list.layout(0, 0, 320, 470);
        return list;
    }

    private static FriendActivity open(Intent intent) {
        // Checks the intent targets FriendActivity before building it, failing with the expected
        // class name.
        assertEquals(FriendActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FriendActivity.class, intent).setup().get();
    }

    private static String loadedUrl(FriendActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.friend_web)).getLastLoadedUrl();
    }

    @Test
    public void activitiesAreListed() throws Exception {
        RecyclerView list = activities(openTab(MainActivity.TAB_ACTIVITY));
        assertEquals("新春租房季", ((TextView) list.getChildAt(0).findViewById(R.id.activity_item_table)).getText().toString());
        assertEquals("邀请好友得红包", ((TextView) list.getChildAt(1).findViewById(R.id.activity_item_table)).getText().toString());
    }

    @Test
    public void aTokenPageAsksForLoginWhenLoggedOutAndOpensWithTheTokenWhenLoggedIn() throws Exception {
        MainActivity main = openTab(MainActivity.TAB_ACTIVITY);
        // The second activity needs a token, so its tap is the one gated on login.
        activities(main).getChildAt(1).findViewById(R.id.ll_item).performClick();
        // Login is started from the application context, and the tab itself starts nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // After logging in, the same tab's rows are tapped again.
        Tenant.logIn();
        activities(main).getChildAt(1).findViewById(R.id.ll_item).performClick();
        FriendActivity page = open(shadowOf(main).getNextStartedActivity());
        // The token is appended to the activity's URL as the token parameter.
        assertEquals("https://wap.rental.example/activity/invite.aspx?istoken=1&frompage=android&token=" + Tenant.TOKEN, loadedUrl(page));
    }

    @Test
    public void postMessageFromThePageOpensTheShareBoardForTheInviteLink() {
        Tenant.logIn();
        // Registering the package makes that share target count as installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        FriendActivity page = open(new Intent(app, FriendActivity.class).putExtra("url", "https://wap.rental.example/activity/invite.aspx?istoken=1"));
        // The bridge is the object the page registered under FriendActivity.JS_BRIDGE, as a script
        // on the page would reach it.
        SharePresenterImpl bridge = (SharePresenterImpl) shadowOf((WebView) page.findViewById(R.id.friend_web))
                .getJavascriptInterface(FriendActivity.JS_BRIDGE);

        // Calling postMessage directly acts as the page sending an invite link.
        bridge.postMessage(new String[]{"https://wap.rental.example/invite.aspx?id=7"});
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board offers four targets.
        assertEquals(4, board.getListView().getAdapter().getCount());
        // Item 0's target is installed by the lines above, so sharing goes through and reports
        // success.
        shadowOf(board).clickOnItem(0);

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledAsksToInstallIt() {
        Tenant.logIn();
        // No package is registered here, so the target at item 2 is absent.
        FriendActivity page = open(new Intent(app, FriendActivity.class).putExtra("url", "https://wap.rental.example/a.html"));
        SharePresenterImpl bridge = (SharePresenterImpl) shadowOf((WebView) page.findViewById(R.id.friend_web))
                .getJavascriptInterface(FriendActivity.JS_BRIDGE);
        bridge.postMessage(new String[]{"https://wap.rental.example/invite.aspx?id=7"});
        // Choosing a target that is not installed shows a prompt to install it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
