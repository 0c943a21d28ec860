/*
 * Checks the nearby-place picker. After login the activity loads the places around the located
 * position and exposes them through getPoiInfos. A tapped row finishes with RESULT_OK and puts
 * that place's name and coordinates in the result intent.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.PullDownListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Live;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class ChoseMyAddreeTest {

    /** The places near the located position, nearest first; a tapped place is handed back as the service location. */
    @Test
    public void nearbyPlaceBecomesTheServiceLocation() throws Exception {
        Live.login();
        ChoseMyAddree act = Shop.start(ChoseMyAddree.class, new Intent());
        PullDownListView nearby = (PullDownListView) act.findViewById(R.id.chose_address_poi_list);
        // The place list stays null until the nearby search returns, so the test waits for it to
        // become non-null.
        Backend.waitFor(() -> ChoseMyAddree.getPoiInfos(act) != null);
        assertEquals("南池子社区服务中心", ChoseMyAddree.getPoiInfos(act).get(0).name);
        // List positions are one past the data index, so position 2 hands back entry 1, as the
        // name check confirms.
        nearby.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(ChoseMyAddree.getPoiInfos(act).get(1).name, result.getStringExtra("name"));
        // The location comes back as longitude then latitude, joined by a comma.
        assertEquals("116.4105,39.9147", result.getStringExtra("location"));
    }
}
