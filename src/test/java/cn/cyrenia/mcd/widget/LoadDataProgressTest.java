/*
 * Walks LoadDataProgress through its states. In the loading state set by show(), taps are ignored.
 * showError() shows the message, hides the spinner and arms one reload. That tap switches the view
 * back to loading before it calls the IReloadDataProgress listener, so further taps do nothing
 * until the next error. hidden() makes the whole view GONE.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadDataProgressTest {

    /**
     * This is a field because the anonymous listener increments it, and a captured local would
     * have to be final.
     */
    private int reloads;

    /** A tap reloads only in the error state, and the view goes back to loading before the reload. */
    @Test
    public void errorTapShowsLoadingAndReloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LoadDataProgress load = new LoadDataProgress(activity);
        final TextView msg = (TextView) load.findViewById(R.id.widget_load_data_progress_tv);
        final String[] textAtReload = new String[1];
        load.setInterfaceRef(new IReloadDataProgress() {
            public void reloadData() {
                reloads++;
                // Captured inside the callback to prove the text had already returned to loading
                // when reloadData ran.
                textAtReload[0] = msg.getText().toString();
            }
        });

        // In the loading state, so the click below must not reach the listener.
        load.show(R.string.loaddata, true, true, "255");
        load.performClick();
        assertEquals(0, reloads);

        load.showError(R.string.loadfail, true, false, "255");
        assertEquals(activity.getString(R.string.loadfail), msg.getText().toString());
        assertEquals(View.GONE, load.findViewById(R.id.widget_load_data_progress_bar).getVisibility());
        load.performClick();
        assertEquals(1, reloads);
        assertEquals(activity.getString(R.string.loaddata), textAtReload[0]);

        // A second tap after the reload falls in the loading state again, so the count stays at 1.
        load.performClick();
        assertEquals(1, reloads);
        load.hidden();
        assertEquals(View.GONE, load.getVisibility());
    }
}
