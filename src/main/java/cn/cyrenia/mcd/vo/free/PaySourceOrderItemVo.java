/*
 * Holds one purchasable item as five read-only strings. price is text and sourceType is compared
 * as text, so both need care before arithmetic or switching.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 付费阅读可购买的一项：id、名称、价格、副标题、类型(1内容 2分类)
 */
public class PaySourceOrderItemVo {
	private String id;
	private String name;
	private String price;
	private String subtitle;
	private String sourceType;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPrice() {
		return price;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getSourceType() {
		return sourceType;
	}
}
