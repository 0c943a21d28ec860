package cn.cyrenia.mcd.widget;

/**
 * 视频尺寸变化时的回调
 */
public interface MySizeChangeLinstener {
	void doMyThings();
}
