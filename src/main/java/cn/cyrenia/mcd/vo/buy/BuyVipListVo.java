/*
 * Describes one membership card in a list: the group id it belongs to, the shop's name and icon,
 * and the card's name, all as plain get/set strings with no validation.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 会员卡
 */
public class BuyVipListVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String groupId;
	private String shopName;
	private String vipCardName;
	private String shopIcon;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getVipCardName() {
		return vipCardName;
	}

	public void setVipCardName(String vipCardName) {
		this.vipCardName = vipCardName;
	}

	public String getShopIcon() {
		return shopIcon;
	}

	public void setShopIcon(String shopIcon) {
		this.shopIcon = shopIcon;
	}
}
