/*
 * Holds one commission mall product with getters only; points price, sale count and the
 * new-exclusive flag are strings, so callers parse or compare them as text.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 佣金商城商品：推荐位用picUrl，列表用picPath
 */
public class SpreadProductVo {
	private String productId;
	private String productName;
	private String productMsg;
	private String productUrl;
	private String picUrl;
	/**
	 * picUrl and picPath are separate fields, and neither falls back to the other when empty.
	 */
	private String picPath;
	private String isNewExclusive;
	/**
	 * Text, not a number; parse it before any arithmetic.
	 */
	private String pointsPrice;
	private String soldCount;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductMsg() {
		return productMsg;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getIsNewExclusive() {
		return isNewExclusive;
	}

	public String getPointsPrice() {
		return pointsPrice;
	}

	public String getSoldCount() {
		return soldCount;
	}
}
