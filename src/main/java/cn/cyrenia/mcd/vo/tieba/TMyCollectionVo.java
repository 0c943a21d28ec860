/*
 * Identifies one collected topic by its topic and tieba ids, with a title for display; fields are
 * getter-only.
 */
package cn.cyrenia.mcd.vo.tieba;

import java.io.Serializable;

/**
 * 收藏的帖子
 */
public class TMyCollectionVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String topicId;
	private String tiebaId;
	private String title;

	public String getTopicId() {
		return topicId;
	}

	public String getTiebaId() {
		return tiebaId;
	}

	public String getTitle() {
		return title;
	}
}
