/*
 * Checks DynRss5003 on page 302. The module loads an 8-item feed whose first title is read back,
 * so the feed's text must decode correctly. The first item is removed and refreshData must restore
 * 8. A row click must start DynRssDetail with the item serialised under "vo" in the "bund" bundle.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.cyrenia.mcd.vo.dyn.DynRssReturnVo;
import cn.cyrenia.vertify.activity.FreeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynRss5003Test {

    /** Page 302: the feed the server serves is read in its detected charset; refresh reloads it; a row opens its detail. */
    @Test
    public void feedShowsRefreshesAndOpensDetail() throws Exception {
        FreeAct act = DynPages.open("302");
        DynRss5003 rss = DynPages.module(act, DynRss5003.class);
        DynPages.await("feed", () -> rss.list.size() == 8);
        assertEquals("城市绿道全线贯通", rss.list.get(0).getTitle());
        // Removing an item before the refresh proves the reload fetches the feed again instead of
        // keeping the old list.
        rss.list.remove(0);
        FreeAct.refreshData(act);
        DynPages.await("refresh", () -> rss.list.size() == 8);

        // The position adds getHeaderViewsCount so data index 2 is clicked. That item must be
        // 地铁新线试运行.
        rss.performItemClick(DynPages.row(rss, 2), rss.getHeaderViewsCount() + 2, 0);
        Intent detail = DynPages.nextStarted();
        assertEquals(DynRssDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("地铁新线试运行", ((DynRssReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getTitle());
    }
}
