/*
 * Checks the member's order list and its 待支付 tab. A new unpaid order is created first, so it is
 * the newest one. The all tab (type 0) loads first, then the tab is switched and the list refilled
 * in place. The row's third button must open payment for that order.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderListVo;
import cn.cyrenia.mcd.widget.PullDownListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceOrderListTest {

    /** The member's orders; 待支付 keeps the unpaid ones, whose row offers payment of that order. */
    @Test
    public void unpaidTabListsTheNewOrderWithItsPayButton() throws Exception {
        Live.login();
        // Created before the list opens, so it is part of the first load and newest in the unpaid
        // tab.
        String orderId = Live.newOrder("302", "201", "00:00");
        LiveServiceOrderList act = Shop.start(LiveServiceOrderList.class, new Intent().putExtra("type", "0"));
        ArrayList<LiveServiceOrderListVo> orders = LiveServiceOrderList.getItemList(act);
        // The all tab holds at least three orders, counting the new one.
        Backend.waitFor(() -> orders.size() >= 3);
        act.findViewById(R.id.tv_noPay).performClick();
        // The emptiness check matters: allMatch is true on an empty list, so a list cleared for
        // reloading would otherwise end the wait early.
        Backend.waitFor(() -> !orders.isEmpty() && orders.stream().allMatch(o -> "-1".equals(o.getStatus())));
        // The newest unpaid order comes first.
        assertEquals(orderId, orders.get(0).getOrderId());

        Live.row((PullDownListView) act.findViewById(R.id.xlistview), 0).findViewById(R.id.liveorder_item_btn3).performClick();
        Intent pay = Shop.started(act);
        assertEquals(LiveServiceOnlinePayment.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("orderId"));
    }
}
