/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer: see MapView. The map of a
 * MapView keeps the "my location" data and its centre; a status change tells the listener
 * start, change and finish at once. Nothing is drawn.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	private MyLocationData locationData;
	private MapStatus mapStatus = new MapStatus(null);
	private boolean myLocationEnabled;
	private OnMapStatusChangeListener listener;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	public MyLocationData getLocationData() {
		return locationData;
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls the listener back on the caller's thread before returning. The real map animates and
	 * reports change and finish later.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		mapStatus = new MapStatus(update.target);
		if (listener != null) {
			listener.onMapStatusChangeStart(mapStatus);
			listener.onMapStatusChange(mapStatus);
			listener.onMapStatusChangeFinish(mapStatus);
		}
	}
}
