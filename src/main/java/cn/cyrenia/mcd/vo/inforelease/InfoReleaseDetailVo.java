/*
 * Read-only data for an info detail page: the page url, a collection flag, a title, a phone number
 * and a jid, all held as strings.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 信息详情页
 */
public class InfoReleaseDetailVo {
	private String url;
	private String isCollection;
	private String title;
	private String phone;
	private String jid;

	public String getUrl() {
		return url;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public String getTitle() {
		return title;
	}

	public String getPhone() {
		return phone;
	}

	public String getJid() {
		return jid;
	}
}
