/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device: see BDLocation. The
 * options are kept; the fixed position needs none of them.
 */
package com.baidu.location;

public class LocationClientOption {

	String coorType;
	boolean isNeedAddress;
	int scanSpan;

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
