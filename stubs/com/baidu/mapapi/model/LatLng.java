/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer that can't be had here: a
 * geographic point, as the map calls take it.
 */
package com.baidu.mapapi.model;

public class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
