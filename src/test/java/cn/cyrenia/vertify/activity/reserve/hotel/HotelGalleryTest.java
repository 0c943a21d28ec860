/*
 * Checks the hotel photo gallery, which shows three photos to a row with tabs for kinds. A tapped
 * photo opens the viewer with all of the hotel's photo urls. A failed load leaves an error view,
 * and tapping it reloads. The spinner's visibility marks when a load is running.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Hotel;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelGalleryTest {

    /** All of the hotel's photos, three to a row, then one kind by its tab; a photo opens the viewer on all of them. */
    @Test
    public void photosByTab() throws Exception {
        Shop.login();
        HotelGallery gallery = Shop.start(HotelGallery.class, new Intent().putExtra("shopId", "301"));
        ListView rows = (ListView) gallery.findViewById(R.id.pageTitle_list);
        // Shop 301 has five photos, which fill two rows of three.
        Backend.waitFor(() -> rows.getAdapter() != null && Hotel.dataRows(rows) == 2);
        View first = rows.getAdapter().getView(1, null, rows);
        // Tapping the second image of row one still hands the viewer all five urls.
        first.findViewById(R.id.hotel_gallery_image2).performClick();
        Intent viewer = Shop.started(gallery);
        assertEquals(5, viewer.getStringArrayListExtra(PhotoViewPagerActivity.PARAM_PICURLS).size());

        // The second tab keeps one kind of photo, and those fit in a single row.
        gallery.findViewById(R.id.hotelGallery_ll_pic2).performClick();
        Backend.waitFor(() -> Hotel.dataRows(rows) == 1);
    }

    /** A failed load shows the error view, and tapping it asks the server again. */
    @Test
    public void retryAfterFailedLoad() throws Exception {
        Shop.login();
        // Shop 999 makes the load fail, which leaves the load view in its error state.
        HotelGallery gallery = Shop.start(HotelGallery.class, new Intent().putExtra("shopId", "999"));
        View load = gallery.findViewById(R.id.pageTitle_load);
        View spinner = load.findViewById(R.id.widget_load_data_progress_bar);
        // The spinner going away marks the end of the failed load.
        Backend.waitFor(() -> spinner.getVisibility() == View.GONE);
        load.performClick();
        // The spinner shows right after the tap, with no wait in between, and then hides again
        // when the retried load ends.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        Backend.waitFor(() -> spinner.getVisibility() == View.GONE);
    }
}
