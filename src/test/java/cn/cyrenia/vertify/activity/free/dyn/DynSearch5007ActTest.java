/*
 * Starts DynSearch5007Act with keyword 米 against LocalServer. It expects 4 entries: three
 * products, then a row whose getNextShowType is 3. Clicking that row must start DynSearch5007Act2
 * with searchtype 1 and the same keyword.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;
import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynSearch5007ActTest {

    /** Results for "米": three products and a "more" row, which opens the product results with the keyword. */
    @Test
    public void resultsOpenMoreProducts() throws Exception {
        LocalServer.start(LocalServer.portOf(System.getProperty("cyrenia.server")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynSearch5007Act.class).putExtra("keyword", "米");
        DynSearch5007Act act = Robolectric.buildActivity(DynSearch5007Act.class, intent).setup().get();
        DynPages.await("results", () -> act.dataList.size() == 4);
        // The first entry's show type is 1 and the last entry's is 3. The test tells product rows
        // from the "more" row by these values.
        assertEquals(1, act.dataList.get(0).getNextShowType());
        assertEquals(3, act.dataList.get(3).getNextShowType());

        PullDownListView list = (PullDownListView) act.findViewById(R.id.dyn5007_list);
        // The header count is added so data index 3, the "more" row, is the one clicked.
        list.performItemClick(DynPages.row(list, 3), list.getHeaderViewsCount() + 3, 0);
        Intent more = DynPages.nextStarted();
        assertEquals(DynSearch5007Act2.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("searchtype", 0));
        // The keyword must be passed on unchanged, so the next screen searches the same text.
        assertEquals("米", more.getStringExtra("keyword"));
    }
}
