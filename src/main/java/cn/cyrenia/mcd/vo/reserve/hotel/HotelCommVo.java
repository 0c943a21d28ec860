/*
 * Hotel review page data: a score summary as doubles, review counts per category as strings, one
 * page of reviews, and the room types used to filter them. The count field differs from
 * commentCount because it reflects only the currently applied filter. For example, with a
 * picture-only filter it should match picCount rather than the overall total.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import java.util.ArrayList;

/**
 * 酒店评论列表：评分汇总、各类评论数、一页评论与房型
 */
public class HotelCommVo {
	/**
	 * The scores are doubles that default to 0.0 when unset, so a hotel with no score cannot be
	 * told apart from one that scored zero using these fields alone.
	 */
	private double totalScore;
	private double healthScore;
	private double serviceScore;
	private double locationScore;
	private double performanceScore;
	private String commentCount;
	private String picCount;
	private String recommendedCount;
	private String normalCount;
	private String toBeImprovedCount;
	private String count;// 当前筛选的评论总数
	private ArrayList<HotelCommDetailVo> commonList;
	private ArrayList<RoomTypeVo> roomTypeList;

	public double getTotalScore() {
		return totalScore;
	}

	public double getHealthScore() {
		return healthScore;
	}

	public double getServiceScore() {
		return serviceScore;
	}

	public double getLocationScore() {
		return locationScore;
	}

	public double getPerformanceScore() {
		return performanceScore;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getPicCount() {
		return picCount;
	}

	public String getRecommendedCount() {
		return recommendedCount;
	}

	public String getNormalCount() {
		return normalCount;
	}

	public String getToBeImprovedCount() {
		return toBeImprovedCount;
	}

	public String getCount() {
		return count;
	}

	public ArrayList<HotelCommDetailVo> getCommonList() {
		return commonList;
	}

	public ArrayList<RoomTypeVo> getRoomTypeList() {
		return roomTypeList;
	}

	/**
	 * 评论筛选用的房型
	 */
	public static class RoomTypeVo {
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
