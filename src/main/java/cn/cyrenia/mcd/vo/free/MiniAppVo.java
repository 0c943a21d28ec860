/*
 * Carries one page address, readable only through its getter.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 小程序信息：分享时打开的小程序页面
 */
public class MiniAppVo {
	private String pageUrl;

	public String getPageUrl() {
		return pageUrl;
	}
}
