/*
 * Robolectric tests of the shopping cart screen against the local backend, run under a tall screen
 * qualifier. cartItem reads the server's cart and shownNumber reads the activity's own list, so
 * one quantity can be checked on both sides. Products are added through saveShoppingCart only when
 * missing, which keeps the setup repeatable. The tests tap quantity, select-all and checkout
 * controls, and wait with Backend.waitFor for replies before asserting.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.vo.buy.ShopItemVo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class BuyCarNewTest {

    /**
     * Walks shop, then activity, then order item in member 1's server cart, and returns the first
     * item whose productId matches, or null when the product is not in the cart.
     */
    private static JsonObject cartItem(String productId) {
        for (JsonElement shop : Shop.call("business", "myShoppingCart_sd_activity", "{\"memberId\":\"1\",\"shopItem\":[]}").getAsJsonArray("shopItem"))
            for (JsonElement act : shop.getAsJsonObject().getAsJsonArray("activeItem"))
                for (JsonElement item : act.getAsJsonObject().getAsJsonArray("orderItem"))
                    if (productId.equals(item.getAsJsonObject().get("productId").getAsString()))
                        return item.getAsJsonObject();
        return null;
    }

    /**
     * Same walk over the activity's loaded list; it returns the shown quantity parsed from its
     * string, or 0 when the product is not listed.
     */
    private static int shownNumber(BuyCarNew act, String productId) {
        for (ShopItemVo shop : BuyCarNew.getItemList(act))
            for (ShopCarActivityVo active : shop.getActiveItem())
                for (ShopCarOrderVo item : active.getOrderItem())
                    if (productId.equals(item.getProductId()))
                        return Integer.parseInt(item.getNumber());
        return 0;
    }

    /**
     * Two products of two shops in the cart: "+" saves the new quantity on the server, checkout
     * with nothing selected is refused, select-all totals every item and checkout opens the order
     * confirmation with the shops' request entries.
     */
    @Test
    public void changeQuantitySelectAllAndCheckOut() throws Exception {
        Shop.login();
        // Each product is added only when absent, so a rerun does not depend on what an earlier
        // run left in the cart.
        for (String p : new String[] {"3007", "3003"})
            if (cartItem(p) == null)
                Shop.call("business", "saveShoppingCart", "{\"memberId\":\"1\",\"productId\":\"" + p + "\",\"number\":1}");
        BuyCarNew act = Shop.start(BuyCarNew.class, new Intent());
        ExpandableListView list = (ExpandableListView) act.findViewById(R.id.explistView);
        // Both product names must be shown, so both shops' rows exist before any tap.
        Backend.waitFor(() -> act.adapter != null && Shop.withText(list, "红枣礼盒") != null && Shop.withText(list, "手工面条") != null);

        // Nothing is selected yet, so checkout is refused with a toast.
        act.findViewById(R.id.btn_caculate).performClick();
        assertEquals("选择的数量不能为0", Shop.toast());

        // The quantity is read from the server before the tap, since the cart may already hold
        // more than 1.
        int before = cartItem("3007").get("number").getAsInt();
        // The name's parent is the row that holds this product's increase button.
        View row = (View) Shop.withText(list, "红枣礼盒").getParent();
        row.findViewById(R.id.shop_buy_product_list_item_product_number_increase).performClick();
        // the list asked for at onResume may come after the tap with the old number; the reload after the save brings the new one
        Backend.waitFor(() -> cartItem("3007").get("number").getAsInt() == before + 1 && shownNumber(act, "3007") == before + 1);

        // ll_iv toggles select-all.
        act.findViewById(R.id.ll_iv).performClick();
        // The expected total is summed from the server's cart; for example, 2 × 25.00 plus 1 ×
        // 12.50 gives 62.50, shown with two decimals.
        double total = 0;
        for (JsonElement shop : Shop.call("business", "myShoppingCart_sd_activity", "{\"memberId\":\"1\",\"shopItem\":[]}").getAsJsonArray("shopItem"))
            for (JsonElement a : shop.getAsJsonObject().getAsJsonArray("activeItem"))
                for (JsonElement i : a.getAsJsonObject().getAsJsonArray("orderItem"))
                    total += i.getAsJsonObject().get("price").getAsDouble() * i.getAsJsonObject().get("number").getAsInt();
        assertEquals(String.format("%.2f", total), ((TextView) act.findViewById(R.id.tv_price)).getText().toString());

        act.findViewById(R.id.btn_caculate).performClick();
        // The confirmation screen is started only after a reply, so the test polls the queue
        // before it takes the intent.
        Backend.waitFor(() -> org.robolectric.Shadows.shadowOf(act).peekNextStartedActivity() != null);
        Intent next = Shop.started(act);
        assertEquals(BuyOrderTempNew.class.getName(), next.getComponent().getClassName());
        // vos holds one request entry per shop, two here.
        assertEquals(2, ((ArrayList<?>) next.getSerializableExtra("vos")).size());
    }

    /** Select-all then deselect-all: checkout is refused instead of ordering the earlier selection. */
    @Test
    public void checkoutAfterDeselectAllRefused() throws Exception {
        Shop.login();
        if (cartItem("3003") == null)
            Shop.call("business", "saveShoppingCart", "{\"memberId\":\"1\",\"productId\":\"3003\",\"number\":1}");
        BuyCarNew act = Shop.start(BuyCarNew.class, new Intent());
        ExpandableListView list = (ExpandableListView) act.findViewById(R.id.explistView);
        Backend.waitFor(() -> act.adapter != null && Shop.withText(list, "手工面条") != null);
        // The two taps are select-all and then deselect-all.
        act.findViewById(R.id.ll_iv).performClick();
        act.findViewById(R.id.ll_iv).performClick();
        act.findViewById(R.id.btn_caculate).performClick();
        // With everything deselected, checkout is refused just as it is at the start.
        assertEquals("选择的数量不能为0", Shop.toast());
    }

    /** The "去凑单" of a shop activity in the cart (满50减5, 手工面条) opens the activity's promotion list, which shows its product. */
    @Test
    public void activityOpensItsPromotionList() throws Exception {
        Shop.login();
        if (cartItem("3003") == null)
            Shop.call("business", "saveShoppingCart", "{\"memberId\":\"1\",\"productId\":\"3003\",\"number\":1}");
        BuyCarNew act = Shop.start(BuyCarNew.class, new Intent());
        ExpandableListView list = (ExpandableListView) act.findViewById(R.id.explistView);
        // 满50减5 is the shop activity that 手工面条 belongs to.
        Backend.waitFor(() -> act.adapter != null && Shop.withText(list, "满50减5") != null);
        ((View) Shop.withText(list, "满50减5").getParent()).findViewById(R.id.shop_activity_buy_list_item_num).performClick();
        // The intent queued by the 去凑单 tap starts the promotion list, which must show the 满减 label
        // once it has loaded.
        BuyDisCountProductList promotion = Shop.start(BuyDisCountProductList.class, Shop.started(act));
        ListView products = (ListView) promotion.findViewById(R.id.listView);
        Backend.waitFor(() -> products.getAdapter() != null && Shop.withText(products, "满减") != null);
    }
}
