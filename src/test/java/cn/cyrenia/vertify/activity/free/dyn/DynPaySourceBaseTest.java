/*
 * Opens the paid-reading topic from the home page. Main's page group moves from page 100 to 3016,
 * the started intent must target DynPaySourceBase, and the activity is built from it. Once the
 * list adapter is set, the top bar and the source name both show the topic name. A tap on the
 * first row's nine-grid layout starts DynPaySourceSortDetail with that category's id and title.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynPaySourceBaseTest {

    /** "付费阅读" on the bundled home page opens topic 1 (fun_3016.json): its categories show in the nine grid and a tap opens one. */
    @Test
    public void homePageOpensTheTopicWhoseCategoryOpensItsList() throws Exception {
        Backend.start();
        Main main = AppHost.startMain();
        main.pageGroup.goNextPage("100", "3016", true, "1", "3016"); // the row "付费阅读" of page_100.json
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DynPaySourceBase.class.getName(), intent.getComponent().getClassName());

        DynPaySourceBase base = Robolectric.buildActivity(DynPaySourceBase.class, intent).setup().get();
        ListView list = (ListView) base.findViewById(R.id.pd_list);
        // The adapter is set only after the topic data arrives, so its presence marks the end of
        // loading.
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals("精选专题", ((TextView) base.findViewById(R.id.tv_topmenuTitle)).getText().toString());
        assertEquals("精选专题", ((TextView) base.findViewById(R.id.tv_sourceName)).getText().toString());

        // The tap goes to the nine-grid layout inside the row and not to the row itself; the first
        // category is 51.
        DynPages.row(list, 0).findViewById(R.id.mcssk_video_nine_layout).performClick();
        Intent sort = shadowOf(base).getNextStartedActivity();
        assertEquals(DynPaySourceSortDetail.class.getName(), sort.getComponent().getClassName());
        assertEquals("51", sort.getStringExtra("sortId"));
        assertEquals("城市文化讲堂", sort.getStringExtra("title"));
    }
}
