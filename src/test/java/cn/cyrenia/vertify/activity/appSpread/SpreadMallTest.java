/*
 * Robolectric test of the promoter mall home. After a promoter login it waits for the backend to
 * fill the header's product names and the list, then checks both. It then clicks header entries
 * and reads each intent the mall queued through Shop.started.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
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
public class SpreadMallTest {

    /** The mall shows the shop's recommendations and products to look around; a recommendation opens its page to redeem it. */
    @Test
    public void mallHome() throws Exception {
        Spread.login(Spread.PROMOTER);
        SpreadMall mall = Shop.start(SpreadMall.class, new Intent());
        TextView first = mall.findViewById(R.id.spread_mall_head_view_tv_productname1);
        ListView list = mall.findViewById(R.id.spread_mall_listview);
        Backend.waitFor(() -> first.getText().length() > 0 && list.getAdapter() != null);
        // 4 products to look around, two a row
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertEquals("保温杯", first.getText().toString());
        assertEquals("充电宝", ((TextView) mall.findViewById(R.id.spread_mall_head_view_tv_productname3)).getText().toString());

        // The second header product opens the web screen with product id 2 and a non-null url.
        mall.findViewById(R.id.spread_mall_head_view_ll_product2).performClick();
        Intent page = Shop.started(mall);
        assertEquals(SpreadWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("productId"));
        assertNotNull(page.getStringExtra("url"));
        mall.findViewById(R.id.spread_mall_head_view_ll_recommand).performClick();
        // The recommendation entry opens the product list with category id -1 instead of a real
        // category.
        assertEquals("-1", Shop.started(mall).getStringExtra("categoryId"));
    }
}
