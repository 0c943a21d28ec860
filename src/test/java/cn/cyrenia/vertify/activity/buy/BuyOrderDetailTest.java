/*
 * Robolectric tests of the member's orders, refunds and receipt against the local backend's store.
 * The first test builds an order with the backend's cart, order, address and commit calls, then
 * pays it through the result screen while the Alipay task is set to report success. It then walks
 * the order list, the detail and the refund screens, waiting on the store after each tap. The
 * second test puts a copy of a seeded order straight into the store and checks the refund type the
 * refund screen sends.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadPoolExecutor;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class BuyOrderDetailTest {

    /**
     * A paid order is in the member's order list and opens its detail; a refund asked from there
     * is refused without a reason (the app's message stays after the status read 确定 also makes)
     * and accepted with one; the seeded shipped order's receipt is confirmed from its detail.
     */
    @Test
    public void orderListDetailRefundAndReceipt() throws Exception {
        Shop.login();
        // isImmediatelyBuy 1 adds a buy-now cart entry, and its id is used for the order below.
        JsonObject added = Shop.call("business", "saveShoppingCart", "{\"memberId\":\"1\",\"productId\":\"3011\",\"number\":1,\"isImmediatelyBuy\":\"1\"}");
        String cartId = added.get("id").getAsString();
        // The temporary order is saved for the cart id before the commit below.
        Shop.call("business", "saveShoppingOrder_sd_activity_single", "{\"memberId\":\"1\",\"ids\":\"" + cartId + "\"}");
        // A new address gives the commit a contact id.
        String contact = Shop.call("member", "saveAddress", "{\"memberId\":\"1\",\"name\":\"王五\",\"phone\":\"13800000008\",\"address1\":\"广东省广州市天河区\",\"address2\":\"体育西路3号\"}")
                .getAsJsonObject("address").get("id").getAsString();
        // The commit answers with the new order's id in ids, and the store lookup then gives its
        // order number.
        String id = Shop.call("business", "commitOrder_sd_activity_single", "{\"memberId\":\"1\",\"contactId\":\"" + contact + "\",\"ids\":\"" + cartId
                + "\",\"carts\":[{\"shopId\":\"1\",\"payType\":\"1\",\"activeItem\":[]}]}").get("ids").getAsString();
        String number = Shop.order(id).get("orderNumber").getAsString();
        // 付款：测试让支付宝替身回答已付款
        PayTask.setPaidForTest(true);
        BuySubOrderResult pay = Shop.start(BuySubOrderResult.class, new Intent().putExtra("ids", id));
        ListView payList = (ListView) pay.findViewById(R.id.lv_orders);
        Backend.waitFor(() -> Shop.withText(payList, "去支付") != null);
        Shop.withText(payList, "去支付").performClick();
        // Status 1 on the server means paid, and the wait lasts until the payment reply is
        // handled.
        Backend.waitFor(() -> "1".equals(Shop.order(id).get("status").getAsString()));
        // Reset at once, since the flag is static and would otherwise carry into other tests.
        PayTask.setPaidForTest(false);

        BuyMyOrderList orders = Shop.start(BuyMyOrderList.class, new Intent().putExtra("status", "1"));
        ListView list = (ListView) orders.findViewById(R.id.lv_orders);
        Backend.waitFor(() -> list.getAdapter() != null && Shop.withText(list, "订单号: " + number) != null);
        // The paid order is found by id, since other orders with status 1 may come before it.
        int position = 0;
        while (!id.equals(((cn.cyrenia.mcd.vo.buy.BuyOrderVo) list.getAdapter().getItem(position)).getId()))
            position++;
        shadowOf(list).performItemClick(position);
        Intent detailIntent = Shop.started(orders);
        assertEquals(BuyOrderDetail.class.getName(), detailIntent.getComponent().getClassName());

        BuyOrderDetail detail = Shop.start(BuyOrderDetail.class, detailIntent);
        TextView status = (TextView) detail.findViewById(R.id.tv_status);
        // The refund button is pressed only after the detail shows 待发货, its loaded status.
        Backend.waitFor(() -> "待发货".equals(status.getText().toString()));
        detail.findViewById(R.id.btn_refund).performClick();
        Intent refundIntent = Shop.started(detail);
        BuyRefundApplyAct refund = Shop.start(BuyRefundApplyAct.class, refundIntent);
        // The test waits until the confirm button is shown before tapping it.
        Backend.waitFor(() -> refund.findViewById(R.id.btn_sure).getVisibility() == android.view.View.VISIBLE);
        // This is the app's request pool; its completed-task count tells when the status read set
        // off by 确定 has answered.
        ThreadPoolExecutor calls = ReflectionHelpers.getStaticField(WebServicePool.class, "EXECUTOR");
        // Taken before the tap, so any later completion shows that the new request has finished.
        long answered = calls.getCompletedTaskCount();
        refund.findViewById(R.id.btn_sure).performClick();
        // 确定 also reads the refund status: its reply, handled too, leaves the app's message
        Backend.waitFor(() -> calls.getCompletedTaskCount() > answered);
        // Runs the main looper, so the reply is handled before the toast is read.
        AppHost.idle();
        assertEquals("退款原因不能为空！", Shop.toast());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("不想要了");
        ((EditText) refund.findViewById(R.id.et_connectionperson)).setText("王五");
        ((EditText) refund.findViewById(R.id.et_phone)).setText("13800000008");
        refund.findViewById(R.id.btn_sure).performClick();
        // refundStatus 1 on the server shows that the refund request was accepted.
        Backend.waitFor(() -> "1".equals(Shop.order(id).get("refundStatus").getAsString()));

        // 已发货的订单确认收货
        BuyOrderDetail shipped = Shop.start(BuyOrderDetail.class, new Intent().putExtra("orderId", "501"));
        TextView shippedStatus = (TextView) shipped.findViewById(R.id.tv_status);
        // 501 is the store's shipped order, and the receipt button appears once its status has
        // loaded.
        Backend.waitFor(() -> shippedStatus.length() > 0 && shipped.findViewById(R.id.btn_receipt).getVisibility() == android.view.View.VISIBLE);
        shipped.findViewById(R.id.btn_receipt).performClick();
        // Status 3 marks the order as received.
        Backend.waitFor(() -> "3".equals(Shop.order("501").get("status").getAsString()));
        // The test ends only after the loading dialog closes, so the receipt reply is fully
        // handled first.
        Backend.waitFor(() -> !BuyOrderDetail.getLoadDialog(shipped).isShowing());
    }

    /** A received order of 21.50 refunded only (仅退款) with its whole amount "21.50" goes as a full refund, type 3. */
    @Test
    public void fullRefundWithCentsIsTypeThree() throws Exception {
        Shop.login();
        // A deep copy of the shipped order, so changing its id, status and total leaves order 501
        // intact.
        JsonObject received = Store.find("orders", "id", "501").deepCopy();
        received.addProperty("id", "591");
        received.addProperty("status", "3");
        received.addProperty("totalPrice", "21.50");
        // Added straight to the store list, so the backend serves order 591 without any buying
        // steps.
        Store.list("orders").add(received);
        BuyOrderVo vo = new BuyOrderVo();
        vo.setId("591");
        BuyRefundApplyAct refund = Shop.start(BuyRefundApplyAct.class, new Intent().putExtra("orderVo", vo).putExtra("orderId", "591"));
        // Waits until the screen has read status 3, the received state that allows 仅退款.
        Backend.waitFor(() -> "3".equals(BuyRefundApplyAct.getOrderStatus(refund)));
        ((EditText) refund.findViewById(R.id.et_money)).setText("21.50");
        ((EditText) refund.findViewById(R.id.et_reason)).setText("不想要了");
        ((EditText) refund.findViewById(R.id.et_connectionperson)).setText("王五");
        ((EditText) refund.findViewById(R.id.et_phone)).setText("13800000008");
        // The typed amount equals the whole total of 21.50, cents included, so the request is a
        // full refund.
        refund.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(() -> "1".equals(Shop.order("591").get("refundStatus").getAsString()));
        // refundType 3 is what the server stored for this request whose amount matches the total.
        assertEquals(3, Shop.order("591").get("refundType").getAsInt());
    }
}
