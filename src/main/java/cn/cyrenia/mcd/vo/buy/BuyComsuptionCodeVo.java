/*
 * Adds a purchase's redemption code, its used flag and the product id to the buy return data, as
 * plain fields with accessors.
 */
package cn.cyrenia.mcd.vo.buy;

public class BuyComsuptionCodeVo extends BuyBaseReturnVo{
	private static final long serialVersionUID = 1L;
	private String consumerCode;//订单中兑换码
	private String isUse;//是否使用（0未使用，1已使用），如果状态为待使用，则显示二维码，如果为已使用，显示二维码+已使用标识
	private String productId;
	
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * Static, so bean serializers that read instance getters do not treat it as a property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getConsumerCode() {
		return consumerCode;
	}
	public void setConsumerCode(String consumerCode) {
		this.consumerCode = consumerCode;
	}
	public String getIsUse() {
		return isUse;
	}
	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}
	
	
}
