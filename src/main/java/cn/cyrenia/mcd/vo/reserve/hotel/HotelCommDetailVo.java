/*
 * Read-only single hotel review: reviewer avatar and name, time, room type, total score, text,
 * attached pictures and the merchant reply. Here the total score is a string, whereas HotelCommVo
 * and HotelSingleCommVo hold scores as doubles, so formatting differs between them.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import java.util.ArrayList;

/**
 * 一条酒店评论
 */
public class HotelCommDetailVo {
	private ArrayList<PicListVo> picList;
	private String memberHeadUrl;
	private String memberName;
	private String commTime;
	private String roomTypeName;
	private String totalScore;
	private String content;
	private String replyContent;// 商家回复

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

	public String getTotalScore() {
		return totalScore;
	}

	public String getContent() {
		return content;
	}

	public String getReplyContent() {
		return replyContent;
	}
}
