/*
 * Holds one carousel or headline configuration: background settings, display options and the list
 * of items to show. All values are stored as given. The item list is held and returned by
 * reference, so callers share it.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 轮播广告（getDynamicGallery）与广播（getDynamicHeadline）的配置
 */
public class SelfViewBannerVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A type string that sits beside both rgb and backgroundpicUrl; whoever reads backgroundType
	 * decides which of the two applies.
	 */
	private String backgroundType;
	private String rgb;
	private String backgroundpicUrl;
	private String style;
	private String isShowTitle;
	/**
	 * Stored as text, so it must be parsed before it is used as a timer interval.
	 */
	private String playSpeed;
	private String headLineIcon;
	/**
	 * Stays null until it is set, so callers should treat null and an empty list the same way
	 * before iterating.
	 */
	private ArrayList<selfViewBannerItemVo> galleryList;
	public String getBackgroundType() {
		return backgroundType;
	}
	public void setBackgroundType(String backgroundType) {
		this.backgroundType = backgroundType;
	}
	public String getRgb() {
		return rgb;
	}
	public void setRgb(String rgb) {
		this.rgb = rgb;
	}
	public String getBackgroundpicUrl() {
		return backgroundpicUrl;
	}
	public void setBackgroundpicUrl(String backgroundpicUrl) {
		this.backgroundpicUrl = backgroundpicUrl;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public String getIsShowTitle() {
		return isShowTitle;
	}
	public void setIsShowTitle(String isShowTitle) {
		this.isShowTitle = isShowTitle;
	}
	public String getPlaySpeed() {
		return playSpeed;
	}
	public void setPlaySpeed(String playSpeed) {
		this.playSpeed = playSpeed;
	}
	public String getHeadLineIcon() {
		return headLineIcon;
	}
	public void setHeadLineIcon(String headLineIcon) {
		this.headLineIcon = headLineIcon;
	}
	public ArrayList<selfViewBannerItemVo> getGalleryList() {
		return galleryList;
	}
	public void setGalleryList(ArrayList<selfViewBannerItemVo> galleryList) {
		this.galleryList = galleryList;
	}
}
