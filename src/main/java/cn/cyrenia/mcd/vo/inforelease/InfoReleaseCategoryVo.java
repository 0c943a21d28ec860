/*
 * Read-only release category entry that links a category id to the id, name and picture of an info
 * source, all kept as strings.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 发布分类(信息来源)
 */
public class InfoReleaseCategoryVo {
	private String categoryId;
	private String sourceId;
	private String sourceName;
	private String picUrl;

	public String getCategoryId() {
		return categoryId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getPicUrl() {
		return picUrl;
	}
}
