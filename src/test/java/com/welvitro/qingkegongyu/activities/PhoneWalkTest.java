/*
 * Walks the app on a 360 x 740 dp phone, starting from its launch intent. The path goes through
 * the splash pager, the main tabs, a house and then a room detail, login, and the coupon screen,
 * checking every window with assertShown before each touch. tap is the only way the walk touches
 * the app: it checks the whole window, clears CommonTools' lastClickTime, calls StandIn.clicksOn,
 * sends a real down/up pair to the view's centre, then idles the main looper. row and dialog build
 * on tap and assertShown.
 */
package com.welvitro.qingkegongyu.activities;

import static com.welvitro.qingkegongyu.activities.BrowseRoomsTest.next;
import static com.welvitro.qingkegongyu.activities.BrowseRoomsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.my.SecurityActivity;
import com.welvitro.qingkegongyu.tools.CommonTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app on a phone of 360 x 740 dp, walked by touch from its launcher: each screen and dialog on
 * the way shows every control and text whole and on the screen, and each touch reaches its control.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    /** A finger on the middle of the view, after checking that the view is there to touch. */
    private static void tap(View view) {
        assertShown(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates, which match those the root view receives; a view at
        // (40, 100) that is 200 x 60 px is touched at (140, 130).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Zeroing the static lastClickTime before every touch keeps the previous tap's time from
        // carrying into this one.
        ReflectionHelpers.setStaticField(CommonTools.class, "lastClickTime", 0L);
        StandIn.clicksOn();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the pair reads as a tap rather
        // than a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handlers and whatever they post, so the next step sees their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean scrolls(View view) {
        // Any scrolling ancestor means the view may lie outside the window and still be reachable,
        // so the off-screen check is skipped for it.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) return true;
        }
        return false;
    }

    /**
     * Every shown control and text has a size, a text shows more than a character a line, and what
     * does not scroll lies within the window, which lies within the screen.
     */
    private static void assertShown(View root) {
        // The root view must fit the display's pixel size.
        assertTrue(root.getWidth() <= root.getResources().getDisplayMetrics().widthPixels);
        assertTrue(root.getHeight() <= root.getResources().getDisplayMetrics().heightPixels);
        check(root, root);
    }

    private static void check(View root, View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        // Views with non-empty text are checked, and so are clickable views that are not
        // TextViews. A clickable TextView with empty text, such as an empty EditText, is therefore
        // not checked itself.
        if (text || view.isClickable() && !(view instanceof TextView)) {
            String what = view + (text ? " \"" + ((TextView) view).getText() + "\"" : "");
            assertTrue(what + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            Layout lines = text ? ((TextView) view).getLayout() : null;
            // Text wrapped to n lines needs at least 2n characters. For example, 3 characters on 2
            // lines fail and 4 pass; a missing layout or a single line always passes.
            assertTrue(what + " is a column", lines == null || lines.getLineCount() < 2
                    || ((TextView) view).getText().length() >= 2 * lines.getLineCount());
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The root is the window, so a view passes when it lies between (0, 0) and the root's
            // width and height.
            assertTrue(what + " is off the screen", scrolls(view) || at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(root, ((ViewGroup) view).getChildAt(i));
        }
    }

    private static void row(Activity screen, int list) throws InterruptedException {
        RecyclerView rows = (RecyclerView) screen.findViewById(list);
        // Waits until at least two rows exist, then touches index 1, the second row.
        StandIn.idleUntil(() -> rows.getChildCount() > 1);
        tap(rows.getChildAt(1));
    }

    private static Dialog dialog() {
        // The most recent dialog must be showing, and its decor view must pass the same checks as
        // a screen.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertShown(shown.getWindow().getDecorView());
        return shown;
    }

    @Test
    public void fromTheLauncherEveryWayInShowsItsControlsOnThePhone() throws Exception {
        StandIn.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) splash.findViewById(R.id.vp_guide_guide)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(splash.findViewById(R.id.id_ib));
        MainActivity main = next(splash, MainActivity.class);
        waitFor(main, "示例公寓·望京店");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        tap(dialog().findViewById(R.id.no)); // the update offered at start: later

        for (int tab : new int[]{R.id.tab_repayment, R.id.tab_activity, R.id.tab_my, R.id.tab_recommend}) {
            tap(main.findViewById(tab));
            // Each tab touch must leave that radio button checked.
            assertEquals(tab, main.mTabs.getCheckedRadioButtonId());
        }
        row(main, R.id.rv_rent_houses);
        HouseDetailActivity house = next(main, HouseDetailActivity.class);
        waitFor(house, "北京市朝阳区望京街1号");
        row(house, R.id.rv_house_detail);
        RoomDetailActivity room = next(house, RoomDetailActivity.class);
        waitFor(room, "㎡/朝");
        tap(room.findViewById(R.id.rl_equip_more));
        // iv_img1 is touched inside the dialog that rl_equip_more opened.
        tap(dialog().findViewById(R.id.iv_img1));

        tap(main.findViewById(R.id.tab_my));
        tap(main.findViewById(R.id.security));
        LoginActivity login = next(main, LoginActivity.class);
        tap(login.findViewById(R.id.et_phone));
        Tenant.logIn();
        // After Tenant.logIn, the same security control leads to SecurityActivity instead of
        // LoginActivity.
        tap(main.findViewById(R.id.security));
        SecurityActivity coupons = next(main, SecurityActivity.class);
        waitFor(coupons, "房租抵扣券");
        // the first visit opens the explanation by itself; the title's right button opens it again
        tap(dialog().findViewById(R.id.iv_img1));
        tap(coupons.findViewById(R.id.ll_title_right));
        // Only asserts that the reopened dialog is showing and passes the window checks.
        dialog();
    }
}
