/*
 * Adds a column count stored as text. Callers must parse it and handle null or zero before
 * dividing a width by it.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 九宫格模块：行列与样式取自 SelfDefineItemVo 的公共字段，列数见 style_columnNum
 */
public class SelfGridItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
	private String style_columnNum;
	public String getStyle_columnNum() {
		return style_columnNum;
	}
	public void setStyle_columnNum(String style_columnNum) {
		this.style_columnNum = style_columnNum;
	}
}
