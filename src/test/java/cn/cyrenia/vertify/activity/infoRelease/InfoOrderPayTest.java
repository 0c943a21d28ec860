/*
 * Tests for the release fee payment screen, covering both an unpaid answer and a paid one from the
 * Alipay path and an unpaid answer from WeChat. Each test starts the backend and logs in before
 * `open`. `open` then waits until the order name is loaded, so every later tap acts on a filled
 * order. Results are checked on the screen, through toasts and visible panels, and in the stored
 * post's "paid" field and the count of paid orders.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.ckj10800619.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Info;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoOrderPayTest {

    private static InfoOrderPay open(String id) throws Exception {
        InfoOrderPay pay = Shop.start(InfoOrderPay.class, new Intent().putExtra("infoReleaseId", id).putExtra("type", "1"));
        TextView name = (TextView) pay.findViewById(R.id.tv_orderName);
        // The order name arrives from the server, so text in it shows that the order has been
        // loaded before any pay button is tapped.
        Backend.waitFor(() -> name.getText().length() > 0);
        return pay;
    }

    /**
     * Counts the stored orders for the post whose status is "1", which is the status the test
     * expects once payment is confirmed; 0 before payment and 1 after.
     */
    private static int paidOrders(String id) {
        int n = 0;
        for (JsonElement e : Store.where("infoOrders", "infoReleaseId", id))
            n += "1".equals(Info.field(e.getAsJsonObject(), "status")) ? 1 : 0;
        return n;
    }

    /** The release fee through Alipay: the stand-in answers unpaid and the post stays unpaid; once the test pays, the server confirms it. */
    @Test
    public void alipayUnpaidUntilTheTestPays() throws Exception {
        Backend.start();
        Shop.login();
        InfoOrderPay pay = open("507");
        assertEquals("发布信息：东单一室待支付", ((TextView) pay.findViewById(R.id.tv_orderName)).getText().toString());
        assertEquals(YYGYContants.moneyFlag + "5.00", ((TextView) pay.findViewById(R.id.tv_orderPrice)).getText().toString());

        // Selecting Alipay before paying decides which payment client the pay button uses.
        pay.findViewById(R.id.iv_zhifubao).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // An unpaid answer only shows a toast, so the test checks that neither the post nor any
        // order was marked paid.
        Backend.waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertEquals("0", Info.field(Info.post("507"), "paid"));
        assertEquals(0, paidOrders("507"));

        // `finally` restores the unpaid default, so that a failed wait cannot leave later tests
        // seeing every payment as paid.
        PayTask.setPaidForTest(true);
        try {
            pay.findViewById(R.id.btn_pay).performClick();
            // The success panel becomes visible only after the server has confirmed the payment.
            Backend.waitFor(() -> pay.findViewById(R.id.fl_paySuccess).getVisibility() == View.VISIBLE);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertEquals("1", Info.field(Info.post("507"), "paid"));
        assertEquals(1, paidOrders("507"));
        // The check button opens the post's detail screen with the same "infoReleaseId".
        pay.findViewById(R.id.btn_check).performClick();
        assertEquals("507", Info.follow(pay, InfoReleaseDetail.class).getIntent().getStringExtra("infoReleaseId"));
    }

    /** WeChat pay: the client's unpaid answer comes back by broadcast; the post stays unpaid. */
    @Test
    public void weChatUnpaid() throws Exception {
        Backend.start();
        Shop.login();
        InfoOrderPay pay = open("509");
        pay.findViewById(R.id.iv_weixin).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // The WeChat result comes back through `WXPayEntryActivity`, so the test waits until that
        // screen has been started.
        Backend.waitFor(() -> {
            Intent last = shadowOf(pay).peekNextStartedActivity();
            return last != null && WXPayEntryActivity.class.getName().equals(last.getComponent().getClassName());
        });
        // Following the entry screen lets it send its unpaid answer back to the payment screen as
        // a broadcast.
        Info.follow(pay, WXPayEntryActivity.class);
        Backend.waitFor(() -> ShadowToast.showedToast("支付失败,请重试"));
        // The amount panel staying visible means the screen stays ready for another attempt.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.fl_payMoney).getVisibility());
        assertEquals("0", Info.field(Info.post("509"), "paid"));
    }
}
