/*
 * Adds no fields of its own; every value comes from SelfDefineItemVo.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 360 的一帧：图片 data_pic
 */
public class Self360Item2Vo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
}
