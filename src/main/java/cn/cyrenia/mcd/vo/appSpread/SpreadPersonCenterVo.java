/*
 * Holds a promoter's home page: profile fields, points, a member type with one count per level,
 * promotion text and links, and a list of recommended products. Every field has a getter only. All
 * fields are strings except productCount and the list, so an unfilled string field reads null.
 */
package cn.cyrenia.mcd.vo.appSpread;

import java.util.ArrayList;

/**
 * 推广员个人主页(spread.ws getSpreadPersonCenter)：头像、名称、等级、佣金点、会员类型(1-3)与各级会员数、推广活动、推荐商品
 */
public class SpreadPersonCenterVo {
	private String userName;
	private String avatarUrl;
	private String gradeName;
	private String points;
	private String memberType;
	private String oneNumber;
	private String twoNumber;
	private String threeNumber;
	private String spreadTxt;
	private String spreadUrl;
	private String baikeUrl;
	/**
	 * An int, so an unfilled value reads 0 and looks the same as having no products.
	 */
	private int productCount;
	/**
	 * Has no initializer, so it is null unless something fills it.
	 */
	private ArrayList<SpreadProductVo> goodsRecommendList;

	public String getUserName() {
		return userName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getGradeName() {
		return gradeName;
	}

	public String getPoints() {
		return points;
	}

	public String getMemberType() {
		return memberType;
	}

	public String getOneNumber() {
		return oneNumber;
	}

	public String getTwoNumber() {
		return twoNumber;
	}

	public String getThreeNumber() {
		return threeNumber;
	}

	public String getSpreadTxt() {
		return spreadTxt;
	}

	public String getSpreadUrl() {
		return spreadUrl;
	}

	public String getBaikeUrl() {
		return baikeUrl;
	}

	public int getProductCount() {
		return productCount;
	}

	public ArrayList<SpreadProductVo> getGoodsRecommendList() {
		return goodsRecommendList;
	}
}
