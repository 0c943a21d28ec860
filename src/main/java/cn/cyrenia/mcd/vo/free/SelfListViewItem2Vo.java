/*
 * Adds the data_note string to the inherited fields; it is stored as given and may be null.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 列表的一行：图标 data_pic，标题 data_text，说明 data_note，目标页 nPageId
 */
public class SelfListViewItem2Vo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
	private String data_note;
	public String getData_note() {
		return data_note;
	}
	public void setData_note(String data_note) {
		this.data_note = data_note;
	}
}
