/*
 * The member's own review of one order: five scores as doubles, attached pictures, reviewer data,
 * room type, text and merchant reply, all read-only. It mirrors HotelCommDetailVo, except that the
 * scores are doubles split into aspects and the text is held in commContent rather than content.
 * The double scores default to 0.0 when unset.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import java.util.ArrayList;

/**
 * 我对一个订单的评论
 */
public class HotelSingleCommVo {
	private double totalScore;
	private double healthScore;
	private double serviceScore;
	private double locationScore;
	private double performanceScore;
	private ArrayList<PicListVo> picList;
	private String memberHeadUrl;
	private String memberName;
	private String commTime;
	private String roomTypeName;
	private String commContent;
	private String replyContent;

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

	public ArrayList<PicListVo> getPicList() {
		return picList;
	}

	public String getMemberHeadUrl() {
		return memberHeadUrl;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getCommTime() {
		return commTime;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public String getCommContent() {
		return commContent;
	}

	public String getReplyContent() {
		return replyContent;
	}
}
