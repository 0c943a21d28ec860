/*
 * Adds nothing to SelfDefineItemVo except its own serial version id.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 720 全景模块：全景图 data_pic
 */
public class Self720ItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
}
