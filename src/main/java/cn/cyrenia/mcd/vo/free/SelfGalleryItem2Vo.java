/*
 * A separate type over SelfDefineItemVo with no extra fields.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 传送门的一项：图片 data_pic，标题 data_text，目标页 nPageId
 */
public class SelfGalleryItem2Vo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
}
