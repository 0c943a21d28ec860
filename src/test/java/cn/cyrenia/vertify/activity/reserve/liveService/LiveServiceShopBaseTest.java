/*
 * Checks the category's shop list. sortedBy logs in, waits for the two shops, taps a sort button
 * and waits for the loading dialog to close before checking the first shop; both tests start from
 * it. One test opens a shop's home page. The other measures and lays out a row to show the range
 * divider sits above the first shop beyond the range.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.widget.PullDownListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceShopBaseTest {

    /** The category's two shops, sorted by that button (销量 and 距离 both put 洁家家政服务 first). */
    private static LiveServiceShopBase sortedBy(int button) throws Exception {
        Live.login();
        LiveServiceShopBase act = Shop.start(LiveServiceShopBase.class, new Intent().putExtra("liveServiceSortSourceId", "1"));
        ArrayList<LiveServiceShopInfoVo> shops = LiveServiceShopBase.getShopList(act);
        // Both shops must be loaded before sorting, or the tap could race the first load.
        Backend.waitFor(() -> shops.size() == 2);
        act.findViewById(button).performClick();
        // Sorting reloads behind the loading dialog, so its closing marks the new order as ready.
        Backend.waitFor(() -> !LiveServiceShopBase.getLoadDialog(act).isShowing());
        assertEquals("洁家家政服务", shops.get(0).getName());
        return act;
    }

    /** The shops of a category; 销量 puts the best seller first; a row opens the shop's home. */
    @Test
    public void listsTheCategorysShopsAndOpensOne() throws Exception {
        LiveServiceShopBase act = sortedBy(R.id.home_listshop_salesvolume);

        // The row's click area opens the home page of the first shop, 201.
        Live.row((PullDownListView) act.findViewById(R.id.list_shop_listview), 0).findViewById(R.id.clickArea).performClick();
        Intent home = Shop.started(act);
        assertEquals(LiveServiceDetailHome.class.getName(), home.getComponent().getClassName());
        assertEquals("201", home.getStringExtra("shopId"));
    }

    /** "以下商家超出服务范围" stands between the shops within range and the first beyond it, above that shop. */
    @Test
    public void rangeDividerStandsAboveTheFirstShopBeyondTheRange() throws Exception {
        LiveServiceShopBase act = sortedBy(R.id.home_listshop_distance);
        PullDownListView list = (PullDownListView) act.findViewById(R.id.list_shop_listview);
        // The first shop is within range, so its row hides the divider.
        assertEquals(View.GONE, Live.row(list, 0).findViewById(R.id.beyondDivider).getVisibility());

        View beyond = Live.row(list, 1);
        // A row built outside a window has no size, so it is measured at an exact 480 px width
        // with free height, then laid out, before positions are compared.
        beyond.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        beyond.layout(0, 0, 480, beyond.getMeasuredHeight());
        View divider = beyond.findViewById(R.id.beyondDivider);
        assertEquals(View.VISIBLE, divider.getVisibility());
        // The divider ends at or above the shop's click area, so it sits above the shop and not
        // below it.
        assertTrue(divider.getBottom() <= beyond.findViewById(R.id.clickArea).getTop());
    }
}
