/*
 * One bookable room type: its pictures, area, bed and window codes, recommend flag, sold-out code
 * and list of price plans in roomPriceList. All fields are read-only strings or lists, so prices
 * such as retailPrice and defaultPrice must be parsed before any comparison.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import java.util.ArrayList;

/**
 * 房型及其价格计划
 */
public class HotelRoomVo {
	private String roomTypeId;
	private ArrayList<HotelRoomPriceVo> roomPriceList;
	private ArrayList<PicListVo> bookRoomPicList;
	private String picUrl;
	private String name;
	private String roomArea;
	private String retailPrice;// 门店价
	private String picUrlSize;
	private String defaultPrice;
	private String bedType;// 1大床 2双床 3三床 4四床 5单人床 6上下铺
	private String windowType;// 1有窗 0无窗
	private String isRecommend;
	/**
	 * The sense is inverted here: only "0" means sold out, so any other value, including null,
	 * does not count as sold out under a "0".equals check.
	 */
	private String isSoldOut;// 0售完

	public String getRoomTypeId() {
		return roomTypeId;
	}

	public ArrayList<HotelRoomPriceVo> getRoomPriceList() {
		return roomPriceList;
	}

	public ArrayList<PicListVo> getBookRoomPicList() {
		return bookRoomPicList;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getName() {
		return name;
	}

	public String getRoomArea() {
		return roomArea;
	}

	public String getRetailPrice() {
		return retailPrice;
	}

	public String getPicUrlSize() {
		return picUrlSize;
	}

	public String getDefaultPrice() {
		return defaultPrice;
	}

	public String getBedType() {
		return bedType;
	}

	public String getWindowType() {
		return windowType;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public String getIsSoldOut() {
		return isSoldOut;
	}
}
