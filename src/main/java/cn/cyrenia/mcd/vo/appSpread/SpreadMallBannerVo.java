/*
 * Holds one commission mall banner with getters only; the type string decides how typeId is read,
 * so callers check type before using typeId.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 佣金商城banner：type 1-分类(typeId为分类id) 2-商品(typeId为商品id)
 */
public class SpreadMallBannerVo {
	private String type;
	private String typeId;
	private String productName;
	private String productUrl;
	private String galleryPicUrl;

	public String getType() {
		return type;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public String getGalleryPicUrl() {
		return galleryPicUrl;
	}
}
