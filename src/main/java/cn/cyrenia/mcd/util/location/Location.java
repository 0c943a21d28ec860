/*
 * An immutable point holding latitude, longitude and a display name. NativeDialog reads it to
 * build a geo URI and the dialog texts.
 */
package cn.cyrenia.mcd.util.location;

/**
 * 地图上的一个点：纬度、经度、名称
 */
public class Location {
	private double lat;
	private double lng;
	private String name;

	public Location(double lat, double lng, String name) {
		this.lat = lat;
		this.lng = lng;
		this.name = name;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}
}
