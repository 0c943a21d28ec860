/*
 * Adds data loading to a page module: first load, refresh, result handling and a cache flag, with
 * completion reported through the listener.
 */
package cn.cyrenia.vertify.activity;

import android.content.Intent;

/**
 * 动态模块：从服务器取数据，FreeAct加载、下拉刷新时调用，并转发页面结果
 */
public interface ISelfViewDyn extends ISelfView {
	void initData();

	boolean isCache();

	void onRefresh();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void setLoadendListener(ILoadDataEndListener loadendListener);
}
