/*
 * Follows app start from SplashActivity to MainActivity, and MainActivity's tab selection. The
 * first_login_app value in SpUtils chooses the path. When it is unset, and so read as its default
 * true, the splash view is hidden and a four-page guide appears; its last page opens MainActivity
 * and clears the flag. When it is false, the splash stays visible and MainActivity opens by
 * itself. waitForSplash sleeps and then idles the main looper so that the splash's delayed step
 * has run before anything is checked.
 */
package com.welvitro.qingkegongyu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.fragments.MyFragment;
import com.welvitro.qingkegongyu.tools.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private static void waitForSplash() throws InterruptedException {
        // 500 ms of real time followed by idling. The assertions that follow rely on the delayed
        // splash step having run within it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchShowsGuideWhoseLastPageOpensMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForSplash();
        assertEquals(View.GONE, splash.findViewById(R.id.splash).getVisibility());
        ViewPager guide = (ViewPager) splash.findViewById(R.id.vp_guide_guide);
        // With four pages, index 3 is the last page, which holds the button that opens
        // MainActivity.
        assertEquals(4, guide.getAdapter().getCount());
        guide.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.id_ib).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with default true, so false here means the guide wrote it.
        assertEquals(false, SpUtils.get(splash, "first_login_app", true));
    }

    @Test
    public void laterLaunchOpensMainByItself() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "first_login_app", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started during setup; MainActivity only opens after the splash delay.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        waitForSplash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash).getVisibility());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithTabShowsThatTabAndARentCouponShowsRepayment() throws Exception {
        // The server is started before MainActivity is built, since its start-up makes requests.
        StandIn.server();
        MainActivity.start(RuntimeEnvironment.getApplication(), MainActivity.TAB_MY);
        // start is given the application context, so the intent it sends is taken from the
        // application's shadow and then used to build the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        assertEquals(R.id.tab_my, main.mTabs.getCheckedRadioButtonId());

        // A "name" extra, with no tab given, selects the repayment tab.
        Intent coupon = new Intent(main, MainActivity.class).putExtra("name", "juan");
        MainActivity rent = Robolectric.buildActivity(MainActivity.class, coupon).setup().get();
        assertEquals(R.id.tab_repayment, rent.mTabs.getCheckedRadioButtonId());
        // Both screens' update checks answer within this test (an update dialog each).
        StandIn.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);

        // recreated with its tabs restored, the main screen holds one My tab
        controller.recreate();
        // A count above one would mean that a restored My fragment and a newly added one both
        // exist.
        int myTabs = 0;
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) myTabs++;
        }
        assertEquals(1, myTabs);
    }
}
