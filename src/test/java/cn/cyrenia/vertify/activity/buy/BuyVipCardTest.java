/*
 * Lists the logged-in member's VIP cards and checks that clicking one opens the card's detail web
 * page, with the card's shop passed as groupId.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class BuyVipCardTest {

    /** The member's VIP cards are listed; a card opens its detail page for its shop. */
    @Test
    public void vipCards() throws Exception {
        Shop.login();
        BuyVipCard act = Shop.start(BuyVipCard.class, new Intent());
        ListView list = (ListView) act.findViewById(R.id.vipcard_lv);
        // The list fills asynchronously; the 金卡会员 row marks that the cards have arrived.
        Backend.waitFor(() -> list.getAdapter() != null && Shop.withText(list, "金卡会员") != null);
        shadowOf(list).performItemClick(1);
        Intent detail = Shop.started(act);
        assertEquals(BuyVipDetailWebView.class.getName(), detail.getComponent().getClassName());
        // The clicked card belongs to shop 1.
        assertEquals("1", detail.getStringExtra("groupId"));
    }
}
