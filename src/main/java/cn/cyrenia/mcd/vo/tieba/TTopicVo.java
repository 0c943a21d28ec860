/*
 * Carries a topic with its author, counts, collection and share state and pictures; every field
 * except isCollection is fixed once filled.
 */
package cn.cyrenia.mcd.vo.tieba;

import java.util.ArrayList;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 帖子（列表项与详情）
 */
public class TTopicVo extends BaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String topicId;
	private String tiebaId;
	private String tiebaName;
	private String title;
	private String content;
	private String memberId;
	private String userName;
	private String createTime;
	private String commentCount;
	private String browseCount;
	private String isCollection;
	/**
	 * Primitive int, so it reads 0 when never filled.
	 */
	private int shareFlag;
	private String shareUrl;
	/**
	 * Unlike the list fields of the other VOs it has no initializer, so it is null until filled;
	 * check before iterating.
	 */
	private ArrayList<String> picList;

	public String getTopicId() {
		return topicId;
	}

	public String getTiebaId() {
		return tiebaId;
	}

	public String getTiebaName() {
		return tiebaName;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getUserName() {
		return userName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getBrowseCount() {
		return browseCount;
	}

	public String getIsCollection() {
		return isCollection;
	}

	/**
	 * The only setter, so the collected state can be flipped on an existing instance without
	 * refetching the topic.
	 */
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}

	public int getShareFlag() {
		return shareFlag;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public ArrayList<String> getPicList() {
		return picList;
	}
}
