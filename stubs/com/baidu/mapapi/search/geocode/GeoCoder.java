/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), an online service that can't be
 * had here: a reverse geocode answers the places of the stand-in list (PlaceList) within 3 km of
 * the point, nearest first, on the main thread to the listener set by then.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceList;

public class GeoCoder {
	private static final double RADIUS = 3000;
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
		if (destroyed || option.location == null)
			return false;
		PlaceList.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && !destroyed)
					listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(PlaceList.near(option.location, RADIUS)));
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
	}
}
