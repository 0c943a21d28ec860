/*
 * Adds two string settings to SelfDefineItemVo; both are stored as given.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 动画模块：一轮播放的总时长 style_playDuration（毫秒），style_isLoop 为 "1" 时循环
 */
public class SelfAnimaItemVo extends SelfDefineItemVo {
	private static final long serialVersionUID = 1L;
	/**
	 * Stored as text, so the caller parses it into a number of milliseconds and must handle a null
	 * or blank value.
	 */
	private String style_playDuration;
	private String style_isLoop;
	public String getStyle_playDuration() {
		return style_playDuration;
	}
	public void setStyle_playDuration(String style_playDuration) {
		this.style_playDuration = style_playDuration;
	}
	public String getStyle_isLoop() {
		return style_isLoop;
	}
	public void setStyle_isLoop(String style_isLoop) {
		this.style_isLoop = style_isLoop;
	}
}
