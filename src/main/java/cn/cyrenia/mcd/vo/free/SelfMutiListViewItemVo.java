/*
 * Adds nothing of its own to SelfDefineItemVo beyond the serial id.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 折叠列表模块
 */
public class SelfMutiListViewItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
}
