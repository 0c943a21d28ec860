/*
 * Checks a hotel's review list: the tab labels with counts, the average score, and the photo-only
 * tab. Data loads asynchronously, so the test waits on a tab label before reading the rest.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCommDetailVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.Hotel;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class HotelCommListTest {

    /** The hotel's reviews with their scores and counts; the "with photos" tab shows only those with photos. */
    @Test
    public void reviewsAndPhotoFilter() throws Exception {
        Shop.login();
        HotelCommList reviews = Shop.start(HotelCommList.class, new Intent().putExtra("shopId", "301"));
        TextView all = (TextView) reviews.findViewById(R.id.rhgw_tv_all);
        // The label carries the total count, and waiting on it covers the whole load, so the
        // following asserts read finished data.
        Backend.waitFor(() -> "全部(2)".equals(all.getText().toString()));
        assertEquals("4.0", ((TextView) reviews.findViewById(R.id.rhgw_tv_score)).getText().toString());
        assertEquals("有图(1)", ((TextView) reviews.findViewById(R.id.rhgw_tv_hasPic)).getText().toString());
        // Two data rows match the count of two in the "all" label.
        assertEquals(2, Hotel.dataRows(HotelCommList.getListView(reviews)));

        reviews.findViewById(R.id.rhgw_tv_hasPic).performClick();
        Backend.waitFor(() -> Hotel.dataRows(HotelCommList.getListView(reviews)) == 1);
        // Position 1 is read because the row before the first review is not a review, and the
        // filtered list keeps only the one review with a photo.
        HotelCommDetailVo shown = (HotelCommDetailVo) HotelCommList.getListView(reviews).getAdapter().getItem(1);
        assertEquals("湖景很美，早餐丰富。", shown.getContent());
    }
}
