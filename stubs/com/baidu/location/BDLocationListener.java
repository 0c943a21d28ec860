/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device: see BDLocation. The
 * callback LocationClient hands each fix to.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
