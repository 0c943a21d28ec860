/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device that can't be had here: a
 * position fixed by settings, nothing more. The values come from the system properties
 * cyrenia.location.lng / lat / radius / city / cityCode / district / addr / province / street
 * (defaults below).
 */
package com.baidu.location;

public class BDLocation {

	private final double longitude = Double.parseDouble(System.getProperty("cyrenia.location.lng", "116.404"));
	private final double latitude = Double.parseDouble(System.getProperty("cyrenia.location.lat", "39.915"));
	private final float radius = Float.parseFloat(System.getProperty("cyrenia.location.radius", "50"));
	private final String city = System.getProperty("cyrenia.location.city", "北京市");
	private final String cityCode = System.getProperty("cyrenia.location.cityCode", "131");
	private final String district = System.getProperty("cyrenia.location.district", "东城区");
	private final String addrStr = System.getProperty("cyrenia.location.addr", "北京市东城区东长安街");
	private final String province = System.getProperty("cyrenia.location.province", "北京市");
	private final String street = System.getProperty("cyrenia.location.street", "东长安街");

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getProvince() {
		return province;
	}

	public String getStreet() {
		return street;
	}
}
