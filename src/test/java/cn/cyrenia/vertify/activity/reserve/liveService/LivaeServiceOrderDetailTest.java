/*
 * Follows an order that is in service from its detail to the tracking screen and on to the shop.
 * The detail loads asynchronously and shows a tracking button. The tracking screen is started from
 * the intent the detail emitted, lists the order's steps with dates, and its next button opens the
 * shop's home page.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LivaeServiceOrderDetailTest {

    /** An order in service: its detail, and 状态跟踪 opens the tracking, which lists the order's steps with their dates; 商家 opens the shop. */
    @Test
    public void detailAndTrackingOfAnOrderInService() throws Exception {
        Live.login();
        LivaeServiceOrderDetail act = Shop.start(LivaeServiceOrderDetail.class, new Intent().putExtra("orderId", "502"));
        TextView state = (TextView) act.findViewById(R.id.livaeservice_orderdetail_tv_state);
        // The state text fills in after the order loads, so the test waits for it before reading
        // other fields.
        Backend.waitFor(() -> "服务中".equals(state.getText().toString()));
        assertEquals("空调清洗", ((TextView) act.findViewById(R.id.livaeservice_orderdetail_tv_serviceName)).getText().toString());
        TextView track = (TextView) act.findViewById(R.id.livaeservice_orderdetail_tv_btn2);
        assertEquals("状态跟踪", track.getText().toString());
        track.performClick();

        // Starting from the detail's own intent carries across exactly the extras the detail
        // passes.
        LiveserviceStateTracking tracking = Shop.start(LiveserviceStateTracking.class, Shop.started(act));
        // Four steps; the last one, at index 3, is the current 服务中 step.
        Backend.waitFor(() -> LiveserviceStateTracking.getItemList(tracking).size() == 4);
        assertEquals("服务中", LiveserviceStateTracking.getItemList(tracking).get(3).getMsg());
        // The row view is built for position 0 so its date can be read; dates show as month-day,
        // e.g. 11-28.
        View first = Live.row((PullDownListView) tracking.findViewById(R.id.state_listview), 0);
        assertEquals("11-28", ((TextView) first.findViewById(R.id.show_time)).getText().toString());
        tracking.findViewById(R.id.state_btn_next).performClick();
        Intent shop = Shop.started(tracking);
        assertEquals(LiveServiceDetailHome.class.getName(), shop.getComponent().getClassName());
        // The shop opened is the order's shop, 202.
        assertEquals("202", shop.getStringExtra("shopId"));
    }
}
