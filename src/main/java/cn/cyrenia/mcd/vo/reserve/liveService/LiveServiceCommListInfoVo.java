/*
 * Holds one user review for a life-service item: author details, time, score, text, merchant reply
 * and a list of LiveServiceCommPicList pictures. It has the same fields as CommListInfoVo except
 * for the picture list type, and it extends no base class. The picture list starts empty, so a new
 * instance can be filled by adding to the list returned from its getter.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.util.ArrayList;

/**
 * Because it extends no base return class, an instance carries only the review fields declared
 * here.
 */
public class LiveServiceCommListInfoVo {
	/**
	 * 用户id
	 */
	private String memberId;
	/**
	 * 用户头像
	 */
	private String memberHeadUrl;
	/**
	 * 用户名称
	 */
	private String memberName;
	/**
	 * 用户jid
	 */
	private String memberJid;
	/**
	 * 评论时间
	 */
	private String commTime;
	/**
	 * 评论总体评分
	 */
	private String totalScore;
	/**
	 * 解析参考值
	 */
	private String regular;
	/**
	 * 评论内容
	 */
	private String commContent;
	/**
	 * 商家回复评论
	 */
	private String replyContent;
	/**
	 * 评论图片列表
	 */
	private ArrayList<LiveServiceCommPicList> liveServiceCommPicList = new ArrayList<LiveServiceCommPicList>();

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemberHeadUrl() {
		return memberHeadUrl;
	}

	public void setMemberHeadUrl(String memberHeadUrl) {
		this.memberHeadUrl = memberHeadUrl;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberJid() {
		return memberJid;
	}

	public void setMemberJid(String memberJid) {
		this.memberJid = memberJid;
	}

	public String getCommTime() {
		return commTime;
	}

	public void setCommTime(String commTime) {
		this.commTime = commTime;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	/**
	 * regular is stored and returned as text; nothing in this class interprets it.
	 */
	public String getRegular() {
		return regular;
	}

	public void setRegular(String regular) {
		this.regular = regular;
	}

	public String getCommContent() {
		return commContent;
	}

	public void setCommContent(String commContent) {
		this.commContent = commContent;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	/**
	 * Returns the live list, which starts empty rather than null, so adding to it changes this
	 * review's pictures without calling the setter.
	 */
	public ArrayList<LiveServiceCommPicList> getLiveServiceCommPicList() {
		return liveServiceCommPicList;
	}

	/**
	 * Replaces the list with the given reference, not a copy; passing null removes the empty
	 * default, so the getter then returns null.
	 */
	public void setLiveServiceCommPicList(ArrayList<LiveServiceCommPicList> liveServiceCommPicList) {
		this.liveServiceCommPicList = liveServiceCommPicList;
	}

	/**
	 * The output begins with "commList", the same prefix CommListInfoVo uses, so the two types
	 * print alike apart from the name of the picture list field.
	 */
	@Override
	public String toString() {
		return "commList [memberId=" + memberId + ", memberHeadUrl=" + memberHeadUrl + ", memberName=" + memberName
				+ ", memberJid=" + memberJid + ", commTime=" + commTime + ", totalScore=" + totalScore + ", regular="
				+ regular + ", commContent=" + commContent + ", replyContent=" + replyContent
				+ ", liveServiceCommPicList=" + liveServiceCommPicList + "]";
	}

}
