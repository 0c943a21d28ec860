/*
 * Lets a test follow the classified-post screens from one activity to the next and read the
 * server's posts. follow and forResult take the intent Robolectric recorded for the starting
 * activity, check its target class and build that activity. forResult also files the intent in
 * REQUESTS so that answer can later hand the started activity's result back under the same
 * request. camera drives the picture picker through its camera cell, writing a generated PNG where
 * the camera intent asked before reporting success. The remaining helpers find views by their text
 * in dialogs and list rows and read post fields.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.imgpicker.MultiImageSelectorActivity;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import com.google.gson.JsonObject;

import localserver.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Test helper for the classified posts: the screen an activity started, the server's posts, dialogs and list rows. */
public final class Info {

    private Info() {
    }

    /** Starts the local server and logs that member in. */
    public static void login(String memberId) throws Exception {
        Backend.start();
        new ClientPersionInfo(RuntimeEnvironment.getApplication()).updateUserId(memberId);
    }

    /** Runs the activity the given one started last (checking its class), as the app starts it. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = Shop.started(from);
        // Only an explicit intent passes this check; an intent without a component makes
        // getComponent return null.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Shop.start(type, intent);
    }

    /** Runs the activity the given one started last for a result (checking its class). */
    public static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Robolectric removes the entry it returns, so each started-for-result intent can be
        // followed only once. The call returns null if nothing was started for a result.
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), r.intent.getComponent().getClassName());
        // Keyed by the starting activity, so a second forResult from the same activity before
        // answer replaces the earlier intent.
        REQUESTS.put(from, r.intent);
        return Shop.start(type, r.intent);
    }

    /** Hands the result the started activity set back to the activity that started it for a result. */
    public static void answer(Activity from, Activity started) {
        // Must come after forResult for the same activity. Robolectric matches the result to its
        // request through this intent, and removing the entry means each request is answered once.
        shadowOf(from).receiveResult(REQUESTS.remove(from), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /**
     * Entries leave this map only through answer.
     */
    private static final Map<Activity, Intent> REQUESTS = new HashMap<>();

    /**
     * In the picture picker the form opened: taps the camera cell, plays the camera (a picture
     * written where the picker asked) and hands the picker its result; returns the picker.
     */
    public static MultiImageSelectorActivity camera(Activity form) throws IOException {
        MultiImageSelectorActivity picker = forResult(form, MultiImageSelectorActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.grid);
        // Item 0 of the picker's grid is the camera cell.
        shadowOf(grid).performItemClick(0);
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The picture is written to the Uri's path, so this needs a file Uri.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(out.getPath()));
        // No result data is passed, so the picker has to read the picture from the output file it
        // chose itself.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        return picker;
    }

    /** Writes a small red PNG picture (what the camera hands back). */
    public static void png(File file) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        // Each of the 8 rows is a filter-type byte 0 (no filter) followed by 8 pixels of 3 RGB
        // bytes: 8 × (1 + 24) = 200 bytes of raw image data.
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++)
                raw.write(new byte[] {(byte) 0xE5, 0x39, 0x35});
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The fixed 8-byte PNG signature every PNG file starts with.
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // The 13-byte IHDR body: width 8, height 8 (4-byte ints), bit depth 8, colour type 2 (RGB
        // truecolour), then compression, filter and interlace methods, all 0.
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put(new byte[] {8, 2, 0, 0, 0}).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        // DeflaterOutputStream writes the zlib format that IDAT needs. Closing it at the end of
        // the try block finishes the compressed stream, which must happen before z is read below.
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        // Creates any missing folders of the path the picker chose; the camera would otherwise
        // find none there.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), png.toByteArray());
    }

    /**
     * Writes one PNG chunk: a 4-byte length (counting the data only), the 4-letter type, the data,
     * then a CRC-32 over type and data. ByteBuffer is big-endian by default, as PNG requires. For
     * IEND the length is 0 and the CRC covers only "IEND".
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The server's post of that id (null once deleted). */
    public static JsonObject post(String id) {
        return Store.find("infoReleases", "infoReleaseId", id);
    }

    public static String field(JsonObject o, String key) {
        // Only an absent key gives the empty string. A key that is present is read with
        // getAsString, so its value must be a JSON primitive.
        return o.get(key) == null ? "" : o.get(key).getAsString();
    }

    /** Taps the view showing that text in the dialog shown last. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing and must hold a view whose text is exactly this text;
        // withText returns null otherwise.
        Shop.withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** Taps the list row that shows that text (the list lays its rows out first). */
    public static void tapRow(ListView list, String text) {
        // Measuring and laying out at a fixed 1080 × 4000 px makes the ListView create child views
        // for the rows that fit. Rows below that height get no child and are never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (Shop.withText(list.getChildAt(i), text) != null) {
                // Child index i is turned into the list's item position by adding the first
                // visible position. Header rows count as positions here too.
                shadowOf(list).performItemClick(list.getFirstVisiblePosition() + i);
                return;
            }
        throw new AssertionError("no row " + text);
    }
}
