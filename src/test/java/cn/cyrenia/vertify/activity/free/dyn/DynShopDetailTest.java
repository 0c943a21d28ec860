/*
 * Tests the shop detail block DynShopDetail in four cases. In NewShopAct it lists shop 1's
 * products by category and claims a coupon. It is reached from the start page through page 401. It
 * is rebuilt after its fragments' static fields are cleared. And it carries a voucher purchase
 * through cart, checkout, a failed payment and the member's voucher list. Loading is asynchronous
 * throughout, so each step polls with AppHost.waitFor before asserting. DynPages, SelfPages and
 * Shop find views, open pages and start the next activity.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;
import cn.cyrenia.vertify.activity.buy.BuyMyOrderList;
import cn.cyrenia.vertify.activity.buy.BuyOrderTempNew;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;
import cn.cyrenia.vertify.activity.buy.BuyVirtualOrderDetail;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.IntSupplier;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.DynPages;
import testsupport.SelfPages;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class DynShopDetailTest {

    /** Shop 1 in NewShopAct, signed in as user 1: the products of the first and then the second category are listed, and a coupon is claimed. */
    @Test
    public void productsByCategoryAndCouponClaimed() throws Exception {
        Backend.start();
        // Signing in comes before the activity is built, so everything the shop loads and claims
        // is done as user 1.
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewShopAct.class).putExtra("groupId", "1");
        NewShopAct act = Robolectric.buildActivity(NewShopAct.class, intent).setup().get();
        DynShopDetail shop = DynPages.find(act.getWindow().getDecorView(), DynShopDetail.class);
        // A non-null detail vo marks that the shop's data has arrived and the header is filled.
        AppHost.waitFor(() -> DynShopDetail.getDynShopDetailVo(shop) != null);
        assertEquals("自营", ((TextView) shop.findViewById(R.id.tv_title)).getText().toString());

        // Index 0 of getList is the product tab; the shop has three entries in all.
        ShopProductFragment products = (ShopProductFragment) DynShopDetail.getList(shop).get(0);
        AppHost.waitFor(() -> products.getView() != null);
        PullDownListViewAutoLoad right = products.getView().findViewById(R.id.lv_right);
        // Counts only product rows: the pull list's header and footer views are taken off, and
        // there are 0 rows while no adapter is set.
        IntSupplier rows = () -> right.getAdapter() == null ? 0 : right.getAdapter().getCount() - right.getHeaderViewsCount() - right.getFooterViewsCount();
        AppHost.waitFor(() -> rows.getAsInt() == 4); // 粮油米面
        ((ListView) products.getView().findViewById(R.id.lv_left)).performItemClick(null, 1, 1);
        AppHost.waitFor(() -> rows.getAsInt() == 5); // 干货特产
        assertEquals("干货特产", ShopProductFragment.getHeadTitle(products).getText().toString());

        // Child 2 of the coupon row is the coupon under test. Its button reads 领取 before the claim
        // and 使用 after, and the backend must then hold a memberCoupons row with couponId 41.
        ViewGroup coupons = shop.findViewById(R.id.ll_couponRoot);
        TextView receive = coupons.getChildAt(2).findViewById(R.id.tv_receive);
        assertEquals("领取", receive.getText().toString());
        receive.performClick();
        AppHost.waitFor(() -> "使用".equals(((TextView) coupons.getChildAt(2).findViewById(R.id.tv_receive)).getText().toString()));
        assertNotNull(Store.find("memberCoupons", "couponId", "41"));
    }

    /** From the start page, 功能页面 → 店铺首页(5036): page 401 shows shop 2 with its product tab. */
    @Test
    public void page401ShowsTheShop() throws Exception {
        SelfPages.start();
        // Each tap finds the button by its visible text on whichever page is shown at that moment.
        SelfPages.tap(Shop.withText(SelfPages.shown().getWindow().getDecorView(), "功能页面"));
        SelfPages.tap(Shop.withText(SelfPages.shown().getWindow().getDecorView(), "店铺首页(5036)"));
        assertEquals("401", SelfPages.pageShown());
        DynShopDetail shop = SelfPages.block(SelfPages.shown(), DynShopDetail.class);
        AppHost.waitFor(() -> DynShopDetail.getDynShopDetailVo(shop) != null);
        assertEquals("绿野农庄", ((TextView) shop.findViewById(R.id.tv_title)).getText().toString());
        ShopProductFragment products = (ShopProductFragment) DynShopDetail.getList(shop).get(0);
        AppHost.waitFor(() -> products.getView() != null && Shop.withText(products.getView(), "手工面条") != null);
    }

    /** Recreated by the system in a new process (the shop pages' static fields unset), the shop opens again and lists its products. */
    @Test
    public void shopRecreatedInANewProcess() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewShopAct.class).putExtra("groupId", "1");
        ActivityController<NewShopAct> before = Robolectric.buildActivity(NewShopAct.class, intent).setup();
        DynShopDetail first = DynPages.find(before.get().getWindow().getDecorView(), DynShopDetail.class);
        // Waits until all three fragments exist and the first has its view, so the saved state is
        // taken from a fully built shop.
        AppHost.waitFor(() -> DynShopDetail.getList(first).size() == 3 && DynShopDetail.getList(first).get(0).getView() != null);
        Bundle saved = new Bundle();
        before.saveInstanceState(saved);
        // Clears every non-final static field of both fragment classes, as a new process would
        // start; final fields are constants and are left alone.
        for (Class<?> page : new Class<?>[] {ShopProductFragment.class, ShopCommFragment.class})
            for (Field field : page.getDeclaredFields())
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()))
                    ReflectionHelpers.setStaticField(field, null);

        // The saved bundle reaches onCreate, but NewShopAct gives super null, so the shop must
        // build its three tabs again from the intent alone.
        NewShopAct after = Robolectric.buildActivity(NewShopAct.class, intent).setup(saved).get();
        DynShopDetail shop = DynPages.find(after.getWindow().getDecorView(), DynShopDetail.class);
        AppHost.waitFor(() -> DynShopDetail.getList(shop).size() == 3);
        ShopProductFragment products = (ShopProductFragment) DynShopDetail.getList(shop).get(0);
        AppHost.waitFor(() -> products.getView() != null && Shop.withText(products.getView(), "粮油米面") != null);
    }

    /** Shop 2 lists the voucher 3101; bought at once, the result screen shows it 未付款, paid there with Alipay answering unpaid it stays unpaid, and 我的卡券 (centre 5060) and its detail show it 待付款 with 去支付. */
    @Test
    public void voucherIsListedAndBoughtUnpaid() throws Exception {
        Shop.login();
        NewShopAct act = Shop.start(NewShopAct.class, new Intent().putExtra("groupId", "2"));
        DynShopDetail shop = DynPages.find(act.getWindow().getDecorView(), DynShopDetail.class);
        AppHost.waitFor(() -> DynShopDetail.getDynShopDetailVo(shop) != null);
        ShopProductFragment products = (ShopProductFragment) DynShopDetail.getList(shop).get(0);
        View[] row = new View[1];
        // The one-element array lets the lambda hand out the row it found.
        AppHost.waitFor(() -> products.getView() != null && (row[0] = Shop.withText(products.getView(), "农家乐双人餐券")) != null);
        // The product name is a child view; the loop climbs parents until it reaches the view that
        // handles the click.
        while (!row[0].hasOnClickListeners())
            row[0] = (View) row[0].getParent();
        row[0].performClick();
        BuyProductDetail detail = Shop.start(BuyProductDetail.class, DynPages.nextStarted());
        // Waiting for the add-to-cart button to be GONE means the detail for this voucher has
        // loaded; only buying is offered.
        AppHost.waitFor(() -> detail.findViewById(R.id.btn_addcar).getVisibility() == View.GONE);
        detail.findViewById(R.id.btn_buy).performClick();
        // peek leaves the intent in place for Shop.started to take.
        AppHost.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        BuyCarNew cart = Shop.start(BuyCarNew.class, Shop.started(detail));
        AppHost.waitFor(() -> cart.adapter != null);
        cart.findViewById(R.id.ll_iv).performClick();
        cart.findViewById(R.id.btn_caculate).performClick();
        AppHost.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        BuyOrderTempNew checkout = Shop.start(BuyOrderTempNew.class, Shop.started(cart));
        // The checkout total for the voucher must reach 88.00 before the order is submitted.
        AppHost.waitFor(() -> ((TextView) checkout.findViewById(R.id.buy_shopcar_tempord_tv_totalprice)).getText().toString().contains("88.00"));
        checkout.findViewById(R.id.buy_shopcar_tempord_btn_submit).performClick();
        AppHost.waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        BuySubOrderResult result = Shop.start(BuySubOrderResult.class, Shop.started(checkout));
        // Kept to check that the voucher detail opened later is this same order.
        String id = result.getIntent().getStringExtra("ids");
        ListView orders = result.findViewById(R.id.lv_orders);
        AppHost.waitFor(() -> orders.getAdapter() != null && Shop.withText(orders, "未付款") != null);
        Shop.withText(orders, "去支付").performClick();
        AppHost.waitFor(() -> "支付失败".equals(Shop.toast()));
        // Page 400 holds the personal centre block 5060, whose all-vouchers entry opens
        // BuyMyOrderList.
        FreeAct page = SelfPages.open("400");
        DynPages.module(page, DynPersonCenter5060.class).findViewById(R.id.per_ll_all_virtual).performClick();
        BuyMyOrderList vouchers = Shop.start(BuyMyOrderList.class, DynPages.nextStarted());
        ListView list = vouchers.findViewById(R.id.lv_orders);
        AppHost.waitFor(() -> list.getAdapter() != null && Shop.withText(list, "待付款") != null);
        shadowOf(list).performItemClick(0);
        BuyVirtualOrderDetail order = Shop.start(BuyVirtualOrderDetail.class, Shop.started(vouchers));
        assertEquals(id, order.getIntent().getStringExtra("orderId"));
        AppHost.waitFor(() -> order.findViewById(R.id.btn_payonline).getVisibility() == View.VISIBLE);
        // After the failed payment the backend's order still has status "0", the value it held
        // before payment was tried.
        assertEquals("0", Shop.order(id).get("status").getAsString());
    }
}
