/*
 * Drives the configured page blocks through one shared Main. start fills the static main field,
 * and show, shown and pageShown all work through that Main's page group and its activity manager.
 * So start (or open) must run first in each test. Blocks are looked up among the page's content
 * children. shows compares a displayed bitmap pixel by pixel with the file in the app's resource
 * directory, and tap and touch send synthetic touch events.
 */
package testsupport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.vertify.activity.FreeAct;

import java.io.File;


/**
 * Test helper for the configured page blocks (free/self, typelist, typenine, typegallery): the
 * local server and Main as the launcher starts it, then a bundled page opened the way the start
 * page's buttons open it; which page the page group shows; pictures shown; finger taps.
 */
public final class SelfPages {

    /**
     * Set only by start; until then it is null, or still holds the previous test's Main.
     */
    public static Main main;

    private SelfPages() {
    }

    /** start(), then opens page_&lt;pageId&gt;.json from the start page. */
    public static FreeAct open(String pageId) throws Exception {
        start();
        return show(pageId);
    }

    /** Starts the server and Main as the launcher does (it shows the start page 100). */
    public static void start() throws Exception {
        Backend.start();
        main = AppHost.startMain();
    }

    /** Opens page_&lt;pageId&gt;.json from the start page and returns it. */
    public static FreeAct show(String pageId) {
        // Opens the page from "100", the start page's id.
        main.pageGroup.goNextPage("100", pageId, true, "0", "");
        return shown();
    }

    /** The page the page group shows now. */
    public static FreeAct shown() {
        // Throws a ClassCastException if the current page is not a FreeAct.
        return (FreeAct) main.pageGroup.pageActivityManager.getCurrentActivity();
    }

    /** The id of the page the page group shows now. */
    public static String pageShown() {
        return main.pageGroup.pageActivityManager.getCurrentId();
    }

    public static <T> T block(FreeAct act, Class<T> type) {
        return DynPages.module(act, type);
    }

    /** The block of exactly that class on the page (blocks of subclasses are skipped). */
    public static <T> T exact(FreeAct act, Class<T> type) {
        // Looks only at the direct children of free_act_content; blocks nested deeper are not
        // found.
        android.view.ViewGroup content = (android.view.ViewGroup) act.findViewById(cn.cyrenia.ckj10800619.R.id.free_act_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getClass() == type) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /** Whether the image view shows the picture file of the resource directory. */
    public static boolean shows(ImageView view, String fileName) {
        Drawable d = view.getDrawable();
        // Any other kind of drawable, or none at all, counts as not showing the file.
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap file = BitmapFactory.decodeFile(new File(HQCHApplication.instance.getResourceDir(), fileName).getPath());
        // sameAs compares size, configuration and pixels, so the picture must be shown unscaled
        // and undecorated to match the decoded file.
        return ((BitmapDrawable) d).getBitmap().sameAs(file);
    }

    /** A finger down and up on the view. */
    public static void tap(View v) {
        // Both events hit the point (5, 5) in the view's own coordinates, with the same timestamp.
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        touch(v, MotionEvent.ACTION_UP, 5, 5);
    }

    public static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        e.setLocation(x, y);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool once dispatched, so a view that keeps a reference to it
        // would see it reused.
        e.recycle();
    }
}
