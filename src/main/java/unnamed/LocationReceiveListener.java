/*
 * Location callback for LocationCurrentAddress: each fix is pushed to the map as the my-location
 * data, and only the first fix also animates the map center to that point, after which the
 * activity's first-location flag is cleared.
 */
package unnamed;

import cn.cyrenia.vertify.activity.infoRelease.LocationCurrentAddress;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public final class LocationReceiveListener implements BDLocationListener {
   final LocationCurrentAddress activity;

   private LocationReceiveListener(LocationCurrentAddress activity) {
      this.activity = activity;
   }

   @Override
   public final void onReceiveLocation(BDLocation location) {
      // Accuracy comes from the fix radius and the position from its latitude and longitude; the
      // direction is always 100, not taken from the fix.
      MyLocationData locData = (new MyLocationData.Builder()).accuracy(location.getRadius()).direction(100.0F).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
      this.activity.baiduMap.setMyLocationData(locData);
      if (LocationCurrentAddress.isFirstLocation(this.activity)) {
         MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
         this.activity.baiduMap.animateMapStatus(u);
         // Clearing the flag after the first animation means later fixes update only the location
         // data and leave the map center where it is.
         LocationCurrentAddress.setFirstLocation(this.activity, false);
      }

   }

   public LocationReceiveListener(LocationCurrentAddress activity, LocationMapStatusListener access) {
      this(activity);
   }
}
