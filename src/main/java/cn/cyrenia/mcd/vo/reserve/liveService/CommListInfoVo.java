/*
 * Holds one user review as returned to a client: author id, head image, name and jid, review time,
 * overall score, review text, the merchant's reply and a list of PicListVo pictures. Every getter
 * and setter just reads or writes its own field, and all values are text apart from the picture
 * list.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;

import java.util.ArrayList;

public class CommListInfoVo extends BaseReturnVo {
	/**
	 * 用户id 
	 */
	private String memberId;
	/**
	 * 用户头像
	 */
	private String memberHeadUrl;
	/**
	 *  用户名称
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
	private ArrayList<PicListVo> picList;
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
	 * regular is stored and returned exactly as set; nothing in this class reads it.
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
	 * Returns the stored list, which is null until setPicList is called because the field has no
	 * initial value; callers must check before iterating.
	 */
	public ArrayList<PicListVo> getPicList() {
		return picList;
	}
	/**
	 * Keeps the given list reference rather than a copy.
	 */
	public void setPicList(ArrayList<PicListVo> picList) {
		this.picList = picList;
	}
	/**
	 * The output begins with "commList" rather than the class name, followed by every field
	 * declared here; inherited fields from BaseReturnVo are not included.
	 */
	@Override
	public String toString() {
		return "commList [memberId=" + memberId + ", memberHeadUrl=" + memberHeadUrl + ", memberName=" + memberName
				+ ", memberJid=" + memberJid + ", commTime=" + commTime + ", totalScore=" + totalScore + ", regular="
				+ regular + ", commContent=" + commContent + ", replyContent=" + replyContent + ", picList=" + picList + "]";
	}
	
	
	
}
