/*
 * Carries one service entry of a list as the server sends it; with no setters or constructor,
 * every field stays null unless written reflectively, for example by a JSON parser that fills
 * private fields.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 一项生活服务(列表项)
 */
public class LiveServiceInfoVo extends BaseReturnVo {
	/** 服务id */
	private String serviceId;
	/** 服务名称 */
	private String name;
	/** 商家名称 */
	private String shopName;
	/** 图片 */
	private String picUrl;
	/** 价格 */
	private String price;
	/** 已售 */
	private String soldNumber;
	/** 好评率 */
	private String favorableRate;
	/** 距离(米) */
	private String distance;
	/** 0 不在服务范围内,1 在 */
	private String isBeyond;
	/** 是否显示评论 */
	private String isShowComment;
	/** 1 上门服务 */
	private String isVisit;
	/** 1 免费 */
	private String isFree;

	public String getServiceId() {
		return serviceId;
	}

	public String getName() {
		return name;
	}

	public String getShopName() {
		return shopName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPrice() {
		return price;
	}

	public String getSoldNumber() {
		return soldNumber;
	}

	public String getFavorableRate() {
		return favorableRate;
	}

	/**
	 * Metres held as text, so comparing or sorting distances needs parsing first, and a null or
	 * non-numeric value makes Integer.parseInt throw.
	 */
	public String getDistance() {
		return distance;
	}

	public String getIsBeyond() {
		return isBeyond;
	}

	public String getIsShowComment() {
		return isShowComment;
	}

	public String getIsVisit() {
		return isVisit;
	}

	public String getIsFree() {
		return isFree;
	}
}
