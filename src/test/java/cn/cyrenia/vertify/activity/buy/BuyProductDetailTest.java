/*
 * Checks the product detail screen against the test backend. With a member logged in it adds a
 * quantity to the cart and opens buy-now; without a login it refuses and sends the user to the
 * login screen.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class BuyProductDetailTest {

    /**
     * Sums one product's quantity over every shop, activity and order line of member 1's cart as
     * the backend reports it; for example, lines of 1 and 2 for 3005 give 3, and no line gives 0.
     */
    private static int inCart(String productId) {
        int n = 0;
        for (JsonElement shop : Shop.call("business", "myShoppingCart_sd_activity", "{\"memberId\":\"1\",\"shopItem\":[]}").getAsJsonArray("shopItem"))
            for (JsonElement act : shop.getAsJsonObject().getAsJsonArray("activeItem"))
                for (JsonElement item : act.getAsJsonObject().getAsJsonArray("orderItem"))
                    if (productId.equals(item.getAsJsonObject().get("productId").getAsString()))
                        n += item.getAsJsonObject().get("number").getAsInt();
        return n;
    }

    /** A product opened as the product modules open it (extra id) shows; "加入购物车" puts it in the member's cart, "立即购买" opens the cart in buy-now mode. */
    @Test
    public void addsToCartAndBuysNow() throws Exception {
        Shop.login();
        BuyProductDetail act = Shop.start(BuyProductDetail.class, new Intent().putExtra("id", "3005"));
        TextView title = (TextView) act.findViewById(R.id.tv_title);
        Backend.waitFor(() -> "蓝莓果酱".equals(title.getText().toString()));
        // The cart is counted before adding, since the shared store may already hold this product;
        // only the growth is checked.
        int before = inCart("3005");
        // One plus click raises the quantity from its starting 1 to 2, which is why the cart must
        // grow by 2.
        act.findViewById(R.id.btn_plus).performClick();
        act.findViewById(R.id.btn_addcar).performClick();
        Backend.waitFor(() -> inCart("3005") == before + 2);

        act.findViewById(R.id.btn_buy).performClick();
        Backend.waitFor(() -> org.robolectric.Shadows.shadowOf(act).peekNextStartedActivity() != null);
        Intent cart = Shop.started(act);
        assertEquals(BuyCarNew.class.getName(), cart.getComponent().getClassName());
        assertEquals("1", cart.getStringExtra("isImmediatelyBuy"));
    }

    /** Without a login the cart is refused and the login screen opens. */
    @Test
    public void addToCartNeedsLogin() throws Exception {
        Backend.start();
        // The backend is running but the stored login is cleared, so the screen sees no member.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).LoginOff();
        BuyProductDetail act = Shop.start(BuyProductDetail.class, new Intent().putExtra("id", "3006"));
        TextView title = (TextView) act.findViewById(R.id.tv_title);
        Backend.waitFor(() -> "山茶油".equals(title.getText().toString()));
        act.findViewById(R.id.btn_addcar).performClick();
        assertEquals("请先登录", Shop.toast());
        // The refusal starts the login screen, whose class name contains persion.
        assertTrue(Shop.started(act).getComponent().getClassName().contains("persion"));
    }
}
