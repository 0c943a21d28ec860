package testsupport;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Before each test's application is set up, shuts down the Picasso of the tests before (a static
 * singleton), so that a picture it still loads can't reach the next test's main looper, where it
 * would lay out a window of the test before.
 */
public final class PicassoStop implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null)
            return; // the first test: no Picasso yet, and its class can't load before the looper
        Picasso old = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        if (old != null) {
            ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
            old.shutdown();
        }
    }
}
