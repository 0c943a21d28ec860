/*
 * Declares no fields beyond the serial id; all of its data is inherited.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 九宫格的一格：图标 data_pic，文字 data_text，目标页 nPageId/nPageType/nPageModuleType
 */
public class SelfGridItem2Vo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
}
