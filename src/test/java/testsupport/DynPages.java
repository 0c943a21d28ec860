/*
 * Helpers for the free/dyn page tests. open copies a bundled page file from src/main/assets into
 * the app's resource directory, starts a FreeAct on it, and only afterwards sets a Main as the
 * app's main activity; article opens a DynMsgDetail for one article id. await drains the main
 * looper until a condition holds, and find walks a view tree depth first. row, tapFoot, enter and
 * nextStarted drive lists and search boxes and read the intents that were started.
 */
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Test helper for the free/dyn page modules: the local server (port of system property
 * cyrenia.server), a bundled page shown in FreeAct as the app shows it, and waiting for the
 * server's replies on the main looper.
 */
public final class DynPages {

    private DynPages() {
    }

    /**
     * Starts the local server and shows the bundled page_<id>.json in a FreeAct, which builds its
     * modules through FreeViewFactory. Then a Main (attached, not started) becomes the app's main
     * activity, from which the modules start their detail screens.
     */
    public static FreeAct open(String pageId) throws Exception {
        LocalServer.start(LocalServer.portOf(System.getProperty("cyrenia.server")));
        // Cleared before FreeAct is set up, so the modules built during its creation see no main
        // activity; the Main is set only afterwards.
        HQCHApplication.mainActivity = null;
        String name = "page_" + pageId + ".json";
        // The source path is relative to the working directory, so the test must run from the
        // module root; an existing copy is overwritten.
        Files.copy(new File("src/main/assets", name).toPath(), new File(HQCHApplication.instance.getResourceDir(), name).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeAct.class).putExtra("pageJson", name);
        FreeAct act = Robolectric.buildActivity(FreeAct.class, intent).setup().get();
        // Built but never created; it only has to exist as an activity the modules can start their
        // screens from.
        HQCHApplication.mainActivity = Robolectric.buildActivity(Main.class).get();
        return act;
    }

    /** The article (news) detail of that id, as the article lists open it. */
    public static DynMsgDetail article(String id) {
        DynMsgListReturnVo vo = new DynMsgListReturnVo();
        vo.setId(id);
        Bundle bund = new Bundle();
        bund.putSerializable("vo", vo);
        // The vo carries only the id and travels inside a bundle under bund, with type 2
        // alongside.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynMsgDetail.class).putExtra("type", 2).putExtra("bund", bund);
        return Robolectric.buildActivity(DynMsgDetail.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (server replies arrive from pool threads). */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Checked before each sleep, so a condition that is already true returns without
            // draining, and a timeout names what was awaited.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Drains after the sleep, so replies posted meanwhile run before the next check.
            ShadowLooper.idleMainLooper();
        }
    }

    /** The first view of that class under root. */
    public static <T> T find(View root, Class<T> type) {
        // root is tested before its children, children in order, so the outermost, earliest match
        // wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view under root is of that class.
        return null;
    }

    public static <T> T module(FreeAct act, Class<T> type) {
        return find(act.getWindow().getDecorView(), type);
    }

    /** Row index of the list's data (after its header views), as the list would show it. */
    public static View row(ListView list, int index) {
        // Asks the adapter directly for a fresh view, so the row need not be on screen. The header
        // count is added because the list's adapter counts headers first: with one header, index 0
        // asks for position 1.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /** Taps the list's footer ("load more"). */
    public static void tapFoot(ListView list) {
        // The last adapter position is the footer, since footers follow the data; the click
        // reaches only the fresh view's own listener.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    /** Types the text and presses Enter (key down and up), as a search box sees it. */
    public static void enter(EditText edit, String text) {
        edit.setText(text);
        // Both the down and the up event are sent, so a listener acting on either one sees Enter.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The product detail screen the product rows open (buy area). */
    public static final String PRODUCT_DETAIL = "cn.cyrenia.vertify.activity.buy.BuyProductDetail";

    /** The next activity any context started, or null. */
    public static Intent nextStarted() {
        // Each call takes one intent off the application's queue, so a second call returns the
        // activity started after that one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
