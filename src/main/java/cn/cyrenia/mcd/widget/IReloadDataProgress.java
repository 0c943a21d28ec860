/*
 * Lets a page fetch its data again when LoadDataProgress asks.
 */
package cn.cyrenia.mcd.widget;

/**
 * 重新加载回调: LoadDataProgress 在出错状态下被点击时调用
 */
public interface IReloadDataProgress {
	void reloadData();
}
