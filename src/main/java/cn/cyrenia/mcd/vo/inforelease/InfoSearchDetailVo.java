/*
 * Filter choices for a second-level category list: the third-level categories, of which one is
 * picked at a time, and the remaining filterable template items.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 二级分类列表的筛选条件：三级分类(单选)与其余可筛选的模板项
 */
public class InfoSearchDetailVo {
	private ArrayList<InfoReleaseTemplateItemVo> categoryThree;
	private ArrayList<InfoReleaseTemplateItemVo> filterList;

	public ArrayList<InfoReleaseTemplateItemVo> getCategoryThree() {
		return categoryThree;
	}

	public ArrayList<InfoReleaseTemplateItemVo> getFilterList() {
		return filterList;
	}
}
