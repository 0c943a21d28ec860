/*
 * Robolectric tests of the shop discount screen and of its ways into the promotion list. Two tests
 * open the screen for group 1, wait for its coupon list and tap a coupon's button. One checks the
 * claimed coupon on the backend through owns; the other starts the screen the tap queued. The
 * third test drives the start page through SelfPages and DynPages to a promotion tile and checks
 * the URL its web page loads.
 */
package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.DynPages;
import testsupport.SelfPages;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class BuyDiscountActivityTest {

    /**
     * Looks through the member's first 50 coupons for one with this exact title; a coupon beyond
     * that page reads as not owned.
     */
    private static boolean owns(String title) {
        for (JsonElement c : Shop.call("member", "couponList", "{\"memberId\":\"1\",\"currPage\":1,\"pageSize\":50}").getAsJsonArray("couponItem"))
            if (title.equals(c.getAsJsonObject().get("couponTitle").getAsString()))
                return true;
        return false;
    }

    /** A shop's coupon is claimed with "立即领券" and then is the member's; its activities are listed above. */
    @Test
    public void claimCoupon() throws Exception {
        Shop.login();
        // groupId 1 picks the shop whose coupons and activities the screen lists.
        BuyDiscountActivity act = Shop.start(BuyDiscountActivity.class, new Intent().putExtra("groupId", "1"));
        ListView coupons = (ListView) act.findViewById(R.id.discount_lv_down);
        Backend.waitFor(() -> coupons.getAdapter() != null && Shop.withText(coupons, "自营满100减20元") != null);
        // The upper list holds the shop's activities.
        assertTrue(Shop.withText(act.findViewById(R.id.discount_lv_up), "自营优惠券可用") != null);
        // The title's parent is the coupon row, whose own 立即领券 button is tapped.
        View row = (View) Shop.withText(coupons, "自营满100减20元").getParent();
        Shop.withText(row, "立即领券").performClick();
        // The claim is checked on the server, not in the UI, and the wait lasts until the coupon
        // is listed as the member's.
        Backend.waitFor(() -> owns("自营满100减20元"));

        // 已领过的券不能再领
        assertEquals("您已领取过该优惠券", Shop.call("member", "receiveCoupon", "{\"memberId\":\"1\",\"couponId\":\"22\"}").get("retMsg").getAsString());
    }

    /** The member's coupon (自营满30减8元) used with "立即使用" opens its activity's promotion list: the time left until the coupon's end and the products. */
    @Test
    public void couponOpensItsPromotionList() throws Exception {
        Shop.login();
        BuyDiscountActivity act = Shop.start(BuyDiscountActivity.class, new Intent().putExtra("groupId", "1"));
        ListView coupons = (ListView) act.findViewById(R.id.discount_lv_down);
        Backend.waitFor(() -> coupons.getAdapter() != null && Shop.withText(coupons, "自营满30减8元") != null);
        // 立即使用 on a coupon the member owns opens its activity's promotion list.
        Shop.withText((View) Shop.withText(coupons, "自营满30减8元").getParent(), "立即使用").performClick();
        BuyDisCountProductList promotion = Shop.start(BuyDisCountProductList.class, Shop.started(act));
        // The time left is shown as days, hours and minutes, for example 3天4小时5分.
        assertTrue(((TextView) promotion.findViewById(R.id.tv_time)).getText().toString().matches("\\d+天\\d+小时\\d+分"));
        ListView products = (ListView) promotion.findViewById(R.id.listView);
        Backend.waitFor(() -> products.getAdapter() != null && Shop.withText(products, "有机大米") != null);
    }

    /** From the start page, 功能页面 → the promotion tile (typeId 1) opens the promotion page of its activity (13, 九折). */
    @Test
    public void promotionTileOpensThePromotionPage() throws Exception {
        // SelfPages starts at the app's start page, and the tap on 功能页面 moves to the feature page.
        SelfPages.start();
        SelfPages.tap(Shop.withText(SelfPages.shown().getWindow().getDecorView(), "功能页面"));
        // The promotion tile is the third child of the page content.
        View tile = ((ViewGroup) SelfPages.shown().findViewById(R.id.free_act_content)).getChildAt(2);
        // The click goes to an image inside the tile, and the next started intent opens the
        // activity web page.
        DynPages.find(tile, ImageView.class).performClick();
        BuyActivityDetailWebView page = Shop.start(BuyActivityDetailWebView.class, DynPages.nextStarted());
        WebView web = (WebView) page.findViewById(R.id.webview);
        Backend.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL must carry activity type 1 and activity id 13, the values of this tile.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/cms/activity_index.action?appId=YOUR_APP_ID&activityType=1&activityId=13&"));
    }
}
