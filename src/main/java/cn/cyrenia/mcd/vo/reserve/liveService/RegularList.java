/*
 * Describes one specification of a service with separate id and price pairs for in-shop and home
 * delivery; a caller picks one pair by delivery mode and takes the id and price from the same
 * pair.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 服务的一个规格
 */
public class RegularList {
	/** 规格名称 */
	private String regularContent;
	/** 规格图片 */
	private String regularPicUrl;
	/** 到店规格id */
	private String shopRegularId;
	/** 到店价格 */
	private String shopPrice;
	/** 上门规格id */
	private String homeRegularId;
	/** 上门价格 */
	private String homePrice;

	public String getRegularContent() {
		return regularContent;
	}

	public String getRegularPicUrl() {
		return regularPicUrl;
	}

	public String getShopRegularId() {
		return shopRegularId;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getHomeRegularId() {
		return homeRegularId;
	}

	public String getHomePrice() {
		return homePrice;
	}
}
