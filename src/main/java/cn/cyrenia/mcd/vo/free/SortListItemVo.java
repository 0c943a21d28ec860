/*
 * Holds one paid-reading entry as fourteen read-only strings. It extends BaseReturnVo but, unlike
 * most return objects here, does not declare Serializable itself.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 付费阅读的一项(频道或内容)：payType "1"单个内容(sourceType "1"视频 "2"文章)、"2"付费频道
 */
public class SortListItemVo extends BaseReturnVo {
	private String id;
	private String name;
	private String picUrl;
	private String label;
	private String isPay;
	private String isBuy;
	private String updateTips;
	private String subtitle;
	private String createTime;
	/**
	 * Compared as text. Per the class comment, sourceType applies to the payType "1" case, so
	 * readers should check payType first.
	 */
	private String payType;
	private String sourceType;
	/**
	 * readId is a separate string from id, and nothing here relates the two.
	 */
	private String readId;
	private String collectionType;
	private String galleryText;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public String getLabel() {
		return label;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getIsBuy() {
		return isBuy;
	}
	public String getUpdateTips() {
		return updateTips;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getPayType() {
		return payType;
	}
	public String getSourceType() {
		return sourceType;
	}
	public String getReadId() {
		return readId;
	}
	public String getCollectionType() {
		return collectionType;
	}
	public String getGalleryText() {
		return galleryText;
	}
}
