/*
 * Holds one page of promoted members with its totals; count and unActiveMemberNum are strings, so
 * callers parse them before any arithmetic.
 */
package cn.cyrenia.mcd.vo.appSpread;

import java.util.ArrayList;

/**
 * 我的会员：总数、非活跃会员数与未登录天数、本页会员
 */
public class SpreadMemberDetailVo {
	private String count;
	private String unActiveMemberNum;
	private String activeRequestTime;
	/**
	 * Has no initializer and no setter, so it is null unless filled by reflection or from within
	 * the class.
	 */
	private ArrayList<SpreadMemberVo> memberList;

	public String getCount() {
		return count;
	}

	public String getUnActiveMemberNum() {
		return unActiveMemberNum;
	}

	public String getActiveRequestTime() {
		return activeRequestTime;
	}

	public ArrayList<SpreadMemberVo> getMemberList() {
		return memberList;
	}
}
