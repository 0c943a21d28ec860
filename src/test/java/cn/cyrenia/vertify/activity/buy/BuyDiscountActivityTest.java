package cn.cyrenia.vertify.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class BuyDiscountActivityTest {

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
        BuyDiscountActivity act = Shop.start(BuyDiscountActivity.class, new Intent().putExtra("groupId", "1"));
        ListView coupons = (ListView) act.findViewById(R.id.discount_lv_down);
        Backend.waitFor(() -> coupons.getAdapter() != null && Shop.withText(coupons, "自营满100减20元") != null);
        assertTrue(Shop.withText(act.findViewById(R.id.discount_lv_up), "自营优惠券可用") != null);
        View row = (View) Shop.withText(coupons, "自营满100减20元").getParent();
        Shop.withText(row, "立即领券").performClick();
        Backend.waitFor(() -> owns("自营满100减20元"));

        // 已领过的券不能再领
        assertEquals("您已领取过该优惠券", Shop.call("member", "receiveCoupon", "{\"memberId\":\"1\",\"couponId\":\"22\"}").get("retMsg").getAsString());
    }
}
