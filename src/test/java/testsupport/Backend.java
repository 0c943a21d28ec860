/*
 * Starts the local server on the port taken from HQCHApplication.IP_CMS and waits for server
 * replies by draining the main looper between 10 ms sleeps, failing after 10 s.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cyrenia.ckj10800619.HQCHApplication;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** The local server (stubs/localserver) on the port of HQCHApplication.IP_CMS, and waiting for replies. */
public final class Backend {

    private Backend() {
    }

    /** Starts the local server once per JVM on the port the app calls (HQCHApplication.IP_CMS, property cyrenia.server). */
    public static void start() throws Exception {
        LocalServer.start(LocalServer.portOf(HQCHApplication.IP_CMS));
    }

    /** Runs the main looper until condition holds (replies come from background threads); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each drain, so a reply that was already handled returns
        // at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            // idle runs only what is due now and does not move the looper's clock.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
