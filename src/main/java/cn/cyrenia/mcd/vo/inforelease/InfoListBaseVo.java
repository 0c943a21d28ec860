/*
 * Describes one classified-info list entry as plain string fields read through getters, of which
 * only the title, picture and dynamic jump fields can also be written. The same shape is reused
 * for home-page categories, headlines and carousel pages. A carousel element holds two items at
 * once: the fields ending in 2 describe the second item and the plain ones the first. The
 * remaining members come from BaseReturnVo.
 */
package cn.cyrenia.mcd.vo.inforelease;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 一条分类信息(列表项)；首页的类目、头条与轮播也用它(轮播一页两项，第二项在*2)
 */
public class InfoListBaseVo extends BaseReturnVo {
	private String infoReleaseId;
	private String title;
	private String picUrl;
	private String price;
	private String location;
	private String status;
	private String memberPicUrl;
	private String memberName;
	private String listShowDetail;
	private String name;
	private String categoryAppSubId;
	/**
	 * Jump target of the first carousel item; dynamicId2 and dynamicType2 hold the second item's
	 * target, and on a page with a single item nothing sets them, so they keep Java's default of
	 * null.
	 */
	private String dynamicId;
	private String dynamicType;
	private String dynamicId2;
	private String dynamicType2;
	private String title2;
	private String picUrl2;

	public String getInfoReleaseId() {
		return infoReleaseId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getLocation() {
		return location;
	}

	public String getStatus() {
		return status;
	}

	public String getMemberPicUrl() {
		return memberPicUrl;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getListShowDetail() {
		return listShowDetail;
	}

	public String getName() {
		return name;
	}

	public String getCategoryAppSubId() {
		return categoryAppSubId;
	}

	public String getDynamicId() {
		return dynamicId;
	}

	public void setDynamicId(String dynamicId) {
		this.dynamicId = dynamicId;
	}

	public String getDynamicType() {
		return dynamicType;
	}

	public void setDynamicType(String dynamicType) {
		this.dynamicType = dynamicType;
	}

	public String getDynamicId2() {
		return dynamicId2;
	}

	public void setDynamicId2(String dynamicId2) {
		this.dynamicId2 = dynamicId2;
	}

	public String getDynamicType2() {
		return dynamicType2;
	}

	public void setDynamicType2(String dynamicType2) {
		this.dynamicType2 = dynamicType2;
	}

	public String getTitle2() {
		return title2;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public String getPicUrl2() {
		return picUrl2;
	}

	public void setPicUrl2(String picUrl2) {
		this.picUrl2 = picUrl2;
	}
}
