/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search): a place's details (the app asks
 * none).
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
