/*
 * Runs as a Robolectric lifecycle plugin between one test and the next. The only state it carries
 * from one call to the next is the window manager it saved in the previous call. Each run
 * therefore cleans up the windows of the test before and then saves the current test's window
 * manager for the next run.
 */
package testsupport;

import android.os.Looper;
import android.view.ViewParent;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;

import cn.cyrenia.vertify.network.request.WebServicePool;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Before each test's application is set up (and its main looper emptied): lets the server calls
 * of the test before end (at most 5 s), shuts down its Picasso (a static singleton) and takes the
 * views of its windows off their window roots. Threads of the test before (countdowns, slideshows)
 * still post to the main looper; what they change then can't ask for a layout of a window of the
 * test before, which would fail while the next test's application is not there yet.
 */
public final class LeftoverWork implements TestEnvironmentLifecyclePlugin {

    /** The window manager of the test that runs. */
    private static WindowManagerGlobal windows;

    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null)
            return; // the first test: nothing before it, and Picasso's class can't load before the looper
        // The private static pool that runs the app's server calls, read through reflection.
        ThreadPoolExecutor calls = ReflectionHelpers.getStaticField(WebServicePool.class, "EXECUTOR");
        long end = System.currentTimeMillis() + 5000;
        // Polls every 10 ms while threads are active, until the 5 s deadline. Once the deadline
        // passes it carries on even if calls are still running.
        while (calls.getActiveCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Picasso old = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        if (old != null) {
            // The field is cleared before shutdown because Picasso refuses to shut down the
            // instance it holds as its default singleton. Clearing it also means the next test's
            // Picasso is built afresh.
            ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
            old.shutdown();
        }
        if (windows != null) {
            List<ViewRootImpl> roots = ReflectionHelpers.getField(windows, "mRoots");
            for (ViewRootImpl root : roots) {
                // assignParent(null) detaches the root view from its ViewRootImpl, so a later
                // requestLayout from a leftover thread stops at the view instead of reaching the
                // old window.
                if (root.getView() != null)
                    ReflectionHelpers.callInstanceMethod(root.getView(), "assignParent",
                            ReflectionHelpers.ClassParameter.from(ViewParent.class, null));
            }
        }
        windows = WindowManagerGlobal.getInstance();
    }
}
