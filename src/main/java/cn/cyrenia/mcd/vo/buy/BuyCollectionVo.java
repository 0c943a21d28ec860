/*
 * Holds one collected entry, shared by product and shop collections; id, picture, title, price and
 * soldCount are read-write.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 收藏的商品或店铺
 */
public class BuyCollectionVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String picPath;
	private String title;
	private String price;
	private String soldCount;
	/**
	 * productId and shopId have no setters, so callers cannot set them directly; they stay null
	 * unless written by reflection or from within the class.
	 */
	private String productId;//收藏的商品
	private String shopId;//收藏的店铺

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSoldCount() {
		return soldCount;
	}

	public void setSoldCount(String soldCount) {
		this.soldCount = soldCount;
	}

	public String getProductId() {
		return productId;
	}

	public String getShopId() {
		return shopId;
	}
}
