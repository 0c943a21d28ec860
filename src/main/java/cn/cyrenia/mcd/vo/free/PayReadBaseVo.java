/*
 * Holds paid-reading resource settings as four read-only strings. The type codes are compared as
 * text, and the category count needs parsing before use.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 付费阅读资源(getPayReadSource)：名称、类型(1视频 2文章)、列表样式(1滑动 2九宫格 3卡片)、分类总数
 */
public class PayReadBaseVo {
	private String sourceName;
	private String sourceType;
	private String layoutType;
	private String payReadSortCount;

	public String getSourceName() {
		return sourceName;
	}
	public String getSourceType() {
		return sourceType;
	}
	public String getLayoutType() {
		return layoutType;
	}
	public String getPayReadSortCount() {
		return payReadSortCount;
	}
}
