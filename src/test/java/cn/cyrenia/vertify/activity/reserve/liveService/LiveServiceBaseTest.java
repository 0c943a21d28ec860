/*
 * Opens the category-1 service list through the bundled page's link and checks the distance sort
 * and the range divider. The intent from the link handler is reused to start the list, so its
 * extras arrive as the link set them. items is the activity's own list, so waits see it fill and
 * reorder in place. Rows are built per position to check visibility, and a row's click area opens
 * that service's page.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.widget.PullDownListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceBaseTest {

    /** The bundled page's 生活服务 link opens the list of category 1; 距离 sorts nearest first, every row shows, the range divider above the first one out of range; a row opens its service. */
    @Test
    public void bundledLinkListsTheCategoryNearestFirst() throws Exception {
        Live.login();
        Main main = AppHost.startMain();
        // Calls the page group's link handler as the bundled page would; the intent it starts is
        // then read instead of followed.
        main.pageGroup.goNextPage("100", "3018", true, "1", "3018");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveServiceBase.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("liveServiceSortSourceId"));

        LiveServiceBase act = Shop.start(LiveServiceBase.class, intent);
        ArrayList<LiveServiceInfoVo> items = LiveServiceBase.getItemList(act);
        // The first load brings four services.
        Backend.waitFor(() -> items.size() == 4);
        act.findViewById(R.id.liveServiceBase_distance).performClick();
        // The sort is confirmed as finished once the expected service sits last.
        Backend.waitFor(() -> "育儿嫂 按天".equals(items.get(3).getName()));
        for (int i = 1; i < items.size(); i++)
            assertTrue(Integer.parseInt(items.get(i - 1).getDistance()) <= Integer.parseInt(items.get(i).getDistance()));
        // The last service is the only one with isBeyond 0, and only its row shows the range
        // divider below.
        assertEquals("0", items.get(3).getIsBeyond());
        PullDownListView list = (PullDownListView) act.findViewById(R.id.liveServiceBase_listview);
        for (int i = 0; i < items.size(); i++) {
            View row = Live.row(list, i);
            assertEquals(View.VISIBLE, row.getVisibility());
            // Every row is visible, and only index 3 shows the range divider above it.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.base_BoundLayout).getVisibility());
        }

        Live.row(list, 0).findViewById(R.id.base_ClickLayout).performClick();
        Intent detail = Shop.started(act);
        assertEquals(FreeShopDetail.class.getName(), detail.getComponent().getClassName());
        // The detail gets the serviceId of the first, nearest row.
        assertEquals(items.get(0).getServiceId(), detail.getStringExtra("serviceId"));
    }
}
