/*
 * Adds one string setting to SelfDefineItemVo and keeps it unparsed, so callers convert the
 * interval to a number themselves.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 传送门模块：自动播放间隔 style_playSpeed（毫秒，4013）
 */
public class SelfGalleryItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
	private String style_playSpeed;
	public String getStyle_playSpeed() {
		return style_playSpeed;
	}
	public void setStyle_playSpeed(String style_playSpeed) {
		this.style_playSpeed = style_playSpeed;
	}
}
