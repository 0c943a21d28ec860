/*
 * Carries one shop entry of a list, with type, score, sales count and distance, all set
 * reflectively since the class has no setters.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 一个生活服务商家(列表项)
 */
public class LiveServiceShopInfoVo extends BaseReturnVo {
	/** 商家id */
	private String shopId;
	/** 商家名称 */
	private String name;
	/** 图片 */
	private String picUrl;
	/** 1 公司,2 个人 */
	private String shopType;
	/** 评分 */
	private float commScore;
	/** 已售单数 */
	private String sellCount;
	/** 是否显示评论 */
	private String isShowComment;
	/** 距离(米) */
	private String distance;
	/** 0 不在服务范围内,1 在 */
	private String isBeyond;

	public String getShopId() {
		return shopId;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getShopType() {
		return shopType;
	}

	/**
	 * A primitive float, so a missing score reads as 0.0 rather than null and cannot be told apart
	 * from a real zero.
	 */
	public float getCommScore() {
		return commScore;
	}

	public String getSellCount() {
		return sellCount;
	}

	public String getIsShowComment() {
		return isShowComment;
	}

	public String getDistance() {
		return distance;
	}

	public String getIsBeyond() {
		return isBeyond;
	}
}
