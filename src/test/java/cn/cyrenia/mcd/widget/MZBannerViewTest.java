/*
 * Checks MZBannerView's endless loop. The pager adapter reports far more positions than the three
 * items and starts on a multiple of three, away from both ends, so each pager position maps to
 * position % 3. The test checks that this mapping reaches the page-change listener, the indicator
 * dots and the page click listener. It then checks that autoplay advances one page and that pause
 * stops it. The Robolectric main looper is idled by hand so the autoplay callbacks run.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MZBannerViewTest {

    /** Pager positions wrap onto the items: the indicator, the page listener and clicks all get the real index, and autoplay advances. */
    @Test
    public void loopingPagesMapToRealPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MZBannerView banner = new MZBannerView(activity);
        final List<Integer> selected = new ArrayList<Integer>();
        final List<Integer> clicked = new ArrayList<Integer>();
        // addPageChangeLisnter is called by its declared name.
        banner.addPageChangeLisnter(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) { selected.add(position); }
        });
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            public void onPageClick(View view, int position) { clicked.add(position); }
        });
        banner.setPages(Arrays.asList("a", "b", "c"), new MZHolderCreator() {
            public MZViewHolder createViewHolder() {
                return new MZViewHolder<String>() {
                    public View createView(Context context) { return new TextView(context); }
                    public void onBind(Context context, int position, String data) { }
                };
            }
        });
        ViewPager pager = MZBannerView.getViewPager(banner);
        int start = pager.getCurrentItem();
        // A start that is a multiple of 3 shows item 0 first.
        assertEquals(0, start % 3);
        // There is room on both sides of the start, so swiping backward or forward stays within
        // the adapter count.
        assertTrue(start > 0 && start < pager.getAdapter().getCount() - 3);

        // Since start % 3 == 0, start + 4 maps to item 1 (e.g. 300 → 304 → 304 % 3 = 1). Passing
        // false makes the move immediate, with no scroll animation.
        pager.setCurrentItem(start + 4, false);
        assertEquals(Integer.valueOf(1), selected.get(selected.size() - 1));
        int[] res = MZBannerView.getIndicatorResIds(banner);
        // The dot for the current item now uses res[1], and the other dots use res[0].
        assertEquals(res[1], shadowOf(MZBannerView.getImageViews(banner).get(1).getDrawable()).getCreatedFromResId());
        assertEquals(res[0], shadowOf(MZBannerView.getImageViews(banner).get(0).getDrawable()).getCreatedFromResId());

        // Building the page at start + 5 directly gives a view without scrolling to it. Its real
        // index is (start + 5) % 3 = 2, which is what the click must report.
        View page = (View) pager.getAdapter().instantiateItem(pager, start + 5);
        page.performClick();
        assertEquals(Arrays.asList(2), clicked);

        banner.start();
        // Idling 3000 ms produces exactly one autoplay step, from start + 4 to start + 5.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(start + 5, pager.getCurrentItem());
        banner.pause();
        // After pause, another 6000 ms of idling brings no further move.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(start + 5, pager.getCurrentItem());
    }
}
