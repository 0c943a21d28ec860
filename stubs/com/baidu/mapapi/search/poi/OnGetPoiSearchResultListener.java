/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search): receives place search answers.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}
