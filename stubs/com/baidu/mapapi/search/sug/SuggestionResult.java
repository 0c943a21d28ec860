/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search): suggested places for typed text
 * (the app requests none).
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class SuggestionResult {
	private List<PoiInfo> suggestions;

	/**
	 * Always null in this stub, as nothing sets it.
	 */
	public List<PoiInfo> getAllSuggestions() {
		return suggestions;
	}
}
