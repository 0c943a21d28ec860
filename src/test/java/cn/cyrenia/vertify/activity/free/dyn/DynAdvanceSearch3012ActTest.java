/*
 * Tests the advanced search page, opened from the host main screen by its bundled link. The page
 * has eight tabs. Each test types or taps a query, reads the per-tab result lists through the
 * activity's static getters, and compares the count carried by the first item with what the
 * backend store holds.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import localserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.DynPages;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class DynAdvanceSearch3012ActTest {

    /** The bundled search link (page 100 → 3012, sourceId 1), an empty search: each tab lists the server's items of its kind; a product row opens the product. */
    @Test
    public void everyTabListsItsSeededItems() throws Exception {
        Backend.start();
        Main main = AppHost.startMain();
        // Follows page 100's link to module 3012 with sourceId 1. Main only records the started
        // intent, so the search activity is built from it by hand.
        main.pageGroup.goNextPage("100", "3012", true, "1", "3012");
        Intent intent = shadowOf(main).getNextStartedActivity();
        DynAdvanceSearch3012Act act = Robolectric.buildActivity(DynAdvanceSearch3012Act.class, intent).setup().get();
        LinearLayout tabs = act.findViewById(R.id.ll_tab);
        AppHost.waitFor(() -> tabs.getChildCount() == 8);

        // An empty keyword matches everything, so each tab's count is the full seeded size.
        DynPages.enter((EditText) act.findViewById(R.id.keyword_keywordet), "");
        // The getters are listed in tab order, and the seeded counts below must keep that same
        // order.
        List<Function<DynAdvanceSearch3012Act, ArrayList<? extends BaseReturnVo>>> lists = List.of(
                DynAdvanceSearch3012Act::getNewsList, DynAdvanceSearch3012Act::getProductList, DynAdvanceSearch3012Act::getShopList,
                DynAdvanceSearch3012Act::getTiebaList, DynAdvanceSearch3012Act::getPayList, DynAdvanceSearch3012Act::getInfoList,
                DynAdvanceSearch3012Act::getServiceShopList, DynAdvanceSearch3012Act::getServiceList);
        // Some tabs count two stores together (topics with their comments, pay sorts with
        // contents), and the info tab counts only releases whose auditStatus is 1.
        int[] seeded = {Store.list("news").size(), Store.list("products").size(), Store.list("buyShops").size(),
                Store.list("topics").size() + Store.list("tbComments").size(), Store.list("payReadSorts").size() + Store.list("payReadContents").size(),
                Store.where("infoReleases", "auditStatus", "1").size(), Store.list("liveServiceShops").size(), Store.list("liveServices").size()};
        for (int i = 0; i < 8; i++) {
            tabs.getChildAt(i).performClick();
            Function<DynAdvanceSearch3012Act, ArrayList<? extends BaseReturnVo>> list = lists.get(i);
            AppHost.waitFor(() -> !list.apply(act).isEmpty());
            // Each tab's total is read from getCount on the first item of its list.
            assertEquals(seeded[i], list.apply(act).get(0).getCount());
        }

        // Position 1 is the first product, as the check below against item 0's id shows.
        DynAdvanceSearch3012Act.getProductListView(act).getListView().performItemClick(null, 1, 1);
        Intent product = shadowOf(act).getNextStartedActivity();
        assertEquals(BuyProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals(String.valueOf(DynAdvanceSearch3012Act.getProductList(act).get(0).getId()), product.getStringExtra("id"));
    }

    /** A hot keyword searches for itself: the news tab counts only the news holding "城市". */
    @Test
    public void hotKeySearchesItsKeyword() throws Exception {
        Backend.start();
        Main main = AppHost.startMain();
        main.pageGroup.goNextPage("100", "3012", true, "1", "3012");
        DynAdvanceSearch3012Act act = Robolectric.buildActivity(DynAdvanceSearch3012Act.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = act.getWindow().getDecorView();
        AppHost.waitFor(() -> Shop.withText(root, "城市") != null);
        Shop.withText(root, "城市").performClick();
        AppHost.waitFor(() -> !DynAdvanceSearch3012Act.getNewsList(act).isEmpty());
        // Counts the news whose title plus note contains 城市, the same text the hot keyword
        // searches for.
        long holding = Store.list("news").asList().stream()
                .filter(e -> (Store.text(e.getAsJsonObject(), "title") + Store.text(e.getAsJsonObject(), "note")).contains("城市")).count();
        assertEquals(holding, DynAdvanceSearch3012Act.getNewsList(act).get(0).getCount());
    }
}
