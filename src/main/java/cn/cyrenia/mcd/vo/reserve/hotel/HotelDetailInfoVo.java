/*
 * Hotel detail page data: header facts, customer service contact fields, a location string, and
 * the bookable room types together with their price plans. All values are read-only. Flags such as
 * isShowComment and isCollect, and counts such as hotelPicNum and commonNum, are strings, while
 * totalScore is a double. Callers must therefore compare the flags with equals, for example
 * "1".equals(isCollect).
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import java.util.ArrayList;

/**
 * 酒店详情与可订房型
 */
public class HotelDetailInfoVo {
	private String isShowComment;
	private double totalScore;
	private String name;
	private String noticeHotel;// 公告
	private String hotelPicNum;
	private String commonNum;
	private String address;
	private String addressNotice;// 交通信息
	private String shopType;
	private String decorationTime;// 装修时间 yyyy...
	private String picUrl;
	private String isCollect;// 1已收藏
	private String shareUrl;// 酒店介绍页(URL编码)
	private String serviceJid;
	private String serviceHeadFace;
	private String serviceJIDUserName;
	private String serviceUserNickName;
	/**
	 * Longitude comes first, so split on the comma and parse each half: "120.1,30.2" gives lng
	 * 120.1 and lat 30.2.
	 */
	private String location;// 经度,纬度
	private ArrayList<HotelRoomVo> bookRoomList;

	public String getIsShowComment() {
		return isShowComment;
	}

	public double getTotalScore() {
		return totalScore;
	}

	public String getName() {
		return name;
	}

	public String getNoticeHotel() {
		return noticeHotel;
	}

	public String getHotelPicNum() {
		return hotelPicNum;
	}

	public String getCommonNum() {
		return commonNum;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressNotice() {
		return addressNotice;
	}

	public String getShopType() {
		return shopType;
	}

	public String getDecorationTime() {
		return decorationTime;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getIsCollect() {
		return isCollect;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getServiceJid() {
		return serviceJid;
	}

	public String getServiceHeadFace() {
		return serviceHeadFace;
	}

	public String getServiceJIDUserName() {
		return serviceJIDUserName;
	}

	public String getServiceUserNickName() {
		return serviceUserNickName;
	}

	public String getLocation() {
		return location;
	}

	public ArrayList<HotelRoomVo> getBookRoomList() {
		return bookRoomList;
	}
}
