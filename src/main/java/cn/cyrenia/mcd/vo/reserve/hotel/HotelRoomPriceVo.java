/*
 * One price plan of a room type, read-only. Its codes are strings, so compare them with equals,
 * for example "2".equals(payType) for payment at the hotel.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 房型的价格计划
 */
public class HotelRoomPriceVo {
	private String priceName;
	private String price;
	private String shareUrl;// 价格计划详情页(URL编码)
	/**
	 * Identifies this price plan, as opposed to the room type id held by HotelRoomVo.
	 */
	private String reserveHotelRoomTypePriceTemplateId;
	private String payType;// 1在线付 2到店付
	private String breakfastType;// 0无早 1双早 2三早 3四早 4单早
	private String cancelType;// 1不可取消 2限时取消 3免费取消

	public String getPriceName() {
		return priceName;
	}

	public String getPrice() {
		return price;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getReserveHotelRoomTypePriceTemplateId() {
		return reserveHotelRoomTypePriceTemplateId;
	}

	public String getPayType() {
		return payType;
	}

	public String getBreakfastType() {
		return breakfastType;
	}

	public String getCancelType() {
		return cancelType;
	}
}
