/*
 * Buys a video on DynPaySourceOrderPay, with the answer of the Alipay SDK's PayTask set through
 * setPaidForTest. buyWithAlipay logs in, opens the offers for a video id, waits for them, then
 * taps the video offer, Alipay and Buy in that order. videoUrl asks the server for the video's
 * address, where a lone * means the video is locked. The unpaid case must fail and keep the screen
 * open; the paid case must close with result 1, unlock the video and list it as purchased.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.DynPages;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class DynPaySourceOrderPayTest {

    /**
     * PayTask's answer is static, so it is set back to unpaid after every test and a paid answer
     * cannot carry into the next test.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    /** The offers of video id load; the member picks the video itself, Alipay and Buy. */
    private static DynPaySourceOrderPay buyWithAlipay(String id) throws Exception {
        Shop.login();
        // Type 1 asks for the offers of a single content item; the sort detail screen uses type 2
        // for a whole category.
        DynPaySourceOrderPay pay = Shop.start(DynPaySourceOrderPay.class, new Intent().putExtra("type", "1").putExtra("sourceId", id));
        TextView title = (TextView) pay.findViewById(R.id.dynpay_sourceorder_pay_tv1);
        // Waits until the offers have loaded and filled the title before anything is chosen.
        Backend.waitFor(() -> title.getText().length() > 0);
        pay.findViewById(R.id.dynpay_sourceorder_pay_iv1).performClick();
        pay.findViewById(R.id.dynpay_sourceorder_pay_iv5).performClick();
        pay.findViewById(R.id.dynpay_sourceorder_pay_btn2).performClick();
        return pay;
    }

    private static String videoUrl(String id) {
        // Asks the server directly for the video's details as the logged-in member; the videoUrl
        // field shows whether that member may play it.
        return Shop.call("payRead", "payVideoDetail", "{\"memberId\":\"" + Shop.MEMBER + "\",\"payReadContentId\":\"" + id
                + "\",\"currPage\":1,\"pageSize\":20}").get("videoUrl").getAsString();
    }

    /** Alipay answers unpaid: the payment fails, the screen stays and video 512 stays locked. */
    @Test
    public void unpaidAnswerLeavesTheVideoLocked() throws Exception {
        DynPaySourceOrderPay pay = buyWithAlipay("512");
        Backend.waitFor(() -> "支付失败".equals(Shop.toast()));
        assertFalse(pay.isFinishing());
        // A bare * is the locked address.
        assertEquals("*", videoUrl("512"));
    }

    /** Alipay answers paid (the test's own call): the server confirms the order, the video opens and shows in the purchased list. */
    @Test
    public void paidAnswerConfirmsTheOrderAndListsThePurchase() throws Exception {
        PayTask.setPaidForTest(true);
        DynPaySourceOrderPay pay = buyWithAlipay("511");
        Backend.waitFor(pay::isFinishing);
        assertEquals(1, shadowOf(pay).getResultCode());
        assertEquals("支付成功", Shop.toast());
        // Once the video is paid for, the address is * followed by the video file's URL.
        assertTrue(videoUrl("511").matches("\\*http://.*/files/video/511\\.mp4"));

        DynPaySourcePurchased bought = Shop.start(DynPaySourcePurchased.class, new Intent());
        ListView list = (ListView) bought.findViewById(R.id.dynpay_sourceorder_purchased_list);
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals("第1集 城市的起源", ((TextView) DynPages.row(list, 0).findViewById(R.id.dyn5007_item_title)).getText().toString());
    }
}
