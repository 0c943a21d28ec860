/*
 * Carries one submitted filter condition as three write-only string fields, pairing a template
 * item with one of its options under a type.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 提交的一个筛选条件
 */
public class FilterSumbitVo {
	private String infoReleaseTemplateOptionId;
	private String infoReleaseTemplateItemId;
	private String type;

	public void setInfoReleaseTemplateOptionId(String infoReleaseTemplateOptionId) {
		this.infoReleaseTemplateOptionId = infoReleaseTemplateOptionId;
	}

	public void setInfoReleaseTemplateItemId(String infoReleaseTemplateItemId) {
		this.infoReleaseTemplateItemId = infoReleaseTemplateItemId;
	}

	public void setType(String type) {
		this.type = type;
	}
}
