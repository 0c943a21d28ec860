/*
 * Checks that on its first location fix the location screen sets the map's my-location data and
 * moves the map's centre to the same point, then clears its first-location flag. AppHost.idle()
 * runs the pending work that delivers the fix before the map is read.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHost;
import testsupport.Shop;

@RunWith(RobolectricTestRunner.class)
public class LocationCurrentAddressTest {

    /** The first location fix marks my location on the map and moves the map there, once. */
    @Test
    public void firstFixCentresTheMap() {
        LocationCurrentAddress act = Shop.start(LocationCurrentAddress.class, new Intent());
        AppHost.idle();
        // The 1e-9 delta makes these double comparisons exact in practice.
        assertEquals(39.915, act.baiduMap.getLocationData().latitude, 1e-9);
        assertEquals(116.404, act.baiduMap.getLocationData().longitude, 1e-9);
        assertEquals(39.915, act.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertFalse(LocationCurrentAddress.isFirstLocation(act));
    }
}
