/*
 * Map status-change listener for LocationCurrentAddress; it keeps the activity reference, and its
 * start, change and finish callbacks all have empty bodies, so panning or zooming does nothing
 * here.
 */
package unnamed;

import cn.cyrenia.vertify.activity.infoRelease.LocationCurrentAddress;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

public final class LocationMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
   final LocationCurrentAddress activity;

   public LocationMapStatusListener(LocationCurrentAddress activity) {
      this.activity = activity;
   }

   @Override
   public final void onMapStatusChange(MapStatus status) {
   }

   @Override
   public final void onMapStatusChangeFinish(MapStatus status) {
   }

   @Override
   public final void onMapStatusChangeStart(MapStatus status) {
   }
}
