/*
 * Opens DynPaySourceSortDetail for paid category 51 as the logged-in member, who has not bought
 * it. After the list adapter appears, the test checks the price, the content count and the visible
 * buy button. A tap on the first video's bottom layout starts a screen for content 511, and Buy
 * starts DynPaySourceOrderPay for the whole category.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.DynPages;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class DynPaySourceSortDetailTest {

    /** Paid category 51, not bought: price and buy button show; a video in it opens, Buy opens the offers for the category. */
    @Test
    public void paidCategoryShowsBuyAndOpensItsVideos() throws Exception {
        Shop.login();
        DynPaySourceSortDetail sort = Shop.start(DynPaySourceSortDetail.class,
                new Intent().putExtra("sortId", "51").putExtra("title", "城市文化讲堂"));
        ListView list = (ListView) sort.findViewById(R.id.lv_paysource);
        Backend.waitFor(() -> list.getAdapter() != null);
        // Only the end of the price is checked, so a prefix added by the screen does not matter.
        assertTrue(((TextView) sort.findViewById(R.id.tv_price)).getText().toString().endsWith("19.90"));
        assertEquals("共3个内容", ((TextView) sort.findViewById(R.id.paysource_sort_tv_count)).getText().toString());
        View buy = sort.findViewById(R.id.tv_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());

        DynPages.row(list, 0).findViewById(R.id.mcssk_video_nine_bottom_layout).performClick();
        assertEquals("511", Shop.started(sort).getStringExtra("payReadContentId"));
        buy.performClick();
        Intent offers = Shop.started(sort);
        assertEquals(DynPaySourceOrderPay.class.getName(), offers.getComponent().getClassName());
        // Type 2 with the category id, unlike the type 1 used for a single item.
        assertEquals("2", offers.getStringExtra("type"));
        assertEquals("51", offers.getStringExtra("sourceId"));
    }
}
