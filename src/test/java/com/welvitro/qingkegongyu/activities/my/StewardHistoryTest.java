/*
 * Robolectric tests of three "my" screens, each run with a tenant logged in by loggedIn. The first
 * checks the steward list and the dial intent a row starts. The second rates a finished service
 * from the history through PingJiaAcitvity. The third moves an item between the two lists of
 * CustonizedActivity. Each test builds its screen, waits with StandIn.idleUntil for loaded rows,
 * then clicks views and checks the intents, visibility or toasts that follow.
 */
package com.welvitro.qingkegongyu.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;
import com.welvitro.qingkegongyu.Tenant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StewardHistoryTest {

    @Before
    public void loggedIn() {
        // Runs before each test, so every screen built below sees a logged-in tenant.
        Tenant.logIn();
    }

    @Test
    public void myStewardsAreListedAndATapDialsTheSteward() throws Exception {
        StewardActivity steward = Robolectric.buildActivity(StewardActivity.class).setup().get();
        RecyclerView list = (RecyclerView) steward.findViewById(R.id.steward_items);
        // The list fills after a server answer, so rows are awaited before reading them.
        StandIn.idleUntil(() -> list.getChildCount() > 0);

        // The account is expected to have exactly one steward.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("李管家", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The empty-state view stays hidden once a steward is listed.
        assertEquals(View.GONE, steward.findViewById(R.id.rl_no_date).getVisibility());
        row.performClick();
        // ACTION_DIAL opens the dialer with the number filled in; it places no call.
        Intent dial = shadowOf(steward).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139001", dial.getData().toString());
    }

    @Test
    public void aFinishedServiceIsRatedFromTheHistory() throws Exception {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_datas);
        // More than one item means at least one record besides the footer.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        int last = list.getAdapter().getItemCount() - 2;  // the seeded finished repair; the footer follows it
        // Scrolls first because the holder at that position is null until the row is laid out.
        list.scrollToPosition(last);
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(last) != null);
        View rate = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.btn_pingjia);
        // The rate button is expected visible only on the finished record used here.
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();

        Intent next = shadowOf(history).getNextStartedActivity();
        PingJiaAcitvity pingJia = Robolectric.buildActivity(PingJiaAcitvity.class, next).setup().get();
        TextView name = (TextView) pingJia.findViewById(R.id.tv_code);
        // The rating page loads the steward's name after it opens, so the test waits for non-empty
        // text.
        StandIn.idleUntil(() -> name.length() > 0);
        assertEquals("李管家", name.getText().toString());
        ((ViewGroup) pingJia.findViewById(R.id.rb_star)).getChildAt(3).performClick();
        ((EditText) pingJia.findViewById(R.id.tv_pingjia)).setText("修得很快");
        // A send that succeeds closes the page and shows the success toast checked below.
        pingJia.findViewById(R.id.btn_submit).performClick();
        StandIn.idleUntil(pingJia::isFinishing);

        assertTrue(pingJia.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCustomListMovesAnItemBetweenItsTwoLists() {
        CustonizedActivity custom = Robolectric.buildActivity(CustonizedActivity.class).setup().get();
        ListView current = (ListView) custom.findViewById(R.id.custom_current);
        ListView choose = (ListView) custom.findViewById(R.id.custom_choose);
        // The current list starts with five items.
        assertEquals(5, current.getAdapter().getCount());

        // The remove button on the first row moves that item out of the current list.
        current.getChildAt(0).findViewById(R.id.custom_item_remove).performClick();

        // The moved item leaves current (5 to 4) and joins choose, which grows to 6.
        assertEquals(4, current.getAdapter().getCount());
        assertEquals(6, choose.getAdapter().getCount());
    }
}
