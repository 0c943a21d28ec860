/*
 * Checks a shop's home page and its shop-info screen. The first test waits for services and type
 * cells to load separately, filters by a type cell, switches to the comment tab and compares it
 * with the server's count, then collects the shop and reads the flag back. The second test opens
 * the shop info from the home page, then follows its picture strip to the picture list.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeListVo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceDetailHomeTest {

    /** A shop's home lists its services by type cell, its comments by tab, and keeps it as a favourite on the server. */
    @Test
    public void typeCellsFilterServicesAndTheShopCanBeCollected() throws Exception {
        Live.login();
        LiveServiceDetailHome act = Shop.start(LiveServiceDetailHome.class, new Intent().putExtra("shopId", "201"));
        // This is the activity's own list, so it is refilled in place when a type cell is chosen.
        ArrayList<LiveServiceDetailHomeListVo> items = LiveServiceDetailHome.getItemList(act);
        ViewGroup types = (ViewGroup) act.findViewById(R.id.business_commecial_detail_ll_reserveRoot_add);
        // Services and type cells arrive separately, so both must be present before tapping a
        // cell.
        Backend.waitFor(() -> items.size() == 3 && types.getChildCount() == 1);
        Shop.withText(types, "深度清洁").performClick();
        // The 深度清洁 cell narrows three services to one, service 302.
        Backend.waitFor(() -> items.size() == 1);
        assertEquals("302", items.get(0).getServiceId());

        act.findViewById(R.id.business_commecial_detail_ll_comm).performClick();
        Backend.waitFor(() -> LiveServiceDetailHome.getLiveServiceCommVo(act) != null);
        // This call carries no memberId because only the comment count is needed.
        int comments = Live.call("getLiveServiceShopHomePage", "{\"shopId\":\"201\"}").get("commCount").getAsInt();
        // The comment tab must list as many comments as the server counts.
        assertEquals(comments, LiveServiceDetailHome.getLiveServiceCommVo(act).getServiceShopList().size());

        act.findViewById(R.id.business_commecial_detail_collect).performClick();
        // Collecting is asynchronous; isFavorite turns true once it succeeds.
        Backend.waitFor(() -> LiveServiceDetailHome.isFavorite(act));
        // This call names member 1, whose collection flag for shop 201 must now be 1.
        assertEquals("1", Live.call("getLiveServiceShopHomePage", "{\"memberId\":\"1\",\"shopId\":\"201\"}").get("isCollect").getAsString());
    }

    /** 商家信息 shows the shop's pictures; they open the shop's picture list. */
    @Test
    public void shopInfoOpensThePictureList() throws Exception {
        Live.login();
        LiveServiceDetailHome home = Shop.start(LiveServiceDetailHome.class, new Intent().putExtra("shopId", "201"));
        // The shop-info link needs the loaded detail, so the test waits for it.
        Backend.waitFor(() -> LiveServiceDetailHome.getDetailInfoVo(home) != null);
        home.findViewById(R.id.business_commecial_detailMain_am_ll_shopDetail).performClick();
        // The info screen is started from the intent the home page emitted.
        ShopDetail info = Shop.start(ShopDetail.class, Shop.started(home));
        ViewGroup pics = (ViewGroup) info.findViewById(R.id.shop_info_pics);
        // The pictures are shown as one child of the strip.
        Backend.waitFor(() -> pics.getChildCount() == 1);
        pics.performClick();
        Intent album = Shop.started(info);
        // The shop has three pictures, passed as a list of strings under business.
        assertEquals(3, album.getStringArrayListExtra("business").size());
        BusinessActivity list = Shop.start(BusinessActivity.class, album);
        // The picture list shows a single row for the three pictures.
        assertEquals(1, Live.rows((ListView) list.findViewById(R.id.business_pics_list)).getCount());
    }
}
