/*
 * Holds one product in a product list result: pictures, three price strings, sales and comment
 * counters, time fields, an activity type and a rating. It extends BaseReturnVo and is
 * Serializable. Most fields have setters, but goodRate and tag have only getters, so they can be
 * set only by reflection.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import java.io.Serializable;

/**
 * 商品列表返回项；总条数在count
 */
public class DynProductReturnVo extends BaseReturnVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String note;
	private String type;
	private String galleryPic;
	private String picUrl;
	private String picPath;
	/**
	 * Ints default to 0, so a picture size of 0 cannot be told apart from one that was never
	 * provided.
	 */
	private int picWidth;
	private int picHeight;
	/**
	 * price, oriPrice and retailPrice are text, and any of them may be null. Comparing them, for
	 * example to show a discount, needs parsing first.
	 */
	private String price;
	private String oriPrice;
	private String retailPrice;
	private String isVirtual;
	private String soldCount;
	private String commentCount;
	private String useTime;
	private String appointmentTime;
	/**
	 * An int that defaults to 0. This class defines no values for it, so the meaning of each
	 * number lives with the code that reads it.
	 */
	private int activityType;
	private String goodRate;
	private String tag;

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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getGalleryPic() {
		return galleryPic;
	}
	public void setGalleryPic(String galleryPic) {
		this.galleryPic = galleryPic;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public int getPicWidth() {
		return picWidth;
	}
	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}
	public int getPicHeight() {
		return picHeight;
	}
	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getOriPrice() {
		return oriPrice;
	}
	public void setOriPrice(String oriPrice) {
		this.oriPrice = oriPrice;
	}
	public String getRetailPrice() {
		return retailPrice;
	}
	public void setRetailPrice(String retailPrice) {
		this.retailPrice = retailPrice;
	}
	public String getIsVirtual() {
		return isVirtual;
	}
	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}
	public String getSoldCount() {
		return soldCount;
	}
	public void setSoldCount(String soldCount) {
		this.soldCount = soldCount;
	}
	public String getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	public String getUseTime() {
		return useTime;
	}
	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}
	public String getAppointmentTime() {
		return appointmentTime;
	}
	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
	public int getActivityType() {
		return activityType;
	}
	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}
	/**
	 * Read-only with no setter, so goodRate and tag stay null unless they are filled reflectively.
	 */
	public String getGoodRate() {
		return goodRate;
	}
	public String getTag() {
		return tag;
	}
}
