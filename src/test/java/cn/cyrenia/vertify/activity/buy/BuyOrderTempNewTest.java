/*
 * Drives one buy-now checkout end to end against the test backend. A cart line and a pending order
 * are created through Shop.call, and BuyOrderTempNew is started on them. The address editor,
 * address list and coupon chooser are each started separately, and their result intents are handed
 * back to the checkout by calling onActivityResult directly. The backend store is shared, so the
 * member's addresses are removed first to make the no-address refusal hold. The steps must run in
 * order, because the chosen address and coupon change what the final submit stores.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.ShopCarRequestVo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import localserver.Store;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class BuyOrderTempNewTest {

    /**
     * Checkout of 3 x 13.00 in shop 1: refused without an address; an empty address is refused by
     * the editor, a filled one is saved and picked from the list; the member's coupon (满30减8)
     * chosen for the coupon activity reprices the order to 31.00; submitting opens the order
     * result with the new order's id.
     */
    @Test
    public void checkOutWithAddressAndCoupon() throws Exception {
        Shop.login();
        // 会员还没有收货地址（其他测试可能已给他存过）
        for (JsonElement a : Store.where("addresses", "memberId", Shop.MEMBER))
            Store.list("addresses").remove(a);
        // Puts 3 of product 3002 in member 1's cart in buy-now mode; the returned id is the cart
        // line that the next call turns into the pending order the checkout page loads.
        JsonObject added = Shop.call("business", "saveShoppingCart", "{\"memberId\":\"1\",\"productId\":\"3002\",\"number\":3,\"isImmediatelyBuy\":\"1\"}");
        Shop.call("business", "saveShoppingOrder_sd_activity_single", "{\"memberId\":\"1\",\"ids\":\"" + added.get("id").getAsString() + "\"}");
        // Tells the checkout which shop's lines to show, with preferential type 1, passed in the
        // vos extra as a list of ShopCarRequestVo.
        ArrayList<ShopCarRequestVo> vos = new ArrayList<ShopCarRequestVo>();
        ShopCarRequestVo shop = new ShopCarRequestVo();
        shop.setShopId("1");
        shop.setPreferentialType(1);
        vos.add(shop);
        BuyOrderTempNew act = Shop.start(BuyOrderTempNew.class, new Intent().putExtra("vos", vos).putExtra("isImmediatelyBuy", "1"));
        TextView total = (TextView) act.findViewById(R.id.buy_shopcar_tempord_tv_totalprice);
        // The total is filled in asynchronously; 39.00 is 3 × 13.00 before any coupon.
        Backend.waitFor(() -> total.getText().toString().contains("39.00"));

        // Submitting with no address must stop at the toast.
        act.findViewById(R.id.buy_shopcar_tempord_btn_submit).performClick();
        assertEquals("请选择收货地址", Shop.toast());

        // 新增地址：空的不能保存
        BuyAddressEdit edit = Shop.start(BuyAddressEdit.class, new Intent());
        // All fields are empty, so the first check to fail is the receiver name.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写收货人", Shop.toast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) edit.findViewById(R.id.tv_area)).setText("北京市东城区");
        ((EditText) edit.findViewById(R.id.et_address)).setText("王府井大街8号");
        edit.findViewById(R.id.btn_save).performClick();
        // A valid save finishes the editor, which is taken as the sign that the address was
        // stored.
        Backend.waitFor(edit::isFinishing);

        // 从地址列表选择
        BuyAddressList addresses = Shop.start(BuyAddressList.class, new Intent().putExtra("addressType", 1));
        ListView lv = (ListView) addresses.findViewById(R.id.lv_address);
        Backend.waitFor(() -> lv.getAdapter().getCount() > 0);
        shadowOf(lv).performItemClick(0);
        assertEquals(1, shadowOf(addresses).getResultCode());
        // Each screen was started on its own, so the list's result (code 1, carrying the picked
        // address) is delivered to the checkout by hand.
        act.onActivityResult(BuyBaseParam.REQUEST_CODE_GET_ADDRESS, 1, shadowOf(addresses).getResultIntent());
        ExpandableListView list = (ExpandableListView) act.findViewById(R.id.buy_shopcar_tempord_listview);
        Backend.waitFor(() -> Shop.withText(list, "张三") != null);

        // 选择优惠券
        Backend.waitFor(() -> Shop.withText(list, "优惠(优惠券)") != null);
        list.findViewById(R.id.order_discount_type_lin).performClick();
        Intent chooser = Shop.started(act);
        // The chooser is asked for the coupons of activity 11, the one the shop's coupon row
        // belongs to.
        assertEquals("11", chooser.getStringExtra("activeId"));
        BuyUsefulCoupon coupons = Shop.start(BuyUsefulCoupon.class, chooser);
        ListView couponList = (ListView) coupons.findViewById(R.id.buy_usefulcoupon_lv);
        Backend.waitFor(() -> couponList.getAdapter() != null && Shop.withText(couponList, "自营满30减8元") != null);
        Shop.withText(couponList, "立即使用").performClick();
        assertEquals(1, shadowOf(coupons).getResultCode());
        act.onActivityResult(BuyBaseParam.REQUEST_CODE_GET_COUPONID, 1, shadowOf(coupons).getResultIntent());
        // The 满30减8 coupon applies because 39.00 ≥ 30, so 39.00 − 8.00 = 31.00.
        Backend.waitFor(() -> total.getText().toString().contains("31.00"));

        act.findViewById(R.id.buy_shopcar_tempord_btn_submit).performClick();
        // Submitting goes through the backend, so the test waits until the result page has been
        // started.
        Backend.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent result = Shop.started(act);
        assertEquals(BuySubOrderResult.class.getName(), result.getComponent().getClassName());
        JsonObject order = Shop.order(result.getStringExtra("ids"));
        assertEquals("31.00", order.get("totalPrice").getAsString());
        // The stored order keeps the discounted total, is unpaid (status 0) and carries the chosen
        // address.
        assertEquals("0", order.get("status").getAsString());
        assertNotNull(order.get("contactAddress"));
    }
}
