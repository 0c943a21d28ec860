/*
 * Adds post, topic and comment ids to the shared result fields; resultType is an int defaulting to
 * 0, so an unset value reads as a post.
 */
package cn.cyrenia.mcd.vo.dyn;

/**
 * 高级搜索(3012)的帖子结果：resultType 0为帖子，其他为评论(commentId)
 */
public class Dyn3012ReturnTiebaVo extends Dyn3012ReturnBaseVo {
	private int resultType;
	private String tiebaId;
	private String topicId;
	private String commentId;

	public int getResultType() {
		return resultType;
	}
	public String getTiebaId() {
		return tiebaId;
	}
	public String getTopicId() {
		return topicId;
	}
	public String getCommentId() {
		return commentId;
	}
}
