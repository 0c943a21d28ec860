/*
 * One hotel list entry reused by several lists, each of which fills a different subset of fields.
 * The hotel id arrives as hotelId in home recommendations but as shopId in filter, search and
 * collection results. Banners use imgUrl together with a dynamicType and dynamicId jump. Callers
 * must read the id field that matches the list the entry came from.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 酒店列表项(首页推荐、横幅、筛选结果、收藏)
 */
public class HotelInfoVo {
	private String hotelId;// 首页推荐列表的酒店id
	private String hotelName;
	private String shopId;// 筛选、搜索、收藏列表的酒店id
	private String name;
	private String picUrl;
	private String imgUrl;// 横幅图片
	private String dynamicType;// 横幅跳转类型 2动态 5商品 10表单 14酒店
	private String dynamicId;
	private String address;
	private String defaultPrice;// 起价
	private String isShowComment;// 1显示评分
	private String shopType;// 1客栈/公寓 2经济连锁 3二星 4三星 5四星 6五星
	/**
	 * A double, unlike the other numeric values here, which are strings; it reads 0.0 when unset.
	 */
	private double totalScore;
	private String commonNum;// 评论数

	public String getHotelId() {
		return hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public String getShopId() {
		return shopId;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getDynamicType() {
		return dynamicType;
	}

	public String getDynamicId() {
		return dynamicId;
	}

	public String getAddress() {
		return address;
	}

	public String getDefaultPrice() {
		return defaultPrice;
	}

	public String getIsShowComment() {
		return isShowComment;
	}

	public String getShopType() {
		return shopType;
	}

	public double getTotalScore() {
		return totalScore;
	}

	public String getCommonNum() {
		return commonNum;
	}
}
