/*
 * Callback through which a dynamic module reports whether its data load succeeded or failed.
 */
package cn.cyrenia.vertify.activity;

/**
 * 动态模块加载结束的回调
 */
public interface ILoadDataEndListener {
	void onLoadSuccess(int type);

	void onLoadFail(int type);
}
