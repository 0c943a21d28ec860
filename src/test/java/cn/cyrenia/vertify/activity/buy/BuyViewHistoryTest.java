/*
 * Checks that viewing a product records it in the browsing history, and that the history entry
 * reopens that product by its id.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class BuyViewHistoryTest {

    /** A product seen in its detail is first in the browsing history and opens again from there. */
    @Test
    public void viewedProductIsInHistory() throws Exception {
        Shop.login();
        BuyProductDetail detail = Shop.start(BuyProductDetail.class, new Intent().putExtra("id", "3012"));
        TextView title = (TextView) detail.findViewById(R.id.tv_title);
        // Waiting for the title makes sure the detail has loaded before the history is read.
        Backend.waitFor(() -> "小米".equals(title.getText().toString()));

        HQCHApplication.mainActivity = Robolectric.buildActivity(Main.class).get(); // 商品详情以主界面打开
        BuyViewHistory act = Shop.start(BuyViewHistory.class, new Intent());
        ListView list = (ListView) act.findViewById(R.id.lv_history);
        Backend.waitFor(() -> list.getAdapter() != null && Shop.withText(list, "小米") != null);
        shadowOf(list).performItemClick(1);
        // The started intent carries product id 3012, under the same id extra the detail screen is
        // opened with.
        assertEquals("3012", Shop.started(act).getStringExtra("id"));
    }
}
