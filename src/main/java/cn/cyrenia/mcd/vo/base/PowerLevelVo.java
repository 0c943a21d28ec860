/*
 * Holds one page's read permission entry; unlike most value objects here it is not Serializable.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 页面阅读权限（解密后的levelData：appId、loginFlag，item中为各页面的pageId与level）
 */
public class PowerLevelVo {
	private String appId;
	private int loginFlag;
	private String pageId;
	private String level;//逗号分隔的等级

	public String getAppId() {
		return appId;
	}

	public int getLoginFlag() {
		return loginFlag;
	}

	public String getPageId() {
		return pageId;
	}

	public String getLevel() {
		return level;
	}

	@Override
	public String toString() {
		// Prints all four fields for logging; fields that were never filled print as null.
		return "PowerLevelVo [appId=" + appId + ", loginFlag=" + loginFlag + ", pageId=" + pageId + ", level=" + level + "]";
	}
}
