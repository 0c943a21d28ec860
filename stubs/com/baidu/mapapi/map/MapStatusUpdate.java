/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer: see MapView. A change of the
 * map's state (its new centre), made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}
}
