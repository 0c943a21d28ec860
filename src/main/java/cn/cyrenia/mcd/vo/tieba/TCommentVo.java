/*
 * Carries one comment or reply on a topic, tied to it by topicId and to its author by memberId;
 * values are getter-only strings, so replyCount needs parsing to count.
 */
package cn.cyrenia.mcd.vo.tieba;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 帖子的评论或回复
 */
public class TCommentVo extends BaseReturnVo {
	/**
	 * Fixed so stored serialized forms stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;
	private String commentId;
	private String topicId;
	private String memberId;
	private String userName;
	private String content;
	private String createTime;
	private String replyCount;

	public String getCommentId() {
		return commentId;
	}

	public String getTopicId() {
		return topicId;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getUserName() {
		return userName;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getReplyCount() {
		return replyCount;
	}
}
