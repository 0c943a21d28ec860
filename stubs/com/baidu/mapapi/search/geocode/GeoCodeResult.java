/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search): a forward geocode answer (the app
 * asks none).
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
