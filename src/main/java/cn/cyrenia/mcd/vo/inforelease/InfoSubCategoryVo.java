/*
 * Read-only second-level release category: its id, display name and picture url.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 发布二级分类
 */
public class InfoSubCategoryVo {
	private String cateId;
	private String name;
	private String picUrl;

	public String getCateId() {
		return cateId;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}
}
