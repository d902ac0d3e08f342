/*
 * Robolectric tests of the coupon screen and of using a rent coupon. SecurityActivity shows a
 * ViewPager of SecurityFragment pages, one per coupon state, and tab() switches to a page and
 * turns its rows into one comparable string. The second test clicks the usable rent coupon,
 * follows the started intent into MainActivity's repayment tab and picks periods. It shows that
 * paying is refused while the amount is under the coupon's minimum of 5000 and allowed once a
 * second period is added.
 */
package com.welvitro.qingkegongyu.activities.my;

import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.due;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.firstUnpaid;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.open;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.openRoom;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.period;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.tap;
import static com.welvitro.qingkegongyu.activities.my.RepaymentTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;
import com.welvitro.qingkegongyu.activities.MainActivity;
import com.welvitro.qingkegongyu.activities.RepaymentPayActivity;
import com.welvitro.qingkegongyu.fragments.SecurityFragment;
import com.welvitro.qingkegongyu.tools.AppManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My coupons by state, and using a rent coupon on the repayment tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    private SecurityActivity coupons;

    @Before
    public void openCoupons() {
        Tenant.logIn();
        // A fresh screen for each test, after a new login.
        coupons = Robolectric.buildActivity(SecurityActivity.class).setup().get();
    }

    /** The rows of the tab (0 unused, 1 used, 2 expired) once loaded: "name|validity|use shown|used mark shown". */
    private String tab(int state) throws Exception {
        ((ViewPager) coupons.findViewById(R.id.viewPager)).setCurrentItem(state, false);
        RecyclerView list = null;
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // The fragment is matched by its "state" argument, not by page index; if none matches,
            // list stays null and the next steps fail.
            if (f instanceof SecurityFragment && f.getArguments().getInt("state") == state) {
                list = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            }
        }
        RecyclerView rows = list;
        // Waits until the first row is bound and the adapter has more than one item, because the
        // last adapter item is never read as a coupon.
        StandIn.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.getAdapter().getItemCount() > 1);
        String shown = "";
        for (int i = 0; i < rows.getAdapter().getItemCount() - 1; i++) {
            View row = period(rows, i);
            // Each row becomes "name|validity|use button shown|used mark shown;", so
            // "房租满减券|...|true|false;" is an unused coupon that can be applied.
            shown += text(row, R.id.tv1) + "|" + text(row, R.id.date) + "|" + row.findViewById(R.id.relative).isShown()
                    + "|" + row.findViewById(R.id.used_shuiyin).isShown() + ";";
        }
        return shown;
    }

    @Test
    public void theTabsListUnusedUsedAndExpiredCoupons() throws Exception {
        String unused = tab(0);
        String used = tab(1);
        // contains, because the unused and used tabs can list other coupons as well, while the
        // expired tab must hold exactly one.
        assertTrue(unused, unused.contains("房租满减券|使用期限: 2025.01.01-2099.12.31|true|false;"));
        assertTrue(used, used.contains("房租抵扣券|使用期限: 2025.01.01-2099.12.31|false|true;"));
        assertEquals("电费券|使用期限: 2024.01.01-2024.12.31|false|false;", tab(2));
    }

    @Test
    public void aRentCouponOpensTheRepaymentTabAndAppliesOnlyWhenTheAmountReachesItsMinimum() throws Exception {
        // Calling tab(0) first makes sure the unused page is loaded before its rows are read.
        tab(0);
        RecyclerView rows = (RecyclerView) coupons.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecurityFragment && f.getArguments().getInt("state") == 0)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getAdapter().getItemCount() - 1; i++) {
            View row = period(rows, i);
            if (text(row, R.id.tv1).equals("房租满减券")) row.findViewById(R.id.relative).performClick();
        }
        Intent juan = shadowOf(coupons).getNextStartedActivity();
        assertEquals("juan", juan.getStringExtra("name"));
        // Using the coupon records its value, 300, which later appears on the checkout as "-￥
        // 300".
        assertEquals(300, AppManager2.getInstance().getArticleValue());

        // MainActivity opened with the coupon's intent shows the repayment tab.
        MainActivity main = open(juan);
        assertEquals(R.id.tab_repayment, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        RecyclerView periods = openRoom(main);
        int first = firstUnpaid();
        // One period alone is under the coupon's 5000 minimum, so paying gives the toast and
        // starts nothing.
        period(periods, first).findViewById(R.id.repayment_left).performClick();
        tap(main.findViewById(R.id.repayment_pay));
        assertTrue(ShadowToast.showedToast("该劵最小使用额度5000"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Adding the next period reaches the minimum; the last assertion confirms that the two
        // periods' dues together are at least 5000.
        period(periods, first + 1).findViewById(R.id.repayment_left).performClick();
        tap(main.findViewById(R.id.repayment_pay));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(5000, pay.getIntExtra("mini", 0));
        RepaymentPayActivity checkout = Robolectric.buildActivity(RepaymentPayActivity.class, pay).setup().get();
        assertEquals("-￥ 300", text(checkout.findViewById(R.id.security), R.id.security_money));
        assertTrue(due(first, first + 1) >= 5000);
    }
}
