/*
 * Request codes 101 to 103 and operation types 1 and 2 shared between shop screens. The private
 * constructor prevents instances.
 */
package cn.cyrenia.vertify.activity.buy;

/**
 * 商城界面之间的请求码和操作类型
 */
public final class BuyBaseParam {
	public static final int REQUEST_CODE_GET_ADDRESS = 101;//选择收货地址
	public static final int REQUEST_CODE_GET_REMARK = 102;//填写备注
	public static final int REQUEST_CODE_GET_COUPONID = 103;//选择优惠券

	public static final int OPERATE_GET_REMARK = 1;//备注
	public static final int OPERATE_GET_REASON = 2;//原因

	private BuyBaseParam() {
	}
}
