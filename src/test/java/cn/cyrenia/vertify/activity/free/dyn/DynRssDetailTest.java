/*
 * Builds a DynRssReturnVo by hand and starts DynRssDetail with it inside the "bund" bundle under
 * "vo", and type 1. It checks that the title and date are shown and that the link button starts an
 * intent whose data is the item's link.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.dyn.DynRssReturnVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.DynPages;

@RunWith(RobolectricTestRunner.class)
public class DynRssDetailTest {

    /** The item's title and date show; "read the original" opens its link. */
    @Test
    public void showsItemAndOpensLink() {
        DynRssReturnVo vo = new DynRssReturnVo();
        vo.setTitle("本地资讯");
        vo.setPubDate("2018-06-01");
        vo.setDescription("摘要");
        vo.setLink("http://news.example/rss/1");
        Bundle bund = new Bundle();
        // The detail screen reads the item from this key inside the "bund" extra. Both names must
        // match what DynRss5003 sends.
        bund.putSerializable("vo", vo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynRssDetail.class).putExtra("type", 1).putExtra("bund", bund);
        // setup runs the activity through its start-up so views are filled before they are read.
        DynRssDetail detail = Robolectric.buildActivity(DynRssDetail.class, intent).setup().get();
        assertEquals("本地资讯", ((TextView) detail.findViewById(R.id.dyn_rss_detail_tv_title)).getText().toString());
        assertEquals("2018-06-01", ((TextView) detail.findViewById(R.id.dyn_rss_detail_tv_date)).getText().toString());
        detail.findViewById(R.id.dyn_rss_detail_btn_link).performClick();
        // The started intent's data must equal the parsed link exactly, not merely contain it.
        assertEquals(Uri.parse("http://news.example/rss/1"), DynPages.nextStarted().getData());
    }
}
