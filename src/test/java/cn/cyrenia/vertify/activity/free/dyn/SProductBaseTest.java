/*
 * Opens page 314 and waits for its three product blocks to fill from the server. It checks the
 * layout each block inflates: rows marked by dyn_product_item_root in the first block, cards
 * marked by dyn_product_card_root in the second. A click on the third card must start the class
 * named by DynPages.PRODUCT_DETAIL with product id 3003.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class SProductBaseTest {

    /** Page 314: 5031 lists the first products as rows, 5032/5033 as cards; a product opens its detail. */
    @Test
    public void blocksListProductsAndOpenDetail() throws Exception {
        FreeAct act = DynPages.open("314");
        ViewGroup content = (ViewGroup) DynPages.module(act, SProductBase.class).getParent();
        // The card block only needs more than 2 children, because the click below uses index 2.
        DynPages.await("blocks", () -> ((ViewGroup) content.getChildAt(0)).getChildCount() == 5
                && ((ViewGroup) content.getChildAt(1)).getChildCount() > 2
                && ((ViewGroup) content.getChildAt(2)).getChildCount() == 5);
        // The id of each block's first child shows which item layout it used, row or card.
        assertEquals(R.id.dyn_product_item_root, ((ViewGroup) content.getChildAt(0)).getChildAt(0).getId());
        assertEquals(R.id.dyn_product_card_root, ((ViewGroup) content.getChildAt(1)).getChildAt(0).getId());

        ((ViewGroup) content.getChildAt(1)).getChildAt(2).performClick();
        Intent detail = DynPages.nextStarted();
        assertEquals(DynPages.PRODUCT_DETAIL, detail.getComponent().getClassName());
        // Products pass their id as the plain string extra "id", unlike news rows, which pass a vo
        // inside a bundle.
        assertEquals("3003", detail.getStringExtra("id"));
    }
}
