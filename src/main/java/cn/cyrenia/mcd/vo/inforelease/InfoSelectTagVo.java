/*
 * Result of a multiple choice: the template item id in cateId and the options picked for it. Both
 * fields are mutable, and the setter stores the given list by reference without copying it.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 多选的结果：模板项id与选中的选项
 */
public class InfoSelectTagVo {
	private String cateId;
	private ArrayList<ItemOptions> itemOptionsList;

	public String getCateId() {
		return cateId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public ArrayList<ItemOptions> getItemOptionsList() {
		return itemOptionsList;
	}

	public void setItemOptionsList(ArrayList<ItemOptions> itemOptionsList) {
		this.itemOptionsList = itemOptionsList;
	}
}
