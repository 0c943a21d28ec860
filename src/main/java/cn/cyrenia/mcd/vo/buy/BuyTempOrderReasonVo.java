/*
 * Names one goods item, by product id and standard id, that could not be ordered for lack of
 * stock, together with the reason text; all three are plain get/set strings.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 库存不足的商品及原因
 */
public class BuyTempOrderReasonVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String productId;
	private String standardId;
	private String reason;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getStandardId() {
		return standardId;
	}

	public void setStandardId(String standardId) {
		this.standardId = standardId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
