/*
 * Adds one row-height string to SelfDefineItemVo and leaves it unparsed, so any numeric conversion
 * happens in the reader.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 列表模块：行高 style_rowHeight（dip），文字样式取自公共字段
 */
public class SelfListViewItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
	private String style_rowHeight;
	public String getStyle_rowHeight() {
		return style_rowHeight;
	}
	public void setStyle_rowHeight(String style_rowHeight) {
		this.style_rowHeight = style_rowHeight;
	}
}
