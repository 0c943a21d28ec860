/*
 * Sets up a purchase on the server without the pay screen, then checks that DynPaySourcePurchased
 * lists it. post sends JSON straight to a CMS action through WebServiceRequest.http. The test
 * commits an order for category 55 as member 5, then calls the sign and order actions with the
 * same order id, in that order, to bring the order to the paid state. A tap on the first list
 * entry must open the category.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class DynPaySourcePurchasedTest {

    private static void post(String action, String json) {
        // The reply is ignored; only the change on the server matters.
        WebServiceRequest.http(HQCHApplication.IP_CMS + "/" + action, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Member 5 has bought category 55 (order, sign, paid order state): the list shows it and a tap opens the category. */
    @Test
    public void boughtCategoryIsListedAndOpens() throws Exception {
        Backend.start();
        // Member 5 is stored locally so the purchased screen asks for the same member who bought
        // the category.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("5");
        String order = "{\"memberId\":\"5\",\"orderId\":\"" + Shop.call("payRead", "payReadCommitOrder",
                "{\"memberId\":\"5\",\"sourceId\":\"55\",\"type\":\"2\"}").get("orderId").getAsString() + "\"}";
        post("apliay_payReadSign.action", order);
        post("apliay_payReadOrder.action", order);

        DynPaySourcePurchased bought = Shop.start(DynPaySourcePurchased.class, new Intent());
        ListView list = (ListView) bought.findViewById(R.id.dynpay_sourceorder_purchased_list);
        Backend.waitFor(() -> list.getAdapter() != null);
        // The first entry's position is offset by the list's header views.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent sort = Shop.started(bought);
        assertEquals(DynPaySourceSortDetail.class.getName(), sort.getComponent().getClassName());
        assertEquals("55", sort.getStringExtra("sortId"));
        assertEquals("读城笔记", sort.getStringExtra("title"));
    }
}
