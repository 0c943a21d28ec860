/*
 * Holds one commission mall category, its id, display name and image, exposed through getters
 * only.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 佣金商城分类
 */
public class SpreadMallCategoryVo {
	private String categoryId;
	private String className;
	private String classImage;

	public String getCategoryId() {
		return categoryId;
	}

	public String getClassName() {
		return className;
	}

	public String getClassImage() {
		return classImage;
	}
}
