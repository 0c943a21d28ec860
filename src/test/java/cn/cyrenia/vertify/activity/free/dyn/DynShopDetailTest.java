package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import java.util.function.IntSupplier;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynShopDetailTest {

    /** Shop 1 in NewShopAct, signed in as user 1: the products of the first and then the second category are listed, and a coupon is claimed. */
    @Test
    public void productsByCategoryAndCouponClaimed() throws Exception {
        Backend.start();
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewShopAct.class).putExtra("groupId", "1");
        NewShopAct act = Robolectric.buildActivity(NewShopAct.class, intent).setup().get();
        DynShopDetail shop = DynPages.find(act.getWindow().getDecorView(), DynShopDetail.class);
        AppHost.waitFor(() -> DynShopDetail.getDynShopDetailVo(shop) != null);
        assertEquals("自营", ((TextView) shop.findViewById(R.id.tv_title)).getText().toString());

        ShopProductFragment products = (ShopProductFragment) DynShopDetail.getList(shop).get(0);
        AppHost.waitFor(() -> products.getView() != null);
        PullDownListViewAutoLoad right = products.getView().findViewById(R.id.lv_right);
        IntSupplier rows = () -> right.getAdapter() == null ? 0 : right.getAdapter().getCount() - right.getHeaderViewsCount() - right.getFooterViewsCount();
        AppHost.waitFor(() -> rows.getAsInt() == 4); // 粮油米面
        ((ListView) products.getView().findViewById(R.id.lv_left)).performItemClick(null, 1, 1);
        AppHost.waitFor(() -> rows.getAsInt() == 5); // 干货特产
        assertEquals("干货特产", ShopProductFragment.getHeadTitle(products).getText().toString());

        ViewGroup coupons = shop.findViewById(R.id.ll_couponRoot);
        TextView receive = coupons.getChildAt(2).findViewById(R.id.tv_receive);
        assertEquals("领取", receive.getText().toString());
        receive.performClick();
        AppHost.waitFor(() -> "使用".equals(((TextView) coupons.getChildAt(2).findViewById(R.id.tv_receive)).getText().toString()));
        assertNotNull(Store.find("memberCoupons", "couponId", "41"));
    }
}
