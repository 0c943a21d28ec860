/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), an online service that can't be
 * had here: one place of the small list in places.txt (see PlaceList).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
	public String name;
	public String address;
	public String city;
	public LatLng location;
}
