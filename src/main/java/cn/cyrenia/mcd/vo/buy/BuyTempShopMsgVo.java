/*
 * Holds one shop's buyer message and pay-type choice from the confirmation page; payType can be
 * set but has no getter here.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 确认订单页一个店铺的留言与支付方式
 */
public class BuyTempShopMsgVo {
	private String remark;//留言
	private int payType;//是否在线支付

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
}
