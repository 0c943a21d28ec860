/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), an online service that can't be
 * had here: the places it knows, read from places.txt beside this file (one place a line:
 * city, name, address, longitude, latitude, separated by tabs), searched by keyword in a city or
 * by distance from a point. Answers go to the listeners on the main thread, as the SDK's do.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {

	private static List<PoiInfo> places;

	private PlaceList() {
	}

	static synchronized List<PoiInfo> all() {
		if (places == null) {
			places = new ArrayList<PoiInfo>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					PlaceList.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					String[] f = line.split("\t");
					if (f.length < 5 || line.startsWith("#"))
						continue;
					PoiInfo p = new PoiInfo();
					p.city = f[0];
					p.name = f[1];
					p.address = f[2];
					p.location = new LatLng(Double.parseDouble(f[4]), Double.parseDouble(f[3]));
					places.add(p);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return places;
	}

	private static String cityKey(String city) {
		return city == null ? "" : city.replaceAll("市$", "");
	}

	/** The places of the city (any city when none is given) whose name or address holds the keyword. */
	public static List<PoiInfo> inCity(String city, String keyword) {
		List<PoiInfo> out = new ArrayList<PoiInfo>();
		String c = cityKey(city), k = keyword == null ? "" : keyword.trim();
		for (PoiInfo p : all()) {
			if ((c.isEmpty() || cityKey(p.city).equals(c)) && (p.name.contains(k) || p.address.contains(k)))
				out.add(p);
		}
		return out;
	}

	/** The places within radius metres of the point, nearest first. */
	public static List<PoiInfo> near(final LatLng point, double radius) {
		List<PoiInfo> out = new ArrayList<PoiInfo>();
		for (PoiInfo p : all()) {
			if (distance(point, p.location) <= radius)
				out.add(p);
		}
		Collections.sort(out, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(distance(point, a.location), distance(point, b.location));
			}
		});
		return out;
	}

	/** Great-circle distance in metres. */
	public static double distance(LatLng a, LatLng b) {
		double r = 6371000, la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
		double dLa = la2 - la1, dLo = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
		return 2 * r * Math.asin(Math.sqrt(h));
	}

	/** Runs the answer on the main thread. */
	public static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
