/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device that can't be had here: once
 * started, each requestLocation hands the fixed position of BDLocation to the registered
 * listeners on the main thread, as the SDK calls back on it. Nothing more.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * The option is stored and never read; the real client uses it for coordinate type, address
	 * and scan interval.
	 */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Only sets the flag. The real client starts locating on its own here, while this stub sends
	 * nothing until requestLocation.
	 */
	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/**
	 * Each new BDLocation reads the system properties again, so a property changed mid-test
	 * applies to the next fix.
	 */
	public void requestLocation() {
		if (!started) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				BDLocation location = new BDLocation();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
