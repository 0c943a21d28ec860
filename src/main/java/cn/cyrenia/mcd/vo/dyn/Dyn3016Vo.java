/*
 * Holds the paid-reading page's source id and title as read-only getters.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 付费阅读(3016)页面配置：资源id与页面标题
 */
public class Dyn3016Vo {
	private String readSourceId;
	private String showName;

	public String getReadSourceId() {
		return readSourceId;
	}
	public String getShowName() {
		return showName;
	}
}
