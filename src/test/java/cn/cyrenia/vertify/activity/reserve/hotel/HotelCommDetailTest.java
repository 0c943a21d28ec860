/*
 * Reviews a finished stay and checks that the review is stored and shown. A photo is added through
 * a picker request answered by hand with a real PNG in the cache dir. Scores, a verdict and text
 * are then set and submitted. The stored review is read from the backend directly, and the display
 * screen is opened for the same order.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Backend;
import testsupport.Hotel;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelCommDetailTest {

    /** A done stay is reviewed with scores, a verdict, text and a photo; the review then shows with its photo. */
    @Test
    public void reviewWithPhotoThenShown() throws Exception {
        Shop.login();
        HotelCommDetail review = Shop.start(HotelCommDetail.class, new Intent().putExtra("orderId", "501"));
        GridView photos = (GridView) review.findViewById(R.id.gv_pnb_selectpic);
        // With no photos chosen, item 0 is the add cell, and clicking it starts the picker for a
        // result.
        photos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(review).getNextStartedActivityForResult();
        // Writes a real 800×600 PNG, so the returned path points at image data that can be decoded
        // and uploaded.
        File photo = new File(review.getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // select_result carries the chosen absolute paths back, in the form the review screen
        // reads.
        shadowOf(review).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // One chosen photo plus the add cell gives two grid items.
        assertEquals(2, photos.getAdapter().getCount());

        for (int bar : new int[] {R.id.rBar_total_star, R.id.rBar_healthy_star, R.id.rBar_location_star, R.id.rBar_service_star, R.id.rBar_price_star})
            ((RatingBar) review.findViewById(bar)).setRating(4);
        // All five bars at 4 give this overall label. It updates from setRating without any other
        // event.
        assertEquals("较好", ((TextView) review.findViewById(R.id.tv_hotel_comment_all_txt)).getText().toString());
        review.findViewById(R.id.ll_hotel_comment_good).performClick();
        ((EditText) review.findViewById(R.id.et_review)).setText("山里很安静。");
        review.findViewById(R.id.tv_btn_store_info_sub).performClick();
        Backend.waitFor(review::isFinishing);

        // Asks the backend directly, so the photo count does not depend on how the display screen
        // renders.
        JsonObject stored = Hotel.call("getMySingleCommDetail", "{\"memberId\":\"1\",\"orderId\":\"501\"}");
        assertEquals(1, stored.getAsJsonArray("picList").size());
        HotelCheckSingleComm shown = Shop.start(HotelCheckSingleComm.class, new Intent().putExtra("orderId", "501"));
        TextView content = (TextView) shown.findViewById(R.id.tv_content);
        Backend.waitFor(() -> "山里很安静。".equals(content.getText().toString()));
        // The first child of ll_root holds exactly one view, matching the single uploaded photo.
        assertEquals(1, ((LinearLayout) ((LinearLayout) shown.findViewById(R.id.ll_root)).getChildAt(0)).getChildCount());
    }
}
