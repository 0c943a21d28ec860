/*
 * Cancels a freshly created unpaid order through the cancel form. The form must load the order
 * first. Submitting without a reason is refused with a toast. A reason picked from the popup plus
 * a contact name and phone lets the submit go through; the activity finishes and the server's
 * status changes.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceCancelOrderTest {

    /** Cancelling needs a reason; with a reason and the contact the server cancels the unpaid order. */
    @Test
    public void cancelWithReasonAndContact() throws Exception {
        Live.login();
        // A new order per run keeps this test off orders that other tests pay or cancel.
        String orderId = Live.newOrder("304", "202", "16:00");
        LiveServiceCancelOrder act = Shop.start(LiveServiceCancelOrder.class, new Intent().putExtra("orderId", orderId));
        // The state shows 未付款 only after the order has loaded, so submitting earlier would act on
        // an empty form.
        Backend.waitFor(() -> "未付款".equals(((TextView) act.findViewById(R.id.cancelOrder_State)).getText().toString()));
        act.findViewById(R.id.cancelOrder_submit_text).performClick();
        // Without a reason nothing is sent.
        assertEquals("请选择退款原因", Shop.toast());

        act.findViewById(R.id.cancelOrder_why).performClick();
        // The reason list opens as a popup, reached through the application's latest popup window
        // and picked by its text.
        Shop.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已预约其他商家").performClick();
        ((EditText) act.findViewById(R.id.cancelOrder_Contacts)).setText("张三");
        ((EditText) act.findViewById(R.id.cancelOrder_Telephone)).setText("13800000001");
        act.findViewById(R.id.cancelOrder_submit_text).performClick();
        // The activity finishes only after the cancel succeeds, so this wait also waits for the
        // server.
        Backend.waitFor(act::isFinishing);
        // Status 4 is what the server keeps for the cancelled order.
        assertEquals("4", Live.order(orderId).get("status").getAsString());
    }
}
