/*
 * Robolectric test of a category's product list. It starts with a category id and name as extras,
 * waits for the products and checks the title. It then sorts by sales and waits for the new order,
 * taps the first cell and checks the product page intent.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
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
public class SpreadProductListTest {

    /** A category's products two a row; sorted by sales the best seller comes first; a cell opens the product's page. */
    @Test
    public void categoryProductsSorted() throws Exception {
        Spread.login(Spread.PROMOTER);
        // The extras match what the category grid sends for 数码配件, and the title is taken from
        // categoryName.
        SpreadProductList act = Shop.start(SpreadProductList.class,
                new Intent().putExtra("categoryId", "2").putExtra("categoryName", "数码配件"));
        ListView list = act.findViewById(R.id.spread_product_listview);
        Backend.waitFor(() -> Shop.withText(list, "充电宝") != null);
        assertEquals("数码配件", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());

        // ll_sellNum sorts by sales; the reloaded list arrives later, so the check waits for the
        // first cell's text to change.
        act.findViewById(R.id.ll_sellNum).performClick();
        TextView left = list.findViewById(R.id.multlistcell_line_left_name);
        // After the sort, 充电宝 leads the first row on the left and 蓝牙耳机 is to its right.
        Backend.waitFor(() -> "充电宝".equals(left.getText().toString()));
        assertEquals("蓝牙耳机", ((TextView) list.findViewById(R.id.multlistcell_line_right_name)).getText().toString());

        // The left half of the first row is 充电宝, which opens with product id 3.
        list.findViewById(R.id.multlistcell_line_left_part).performClick();
        Intent page = Shop.started(act);
        assertEquals(SpreadWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("productId"));
        assertNotNull(page.getStringExtra("url"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.line3).getVisibility());
    }
}
