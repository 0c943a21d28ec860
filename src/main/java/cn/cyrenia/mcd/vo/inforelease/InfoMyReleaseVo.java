/*
 * Read-only entry of the user's own release list, holding its audit outcome and publish data as
 * strings. None of the fields is assigned inside the class, so callers must parse or compare flag
 * and count values as text, for example with equals rather than ==.
 */
package cn.cyrenia.mcd.vo.inforelease;

/**
 * 我的发布列表项
 */
public class InfoMyReleaseVo {
	private String infoReleaseId;
	private String title;
	private String picUrl;
	private String reason;
	private String auditStatus;
	private String publishTime;
	private String isDelete;
	private String releaseLimitCount;

	public String getInfoReleaseId() {
		return infoReleaseId;
	}

	public String getTitle() {
		return title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getReason() {
		return reason;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getReleaseLimitCount() {
		return releaseLimitCount;
	}
}
