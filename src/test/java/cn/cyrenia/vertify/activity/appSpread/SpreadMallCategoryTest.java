/*
 * Robolectric test of the promoter mall's category grid: after a promoter login it starts the
 * category screen and waits for the backend's categories to fill the grid. It then taps one cell
 * and checks the product-list intent the screen queues.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadMallCategoryTest {

    /** The mall's categories; one opens its product list under its name. */
    @Test
    public void categoryOpensItsProducts() throws Exception {
        Spread.login(Spread.PROMOTER);
        SpreadMallCategory act = Shop.start(SpreadMallCategory.class, new Intent());
        GridView grid = act.findViewById(R.id.spread_mall_category_gridView);
        // The wait needs both conditions, so the count below is never read before the grid has an
        // adapter and a named row.
        Backend.waitFor(() -> grid.getAdapter() != null && Shop.withText(grid, "数码配件") != null);
        assertEquals(3, grid.getAdapter().getCount());

        // Position 1 is the second cell, which the extras below show as category id 2 with the
        // name 数码配件.
        shadowOf(grid).performItemClick(1);
        Intent list = Shop.started(act);
        assertEquals(SpreadProductList.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("categoryId"));
        assertEquals("数码配件", list.getStringExtra("categoryName"));
    }
}
