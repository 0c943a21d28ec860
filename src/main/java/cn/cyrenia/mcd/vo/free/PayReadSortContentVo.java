/*
 * Holds five read-only strings for a paid category. price and totalNumber must be parsed before
 * arithmetic, and any field may be null.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 付费分类详情(getPayReadTypeDetail)：收藏、价格、内容数、是否付费、是否已购
 */
public class PayReadSortContentVo {
	private String isCollection;
	private String price;
	private String totalNumber;
	private String isPay;
	private String isBuy;

	public String getIsCollection() {
		return isCollection;
	}
	public String getPrice() {
		return price;
	}
	public String getTotalNumber() {
		return totalNumber;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getIsBuy() {
		return isBuy;
	}
}
