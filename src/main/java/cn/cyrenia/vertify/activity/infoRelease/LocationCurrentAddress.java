/*
 * Shows a Baidu map with its own-location layer and starts a LocationClient that reports fixes to
 * a LocationReceiveListener built around this activity. Map status changes go to a
 * LocationMapStatusListener that also holds the activity. The isFirstLocation flag starts true.
 * Because it is private, outside listener code reads and clears it through the two static
 * accessors. The activity's resume, pause and destroy calls are forwarded to the map view, and the
 * location client is stopped before the map is destroyed.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.vertify.activity.BaseAct;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import unnamed.LocationMapStatusListener;
import unnamed.LocationReceiveListener;

/**
 * 当前位置地图：显示我的位置，第一次定位时把地图移到该处
 */
public class LocationCurrentAddress extends BaseAct {

    /**
     * Public, so code holding this activity can reach the map directly.
     */
    public BaiduMap baiduMap;
    private MapView mapView;
    private LocationClient locationClient;
    private boolean isFirstLocation = true;

    // 供定位回调访问
    public static boolean isFirstLocation(LocationCurrentAddress a) {
        return a.isFirstLocation;
    }

    public static void setFirstLocation(LocationCurrentAddress a, boolean first) {
        a.isFirstLocation = first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_current_address);
        mapView = (MapView) findViewById(R.id.mapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(new LocationMapStatusListener(this));

        locationClient = new LocationClient(getApplicationContext());
        // The listener is registered and the options are set before start(), so the very first fix
        // already reaches the listener with the bd09ll coordinate type.
        locationClient.registerLocationListener(new LocationReceiveListener(this, null));
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.start();
        locationClient.requestLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client first keeps further fixes from reaching the listener once the map
        // view is being torn down.
        locationClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }
}
