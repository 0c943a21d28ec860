/*
 * Describes one search result row: id, title, note, picture address, price, creation time and a
 * display-type code. It extends BaseReturnVo and also declares Serializable itself.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import java.io.Serializable;

/**
 * 搜索结果项：nextShowType 1商品 2资讯 3更多商品 4更多资讯
 */
public class Dyn5007ReturnVo extends BaseReturnVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String note;
	private String picUrl;
	private String price;
	private String createTime;
	/**
	 * An int that reads 0 when never set, which matches none of the four listed kinds; price and
	 * createTime stay as unparsed strings.
	 */
	private int nextShowType;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getNextShowType() {
		return nextShowType;
	}
	public void setNextShowType(int nextShowType) {
		this.nextShowType = nextShowType;
	}
}
