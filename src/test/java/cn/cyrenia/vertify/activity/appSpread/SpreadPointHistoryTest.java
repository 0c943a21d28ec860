/*
 * Robolectric test of the points history list. It asks the backend how many entries the promoter
 * has and waits for the list to show that many data rows. It then switches to the withdrawal tab
 * and checks its single entry.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadPointHistoryTest {

    /** All the member's entries; the 提现 tab keeps the one withdrawal, under its month. */
    @Test
    public void historyTabs() throws Exception {
        Spread.login(Spread.PROMOTER);
        // The expected count comes from the same backend data, not a fixed number, so extra
        // entries from other tests keep it true.
        int all = Spread.call("pointsHistory", Spread.PROMOTER).get("count").getAsInt();
        SpreadPointHistory act = Shop.start(SpreadPointHistory.class, new Intent());
        ListView list = act.findViewById(R.id.listView);
        Backend.waitFor(() -> rows(list) == all);

        // tv_withdraw is the 提现 tab, which reloads the list with withdrawals only.
        act.findViewById(R.id.tv_withdraw).performClick();
        Backend.waitFor(() -> rows(list) == 1);
        // The withdrawal shows as a negative amount, and its month header reads 03月.
        assertEquals("-200", ((TextView) list.findViewById(R.id.detail_price)).getText().toString());
        assertNotNull(Shop.withText(list, "03月"));
    }

    /**
     * Counts data rows only; for example, 7 items with one header and one footer give 5.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
