/*
 * Reviews a finished order with a photo and then reads the review back. Publishing without stars
 * is refused with a toast. Five stars set the tip text. A real PNG is written so the picked path
 * points to an image file. The picker is answered through its activity result, and a successful
 * publish finishes the activity before the single-review screen loads the saved text and picture.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LiveserviceCommDetailTest {

    /** A done order is reviewed with a photo (the picker's answer); the review is then shown with its picture. No stars, no review. */
    @Test
    public void reviewWithPhotoThenSeeIt() throws Exception {
        testsupport.Live.login();
        LiveserviceCommDetail act = Shop.start(LiveserviceCommDetail.class, new Intent().putExtra("orderId", "501"));
        // The good choice alone is not enough; the overall rating is still zero, so publishing is
        // refused.
        act.findViewById(R.id.ll_good).performClick();
        act.findViewById(R.id.tv_comm_detail_publish).performClick();
        assertEquals("总评分不能低于一星", Shop.toast());

        ((RatingBar) act.findViewById(R.id.ratbar_all)).setRating(5);
        // Five stars set the tip text to 极好.
        assertEquals("极好", ((TextView) act.findViewById(R.id.tv_txttips)).getText().toString());
        ((TextView) act.findViewById(R.id.et_addtxt)).setText("准时，干净");
        // An 800x600 bitmap saved as PNG in the cache dir gives the picker result a real file to
        // load.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo.getPath());
        ((GridView) act.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        Intent forPicker = shadowOf(act).getNextStartedActivityForResult().intent;
        // The picker is answered with RESULT_OK and the one photo under select_result, as a real
        // picker would return it.
        shadowOf(act).receiveResult(forPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // One picked photo leaves two entries in the image list, so it holds one entry besides the
        // photos.
        assertEquals(2, LiveserviceCommDetail.getImageList(act).size());
        act.findViewById(R.id.tv_comm_detail_publish).performClick();
        // The activity finishes only after the review is published.
        Backend.waitFor(act::isFinishing);

        LiveServiceCheckSingleComm mine = Shop.start(LiveServiceCheckSingleComm.class, new Intent().putExtra("orderId", "501"));
        TextView content = (TextView) mine.findViewById(R.id.tv_livecheckcomm_content);
        // The review text arrives asynchronously, so the wait is on a non-empty content view.
        Backend.waitFor(() -> content.getText().length() > 0);
        assertEquals("准时，干净", content.getText().toString());
        // The first row of the picture area holds exactly the one published picture.
        assertEquals(1, ((LinearLayout) ((LinearLayout) mine.findViewById(R.id.ll_livercheckcomm_dynRoot)).getChildAt(0)).getChildCount());
    }
}
