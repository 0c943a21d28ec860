/*
 * Describes one shop in the shopping cart: a selection flag, its activities as ShopCarActivityVo
 * items, the shop id and name, and the preferential type in two forms. It is the top of the cart
 * tree, whose leaves are ShopCarOrderVo goods.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 购物车中的一个店铺
 */
public class ShopItemVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private boolean selected;
	private ArrayList<ShopCarActivityVo> activeItem = new ArrayList<ShopCarActivityVo>();
	private String shopId;
	private String shopName;
	/**
	 * preferentialType is a single int defaulting to 0, while preferentialTypes is a separate
	 * String; neither is derived from the other here.
	 */
	private int preferentialType;
	private String preferentialTypes;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ArrayList<ShopCarActivityVo> getActiveItem() {
		return activeItem;
	}

	public void setActiveItem(ArrayList<ShopCarActivityVo> activeItem) {
		this.activeItem = activeItem;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public int getPreferentialType() {
		return preferentialType;
	}

	public void setPreferentialType(int preferentialType) {
		this.preferentialType = preferentialType;
	}

	public String getPreferentialTypes() {
		return preferentialTypes;
	}

	public void setPreferentialTypes(String preferentialTypes) {
		this.preferentialTypes = preferentialTypes;
	}
}
