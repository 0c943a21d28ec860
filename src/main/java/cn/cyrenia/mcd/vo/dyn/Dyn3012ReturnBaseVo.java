/*
 * Shares title, note and picture address across the search result types, which add their own id
 * fields; all three are getters only.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 高级搜索(3012)结果行的共同字段：标题、说明、图片
 */
public class Dyn3012ReturnBaseVo extends BaseReturnVo {
	private String title;
	private String note;
	private String picUrl;

	public String getTitle() {
		return title;
	}
	public String getNote() {
		return note;
	}
	public String getPicUrl() {
		return picUrl;
	}
}
