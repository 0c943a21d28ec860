/*
 * One service entry on a shop's home list, read-only, with every value held as a string, including
 * numbers such as price and distance; for example, a distance of "1500" means 1.5 km. Here isFree
 * uses 1 for free, while FreeShopDetailInfoVo uses 1 for charged and 2 for free, so the two codes
 * must not be compared directly.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 商家首页的一项服务
 */
public class LiveServiceDetailHomeListVo {
	/** 服务id */
	private String serviceId;
	/** 服务名称 */
	private String name;
	/** 图片 */
	private String picUrl;
	/** 已售 */
	private String soldNumber;
	/** 价格 */
	private String price;
	/** 1 上门服务 */
	private String isVisit;
	/** 1 免费 */
	private String isFree;
	/** 是否显示评论 */
	private String isShowComment;
	/** 好评率 */
	private String favorableRate;
	/** 距离(米) */
	private String distance;

	public String getServiceId() {
		return serviceId;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getSoldNumber() {
		return soldNumber;
	}

	public String getPrice() {
		return price;
	}

	public String getIsVisit() {
		return isVisit;
	}

	public String getIsFree() {
		return isFree;
	}

	public String getIsShowComment() {
		return isShowComment;
	}

	public String getFavorableRate() {
		return favorableRate;
	}

	public String getDistance() {
		return distance;
	}
}
