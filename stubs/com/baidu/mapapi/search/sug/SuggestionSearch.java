/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), an online service that can't be
 * had here: the suggestion search, of which the app only makes and releases one.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
	private OnGetSuggestionResultListener listener;

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}
}
