package testsupport;

import android.os.Looper;

import cn.cyrenia.vertify.network.request.WebServicePool;

import com.squareup.picasso.Picasso;

import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Before each test's application is set up (and its main looper emptied): lets the server calls
 * of the test before end (at most 5 s) and shuts down its Picasso (a static singleton), so that no
 * late reply or picture reaches the next test's main looper, where it would lay out a window of the
 * test before.
 */
public final class LeftoverWork implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null)
            return; // the first test: nothing before it, and Picasso's class can't load before the looper
        ThreadPoolExecutor calls = ReflectionHelpers.getStaticField(WebServicePool.class, "EXECUTOR");
        long end = System.currentTimeMillis() + 5000;
        while (calls.getActiveCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Picasso old = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        if (old != null) {
            ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
            old.shutdown();
        }
    }
}
