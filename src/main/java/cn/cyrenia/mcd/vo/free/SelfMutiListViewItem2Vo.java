/*
 * Adds a hint string and a nested list of the same type to SelfDefineItemVo, so rows form a tree.
 */
package cn.cyrenia.mcd.vo.free;

import java.util.ArrayList;

/**
 * 折叠列表的一行：图标 data_pic，文字 data_text，提示 data_hint，子行 subList（有子行的行点击展开）
 */
public class SelfMutiListViewItem2Vo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
	private String data_hint;
	/**
	 * May be null or empty for a leaf row, so code that walks the tree recursively should stop on
	 * both.
	 */
	private ArrayList<SelfMutiListViewItem2Vo> subList;
	public String getData_hint() {
		return data_hint;
	}
	public void setData_hint(String data_hint) {
		this.data_hint = data_hint;
	}
	public ArrayList<SelfMutiListViewItem2Vo> getSubList() {
		return subList;
	}
	public void setSubList(ArrayList<SelfMutiListViewItem2Vo> subList) {
		this.subList = subList;
	}
}
