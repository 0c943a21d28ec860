/*
 * Redeems products in SpreadExchangeProduct against the test backend. The first test enters from
 * SpreadWebView's product page and checks that an address is required. It returns a picked
 * BuyAddressVo through the activity result and raises the count to 2. It then checks the points
 * total, the drop in the backend balance and the first row of SpreadOrderList. The second test
 * starts directly for member 102 and expects the server's refusal, with no exchange shown and no
 * points taken.
 */
package cn.cyrenia.vertify.activity.appSpread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.vertify.activity.buy.BuyAddressList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Shop;
import testsupport.Spread;

@RunWith(RobolectricTestRunner.class)
public class SpreadExchangeProductTest {

    /**
     * From the product's page: two nut boxes (150 points each, 9.5折 for the silver grade) to a
     * picked address; the points go down by 285 and the order shows first in the records.
     */
    @Test
    public void redeemProduct() throws Exception {
        Spread.login(Spread.PROMOTER);
        int before = Spread.points(Spread.PROMOTER);
        SpreadWebView page = Shop.start(SpreadWebView.class, new Intent().putExtra("title", "坚果礼盒")
                .putExtra("url", "http%3A%2F%2F127.0.0.1%2Fspread_page.action%3Fpage%3Dproduct%26productId%3D4").putExtra("productId", "4"));
        // This button starts SpreadExchangeProduct for the product whose productId the page
        // carries.
        page.findViewById(R.id.springboard_btn_withdraw).performClick();
        SpreadExchangeProduct act = Shop.start(SpreadExchangeProduct.class, Shop.started(page));
        TextView title = act.findViewById(R.id.tv_title);
        Backend.waitFor(() -> title.getText().length() > 0);
        assertEquals("坚果礼盒", title.getText().toString());

        act.findViewById(R.id.btn_exchange).performClick();
        // Without an address, the exchange stops locally with a toast.
        assertEquals("请选择收货地址", Shop.toast());
        act.findViewById(R.id.ll_addressRoot).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(BuyAddressList.class.getName(), pick.getComponent().getClassName());
        BuyAddressVo address = new BuyAddressVo();
        address.setName("推广达人");
        address.setPhone("13900000101");
        address.setAddress1("城市区");
        address.setAddress2("城市路1号");
        // Returns the address the way the picker does: result code 1 with an "address" extra.
        shadowOf(act).receiveResult(pick, 1, new Intent().putExtra("address", address));
        // One add raises the count from 1 to 2.
        act.findViewById(R.id.btn_add).performClick();
        assertEquals("2", ((TextView) act.findViewById(R.id.tv_count)).getText().toString());
        // 2 × 150 × 0.95 = 285, shown with two decimals.
        assertEquals("285.00", ((TextView) act.findViewById(R.id.tv_pointsBottom)).getText().toString());

        act.findViewById(R.id.btn_exchange).performClick();
        // ll_exchanged appears only after the server accepts the order.
        Backend.waitFor(() -> act.findViewById(R.id.ll_exchanged).getVisibility() == View.VISIBLE);
        assertEquals(before - 285, Spread.points(Spread.PROMOTER));

        act.findViewById(R.id.btn_record).performClick();
        SpreadOrderList orders = Shop.start(SpreadOrderList.class, Shop.started(act));
        ListView list = orders.findViewById(R.id.listView);
        Backend.waitFor(() -> Shop.withText(list, "等待审核") != null);
        // list.findViewById finds the first matching row, which is the newest order.
        assertEquals("坚果礼盒", ((TextView) list.findViewById(R.id.order_item_product_name)).getText().toString());
        assertEquals("数量:2", ((TextView) list.findViewById(R.id.order_item_product_count)).getText().toString());
    }

    /** A redemption the points don't cover is refused with the server's message. */
    @Test
    public void redeemWithoutEnoughPoints() throws Exception {
        Spread.login("102");
        SpreadExchangeProduct act = Shop.start(SpreadExchangeProduct.class, new Intent().putExtra("productId", "2"));
        Backend.waitFor(() -> ((TextView) act.findViewById(R.id.tv_title)).getText().length() > 0);
        BuyAddressVo address = new BuyAddressVo();
        address.setName("一级会员甲");
        address.setPhone("13900000102");
        act.findViewById(R.id.ll_addressRoot).performClick();
        // Only a name and phone are set, enough for the request to reach the server's points
        // check.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, 1, new Intent().putExtra("address", address));
        act.findViewById(R.id.btn_exchange).performClick();
        Backend.waitFor(() -> Shop.toast() != null && Shop.toast().startsWith("佣金点不足"));
        assertEquals(View.GONE, act.findViewById(R.id.ll_exchanged).getVisibility());
        // Member 102 holds no points, so nothing was taken.
        assertEquals(0, Spread.points("102"));
    }
}
