/*
 * Read-only publisher home page data: name, signature and avatar url, plus the publisher's
 * releases, which reuse the InfoListBaseVo entry type shared by the other info lists.
 */
package cn.cyrenia.mcd.vo.inforelease;

import java.util.ArrayList;

/**
 * 发布者主页
 */
public class InfoReleaseMemberVo {
	private String memberName;
	private String memberSign;
	private String memberHeadUrl;
	private ArrayList<InfoListBaseVo> infoReleaseItem;

	public String getMemberName() {
		return memberName;
	}

	public String getMemberSign() {
		return memberSign;
	}

	public String getMemberHeadUrl() {
		return memberHeadUrl;
	}

	public ArrayList<InfoListBaseVo> getInfoReleaseItem() {
		return infoReleaseItem;
	}
}
