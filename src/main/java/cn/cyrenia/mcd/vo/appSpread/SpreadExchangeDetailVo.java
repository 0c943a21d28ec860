/*
 * A read-only detail of an exchangeable product, decoded from JSON by field name. Missing keys
 * leave the int and float fields at 0 and the String fields null, so a zero price or discount rate
 * can also mean the key was absent.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 兑换商品详情：佣金点价格、会员折扣(haveDiscount为"1"时有折扣，discountRate为折数)、限兑数量
 */
public class SpreadExchangeDetailVo {
	private String productName;
	private int pointsPrice;
	private String payPrice;
	private String picPath;
	private String haveDiscount;
	private String discountPoints;
	private float discountRate;
	private int saleRestrict;

	public String getProductName() {
		return productName;
	}

	public int getPointsPrice() {
		return pointsPrice;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getHaveDiscount() {
		return haveDiscount;
	}

	public String getDiscountPoints() {
		return discountPoints;
	}

	public float getDiscountRate() {
		return discountRate;
	}

	public int getSaleRestrict() {
		return saleRestrict;
	}
}
