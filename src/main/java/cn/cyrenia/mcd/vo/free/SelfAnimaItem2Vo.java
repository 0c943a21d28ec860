/*
 * Inherits every field from SelfDefineItemVo and declares no state of its own.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 动画的一帧：图片 data_pic
 */
public class SelfAnimaItem2Vo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
}
