/*
 * Exercises PullDownListView's two refresh paths on a two-row list. The foot row is reached as the
 * adapter's last view. It shows and accepts clicks only while onFootNodata reports fewer loaded
 * rows than the total, and it fires the foot listener once until onFootRefreshComplete arms it
 * again. The head refresh is driven by raw touch events: only a downward move long enough to pass
 * the head height fires onRefresh on release. setRefreshable(false) turns pulling off. setUp
 * registers both listeners with counters that the tests read.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import cn.cyrenia.ckj10800619.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullDownListViewTest {

    private PullDownListView list;
    /**
     * Written by the anonymous listeners, so these are fields rather than locals.
     */
    private int refreshes, footRefreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new PullDownListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        // Both listeners only count calls, so the tests can see how many times each refresh fired.
        list.setonRefreshListener(new PullDownListView.OnRefreshListener() {
            public void onRefresh() { refreshes++; }
        }, true);
        list.setonFootRefreshListener(new PullDownListView.OnFootRefreshListener() {
            public void onFootRefresh() { footRefreshes++; }
        });
    }

    /**
     * The foot is appended as the list's last row, so getCount() - 1 reaches it. Later assertions
     * reuse this one view after the state changes, so it must be the foot instance the list itself
     * updates.
     */
    private View foot() {
        return list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    /** The foot offers more only while fewer rows are loaded than the total, and loads once at a time. */
    @Test
    public void footLoadsMoreOnlyWhileRowsRemain() {
        // Total 0 and loaded 0 leave nothing to load, so the foot content is hidden and a click is
        // ignored.
        list.onFootNodata(0, 0);
        View foot = foot();
        assertEquals(View.GONE, foot.findViewById(R.id.pull_down_list_foot_content).getVisibility());
        foot.performClick();
        assertEquals(0, footRefreshes);

        // 45 total with 20 loaded leaves rows to fetch, so the foot shows and becomes clickable.
        list.onFootNodata(45, 20);
        assertEquals(View.VISIBLE, foot.findViewById(R.id.pull_down_list_foot_content).getVisibility());
        foot.performClick();
        // The second click comes while the first load is still pending, so it is ignored.
        foot.performClick();
        assertEquals(1, footRefreshes);

        list.onFootRefreshComplete();
        foot.performClick();
        assertEquals(2, footRefreshes);

        // With 45 of 45 loaded, the foot stays inert even after completion.
        list.onFootNodata(45, 45);
        list.onFootRefreshComplete();
        foot.performClick();
        assertEquals(2, footRefreshes);
    }

    private void touch(int action, float y) {
        // Down time and event time are both now, and x is fixed at 10. Only y varies between
        // calls.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
    }

    /** A pull past the head's height refreshes on release; a short pull or a disabled list does not. */
    @Test
    public void pullDownRefreshesOnlyPastTheHead() {
        touch(MotionEvent.ACTION_DOWN, 0);
        // 5 pixels is short of the head height, so the release below fires nothing.
        touch(MotionEvent.ACTION_MOVE, 5);
        touch(MotionEvent.ACTION_UP, 5);
        assertEquals(0, refreshes);

        touch(MotionEvent.ACTION_DOWN, 0);
        // 2000 pixels is far past the head height, so the release fires one refresh.
        touch(MotionEvent.ACTION_MOVE, 2000);
        touch(MotionEvent.ACTION_UP, 2000);
        assertEquals(1, refreshes);

        // Ends the running refresh, so the next pull is refused only because refreshing is
        // disabled.
        list.onHeadRefreshComplete();
        list.setRefreshable(false);
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 2000);
        touch(MotionEvent.ACTION_UP, 2000);
        assertEquals(1, refreshes);
    }
}
