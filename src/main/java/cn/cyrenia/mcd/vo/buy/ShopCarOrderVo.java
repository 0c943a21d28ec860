/*
 * Describes one goods line in the cart: its ids, chosen standard id and display value, title,
 * picture path, price and number, whether it is selected, whether stock exists, and a reason text.
 * It is the leaf of both the cart and confirmation trees, held in lists by ShopCarActivityVo and
 * BuyTempActiveItemVo.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 购物车中的一件商品
 */
public class ShopCarOrderVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String productId;
	private String standardId;
	private String standardValue;
	private String title;
	private String picPath;
	private String price;
	/**
	 * price and number are strings, so a line total needs parsing by the caller; nothing here
	 * multiplies them.
	 */
	private String number;
	/**
	 * The boolean accessors are isSelect and isHaveStore, the JavaBean form for boolean fields;
	 * both flags default to false.
	 */
	private boolean select;
	private boolean haveStore;
	private String reason;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	public String getStandardValue() {
		return standardValue;
	}

	public void setStandardValue(String standardValue) {
		this.standardValue = standardValue;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public boolean isHaveStore() {
		return haveStore;
	}

	public void setHaveStore(boolean haveStore) {
		this.haveStore = haveStore;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
