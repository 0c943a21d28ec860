/*
 * Holds one comment on a news item as a plain bean of string fields. It is read and written only
 * through its getters and setters. It extends BaseReturnVo and is Serializable, so every field
 * added here must also be serializable.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import java.io.Serializable;

/**
 * 资讯评论项
 */
public class DynCommentReturnVo extends BaseReturnVo implements Serializable {
	/**
	 * Fixed at 1 so that serialized forms stay compatible as fields change; change it only when
	 * old forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String newsId;
	/**
	 * Kept as a raw string with no checks; nothing in this class links it to another comment's id.
	 */
	private String pid;
	private String userId;
	private String userName;
	private String picUrl;
	private String content;
	/**
	 * Stored as text, not as a date, so any sorting or comparing by time needs parsing in the
	 * caller.
	 */
	private String createTime;
	private String strType;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNewsId() {
		return newsId;
	}
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getStrType() {
		return strType;
	}
	public void setStrType(String strType) {
		this.strType = strType;
	}
}
