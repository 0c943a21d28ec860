/*
 * Lifecycle hooks a page module receives only when its isOnMethod returns true.
 */
package cn.cyrenia.vertify.activity;

/**
 * 页面模块(FreeViewFactory创建)：FreeAct按isOnMethod()把页面的生命周期转给模块
 */
public interface ISelfView {
	void init();

	void onResume();

	void onPause();

	void onDestroy();

	boolean isOnMethod();
}
