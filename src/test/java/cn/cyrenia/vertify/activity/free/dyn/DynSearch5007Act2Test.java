/*
 * Starts DynSearch5007Act2 directly for news results (searchtype 2) with an empty keyword, after
 * starting LocalServer on the port taken from the cyrenia.server property. It checks paging
 * against the total the server reports, then that a row opens DynMsgDetail with type 3 and the
 * same item.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.mcd.widget.PullDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;
import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynSearch5007Act2Test {

    /** News results for "": a page of 20, the footer loads the rest, a row opens the news detail. */
    @Test
    public void newsResultsPageAndOpenDetail() throws Exception {
        LocalServer.start(LocalServer.portOf(System.getProperty("cyrenia.server")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynSearch5007Act2.class)
                .putExtra("searchtype", 2).putExtra("keyword", "");
        DynSearch5007Act2 act = Robolectric.buildActivity(DynSearch5007Act2.class, intent).setup().get();
        DynPages.await("page 1", () -> DynSearch5007Act2.getDataList(act).size() == 20);
        // The total comes from the first item's getCount, so the expected size after paging adapts
        // to the data.
        int total = DynSearch5007Act2.getDataList(act).get(0).getCount();
        PullDownListView list = DynSearch5007Act2.getListView(act);
        DynPages.tapFoot(list);
        // A second page adds up to 20 more, capped by the total. A total of 33 expects 33, and a
        // total of 55 expects 40.
        DynPages.await("page 2", () -> DynSearch5007Act2.getDataList(act).size() == Math.min(40, total));

        // The header count is added so the first data row is clicked.
        list.performItemClick(DynPages.row(list, 0), list.getHeaderViewsCount(), 0);
        Intent detail = DynPages.nextStarted();
        assertEquals(DynMsgDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("type", 0));
        // The id inside the serialised vo must match the first list item, proving the clicked
        // row's item is passed on.
        assertEquals(DynSearch5007Act2.getDataList(act).get(0).getId(), ((Dyn5007ReturnVo) detail.getBundleExtra("bund").getSerializable("vo")).getId());
    }
}
