/*
 * Holds one RSS item as five strings, with no parsing or validation of its own. Unlike the other
 * return objects, it does not extend BaseReturnVo.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * RSS 条目
 */
public class DynRssReturnVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String link;
	private String description;
	/**
	 * Kept as raw text, so any sorting by date needs parsing in the caller.
	 */
	private String pubDate;
	private String author;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPubDate() {
		return pubDate;
	}
	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
}
