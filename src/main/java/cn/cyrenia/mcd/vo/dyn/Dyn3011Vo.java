/*
 * Holds a form page's settings: form id, share flag, titles, icon and two addresses. Only formId,
 * isShare and appUrl have setters, and nothing here decodes appUrl or shareUrl, so callers do that
 * before use.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 动态表单(3011)：页面配置与getDynFormInfo的返回(appUrl、shareUrl为URL编码的地址)
 */
public class Dyn3011Vo {
	private String formId;
	private int isShare;
	private String pageTitle;
	private String mainTitle;
	private String iconUrl;
	private String appUrl;
	private String shareUrl;

	public String getFormId() {
		return formId;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	public int getIsShare() {
		return isShare;
	}
	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}
	public String getPageTitle() {
		return pageTitle;
	}
	public String getMainTitle() {
		return mainTitle;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public String getShareUrl() {
		return shareUrl;
	}
}
