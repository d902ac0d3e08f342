/*
 * A Robolectric test that opens SelectSettlementActivity the way the repayment checkout would,
 * with type "2" and beforeMoney 6000. It waits for the coupon list, checks which coupons appear
 * and that pulling to refresh is enabled, then taps ok and checks the result code and the extras
 * handed back.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectSettlementActivityTest {

    private static String text(RecyclerView list, int position, int id) {
        // Throws NullPointerException when the row at that position is not laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** As the repayment checkout opens it: rent coupons ("2") for an amount of 6000. */
    @Test
    public void listsTheRentCouponsTheAmountReachesAndReturnsThePickedOne() throws Exception {
        Tenant.logIn();
        Intent open = new Intent().putExtra("type", "2").putExtra("beforeMoney", 6000);
        SelectSettlementActivity screen = Robolectric.buildActivity(SelectSettlementActivity.class,
                open.setClassName("com.welvitro.qingkegongyu", SelectSettlementActivity.class.getName())).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue("at the top of the list a pull refreshes", screen.findViewById(R.id.PullToRefreshView).isEnabled());

        String names = "";
        // Stops one short of the item count, so the adapter's last item is never read.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            names += text(list, i, R.id.tv1) + text(list, i, R.id.tv3) + ";";
        }
        assertTrue(names, names.contains("房租满减券满5000元可用;"));
        // Coupons of other kinds must not be listed for a rent checkout.
        assertFalse(names, names.contains("电费") || names.contains("洗衣"));
        screen.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncing end
        assertEquals(SelectSettlementActivity.RESULT_SELECT, shadowOf(screen).getResultCode());
        // The money extra must equal the first row's money text, so the coupon handed back is the
        // one at position 0.
        assertEquals(text(list, 0, R.id.money), "" + shadowOf(screen).getResultIntent().getIntExtra("money", 0));
        assertTrue(shadowOf(screen).getResultIntent().getIntExtra("getId", 0) > 0);
    }
}
