/*
 * Opens the info portal the way a user does, from the start page's entry, with Backend serving the
 * data. The first test checks the pieces loaded from the server: the paged category grid, the
 * headline flipper, the post list and the banner. It also checks the screens that a category, a
 * banner picture, search and release open. The second test checks the location row's text and that
 * it opens LocationCurrentAddress.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.PullDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;
import testsupport.Backend;
import testsupport.Info;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class InfoCatagoryBaseTest {

    /**
     * The start page's "分类信息" runs function 3019: the portal of source 1 shows its headlines,
     * its two sub-categories in the paged grid and six posts to look around; a category opens its
     * list, a banner picture its post, search and release their screens.
     */
    @Test
    public void portalOfFunction3019() throws Exception {
        InfoCatagoryBase portal = openPortal();
        // The portal is started for source 1.
        assertEquals("1", portal.getIntent().getStringExtra("sourceId"));

        ViewPager pager = (ViewPager) portal.findViewById(R.id.id_vp);
        // The pager gets its adapter only after the categories load.
        Backend.waitFor(() -> pager.getAdapter() != null);
        // A ViewPager creates its page views only during layout, so it is measured and laid out
        // here so that child 0 exists.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 500);
        GridView grid = (GridView) pager.getChildAt(0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, ((ViewFlipper) portal.findViewById(R.id.icb_vf)).getChildCount());
        PullDownListView looks = (PullDownListView) portal.findViewById(R.id.lv_contentList);
        // The post list fills from the server, so more than 2 entries are polled for.
        Backend.waitFor(() -> looks.getAdapter() != null && looks.getAdapter().getCount() > 2);

        shadowOf(grid).performItemClick(0);
        // Shop.started returns the next activity that the portal started.
        Intent list = Shop.started(portal);
        assertEquals(InfoSubCategorySourceList.class.getName(), list.getComponent().getClassName());
        // The category opens its list with sub-category 101 and its own name as the title.
        assertEquals("101", list.getStringExtra("categoryAppSub"));
        assertEquals("房屋出租", list.getStringExtra("title"));

        // banner pages hold two pictures: the first page's second one is post 503
        MZBannerView banner = (MZBannerView) portal.findViewById(R.id.banner);
        assertEquals(2, MZBannerView.getDataList(banner).size());
        ViewPager bannerPager = MZBannerView.getViewPager(banner);
        // Building the item at the current position returns that banner page's view; its iv_image2
        // is the page's second picture.
        View page = (View) bannerPager.getAdapter().instantiateItem(bannerPager, bannerPager.getCurrentItem());
        page.findViewById(R.id.iv_image2).performClick();
        Intent detail = Shop.started(portal);
        assertEquals(InfoReleaseDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("503", detail.getStringExtra("infoReleaseId"));

        portal.findViewById(R.id.ll_search).performClick();
        Intent search = Shop.started(portal);
        assertEquals(InfoReleaseSearchAll.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("sourceId"));
        portal.findViewById(R.id.ll_release).performClick();
        // Only the end of the class name is compared for the release screen.
        assertTrue(Shop.started(portal).getComponent().getClassName().endsWith("InfoCategoryNine"));
    }

    /** The portal's location row shows the current location's name and opens its map. */
    @Test
    public void locationRowOpensTheMap() throws Exception {
        InfoCatagoryBase portal = openPortal();
        assertEquals("北京市东城区", ((TextView) portal.findViewById(R.id.tv_location)).getText().toString());
        portal.findViewById(R.id.ll_location).performClick();
        assertEquals(LocationCurrentAddress.class.getName(), Shop.started(portal).getComponent().getClassName());
    }

    /** Taps the start page's "分类信息" and runs the portal it starts. */
    private static InfoCatagoryBase openPortal() throws Exception {
        // The backend has to be up before Main starts and loads the start page.
        Backend.start();
        Main main = AppHost.startMain();
        View entry = Shop.withText(main.getWindow().getDecorView(), "分类信息");
        // A down and an up event at the same point, 50 ms apart, follow the touch path a finger
        // would take, rather than calling performClick.
        long now = SystemClock.uptimeMillis();
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Info.follow runs the InfoCatagoryBase activity that the tap started and returns it.
        return Info.follow(main, InfoCatagoryBase.class);
    }
}
