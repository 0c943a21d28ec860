/*
 * Holds two read-only strings; the count is text and must be parsed before any arithmetic.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 已购付费阅读(getBuySourceList)：是否已购全部、已购总数
 */
public class PayReadBuyVo {
	private String isBuyAll;
	private String itemListCount;

	public String getIsBuyAll() {
		return isBuyAll;
	}
	public String getItemListCount() {
		return itemListCount;
	}
}
