/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), an online service that can't be
 * had here: searchInCity answers the places of the stand-in list (PlaceList) in that city whose
 * name or address holds the keyword, one page of them, on the main thread.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;
	private boolean destroyed;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		if (destroyed)
			return false;
		List<PoiInfo> found = PlaceList.inCity(option.city, option.keyword);
		// Pages 0 and 1 both start at index 0 here, and page 2 at 10 with capacity 10; the SDK
		// counts pages from 0, so its page 1 is the second.
		int from = Math.max(option.pageNum - 1, 0) * option.pageCapacity;
		List<PoiInfo> page = new ArrayList<PoiInfo>(found.subList(Math.min(from, found.size()), Math.min(from + option.pageCapacity, found.size())));
		final PoiResult result = new PoiResult(page.isEmpty() ? null : page);
		PlaceList.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && !destroyed)
					listener.onGetPoiResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
	}
}
