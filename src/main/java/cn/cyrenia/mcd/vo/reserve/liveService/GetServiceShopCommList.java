/*
 * Review list with per-category counts held as strings. The review list starts as an empty
 * ArrayList rather than null, so callers can iterate it without first checking for null.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.util.ArrayList;

/**
 * 评论列表及各类评论数
 */
public class GetServiceShopCommList {
	/** 推荐 */
	private String recommendedCount;
	/** 一般 */
	private String normalCount;
	/** 有图 */
	private String picCount;
	/** 不满意 */
	private String unsatisfyCount;
	/** 评论 */
	private ArrayList<CommListInfoVo> serviceShopList = new ArrayList<CommListInfoVo>();

	public String getRecommendedCount() {
		return recommendedCount;
	}

	public String getNormalCount() {
		return normalCount;
	}

	public String getPicCount() {
		return picCount;
	}

	public String getUnsatisfyCount() {
		return unsatisfyCount;
	}

	public ArrayList<CommListInfoVo> getServiceShopList() {
		return serviceShopList;
	}
}
