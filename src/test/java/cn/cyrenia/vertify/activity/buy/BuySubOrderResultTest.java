/*
 * Pays a fresh unpaid order from the order result screen, once with Alipay and once with WeChat.
 * Each test makes the order through backend calls, opens the screen on its id, and toggles the
 * static paid-for-test switches on PayTask and PayResp. The first attempt is unpaid and must leave
 * the order at status 0; the second is paid and must move it to 1. The switches are static and
 * outlive a test, so they are reset after each one.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class BuySubOrderResultTest {

    /** A new unpaid order of one product, as checkout leaves it; its id. */
    private static String newOrder(String productId) {
        // Adds one unit of the product in buy-now mode; the cart line id is reused for both the
        // order and the commit.
        JsonObject added = Shop.call("business", "saveShoppingCart", "{\"memberId\":\"1\",\"productId\":\"" + productId + "\",\"number\":1,\"isImmediatelyBuy\":\"1\"}");
        String cartId = added.get("id").getAsString();
        Shop.call("business", "saveShoppingOrder_sd_activity_single", "{\"memberId\":\"1\",\"ids\":\"" + cartId + "\"}");
        // The commit needs a contact address id, so one is saved for member 1 first.
        String contact = Shop.call("member", "saveAddress", "{\"memberId\":\"1\",\"name\":\"李四\",\"phone\":\"13800000009\",\"address1\":\"上海市黄浦区\",\"address2\":\"南京路1号\"}")
                .getAsJsonObject("address").get("id").getAsString();
        // Commits shop 1 with payType 1 and no activity items; the returned ids name the new
        // unpaid order.
        return Shop.call("business", "commitOrder_sd_activity_single", "{\"memberId\":\"1\",\"contactId\":\"" + contact + "\",\"ids\":\"" + cartId
                + "\",\"carts\":[{\"shopId\":\"1\",\"payType\":\"1\",\"activeItem\":[]}]}").get("ids").getAsString();
    }

    private static BuySubOrderResult open(String ids) throws Exception {
        BuySubOrderResult act = Shop.start(BuySubOrderResult.class, new Intent().putExtra("ids", ids));
        ListView list = (ListView) act.findViewById(R.id.lv_orders);
        // The pay button appears only once the order rows have loaded.
        Backend.waitFor(() -> list.getAdapter() != null && Shop.withText(list, "去支付") != null);
        return act;
    }

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
        PayResp.setPaidForTest(false);
    }

    /** Alipay answers unpaid: the order stays unpaid; once the test says paid, the server confirms it and the pay result shows. */
    @Test
    public void alipayUnpaidThenPaid() throws Exception {
        Shop.login();
        String id = newOrder("3009");
        BuySubOrderResult act = open(id);
        Shop.withText(act.findViewById(R.id.lv_orders), "去支付").performClick();
        // An unpaid Alipay answer shows the failure toast, and the server keeps status 0.
        Backend.waitFor(() -> "支付失败".equals(Shop.toast()));
        assertEquals("0", Shop.order(id).get("status").getAsString());

        PayTask.setPaidForTest(true);
        Shop.withText(act.findViewById(R.id.lv_orders), "去支付").performClick();
        Backend.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(BuyPayResult.class.getName(), Shop.started(act).getComponent().getClassName());
        // Once paid, the pay result page opens and the server has marked the order paid.
        assertEquals("1", Shop.order(id).get("status").getAsString());
    }

    /** WeChat pay goes through the app's WXPayEntryActivity: unpaid is reported as a failure, paid is confirmed by the server. */
    @Test
    public void weixinUnpaidThenPaid() throws Exception {
        Shop.login();
        String id = newOrder("3010");
        BuySubOrderResult act = open(id);
        ((RadioGroup) act.findViewById(R.id.rg_payType)).check(R.id.rb_weixin);
        Shop.withText(act.findViewById(R.id.lv_orders), "去支付").performClick();
        Backend.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent wx = Shop.started(act);
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Robolectric only records the started activity, so WXPayEntryActivity is built from that
        // intent to let it handle the payment answer.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        Backend.waitFor(() -> "支付失败,请重试".equals(Shop.toast()));
        assertEquals("0", Shop.order(id).get("status").getAsString());

        PayResp.setPaidForTest(true);
        Shop.withText(act.findViewById(R.id.lv_orders), "去支付").performClick();
        Backend.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, Shop.started(act)).setup();
        // The server confirmation is asynchronous, so the test waits for status 1 instead of
        // asserting at once.
        Backend.waitFor(() -> "1".equals(Shop.order(id).get("status").getAsString()));
    }
}
