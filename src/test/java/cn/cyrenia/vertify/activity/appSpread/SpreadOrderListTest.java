/*
 * Robolectric test of the promoter order list. It reads the promoter's points from the backend,
 * cancels a waiting order through the row button and the confirmation dialog, and waits for the
 * reloaded row. It then checks the toast and the points given back.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadOrderListTest {

    /** A waiting order is cancelled after confirming; the list reloads it as cancelled and the points come back. */
    @Test
    public void cancelOrder() throws Exception {
        Spread.login(Spread.PROMOTER);
        // Read before any click, so the refund can be checked as a difference.
        int before = Spread.points(Spread.PROMOTER);
        SpreadOrderList act = Shop.start(SpreadOrderList.class, new Intent());
        ListView list = act.findViewById(R.id.listView);
        Backend.waitFor(() -> Shop.withText(list, "折叠雨伞") != null);
        Button cancel = (Button) Shop.withText(list, "取消订单");
        cancel.performClick();
        // The cancel goes through a confirmation dialog; tv_btn in the latest dialog is the button
        // that confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
        Backend.waitFor(() -> Shop.withText(list, "已取消") != null);
        assertEquals("订单取消成功", Shop.toast());
        // The cancelled order gives back 100 points; for example, 500 before becomes 600.
        assertEquals(before + 100, Spread.points(Spread.PROMOTER));
    }
}
