/*
 * Mutable place taken from a location search: a name, an address and a location string that puts
 * longitude before latitude, so "116.4,39.9" splits into lng 116.4 and lat 39.9.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 一个地点(地点搜索结果)
 */
public class BaiduiAddressVo {
	private String name;
	private String address;
	/** lng,lat */
	private String location;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
