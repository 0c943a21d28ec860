/*
 * Holds one exchange record with getters only; every field is a string, including the amounts and
 * the status code.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 兑换记录：status -1已取消 0等待审核 1等待发货 2已发货 3已完成
 */
public class SpreadOrderVo {
	private String orderId;
	private String number;
	private String productName;
	private String productCount;
	private String points;
	/**
	 * Kept as text, so a status test compares strings such as "-1" with equals, not numbers.
	 */
	private String status;
	private String createTime;
	private String picUrl;

	public String getOrderId() {
		return orderId;
	}

	public String getNumber() {
		return number;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductCount() {
		return productCount;
	}

	public String getPoints() {
		return points;
	}

	public String getStatus() {
		return status;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getPicUrl() {
		return picUrl;
	}
}
