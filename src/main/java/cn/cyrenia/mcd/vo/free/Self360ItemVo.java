/*
 * Declares only a serial version id; all settings are inherited from SelfDefineItemVo.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 360 模块
 */
public class Self360ItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
}
