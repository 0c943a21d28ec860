/*
 * Holds the data for a life-service detail home page: collection state, share and icon links,
 * company flag, merchant score, name, comment visibility and count, picture, notice, shop type and
 * a list of LiveServiceTypeList categories. It extends BaseReturnVo and implements Serializable
 * with a fixed serialVersionUID, and every accessor just reads or writes its own field. Numeric
 * fields default to zero and the category list starts empty, while the string fields start as
 * null.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 生活服务详情首页
 */
public class LiveServiceDetailHomeVo extends BaseReturnVo implements Serializable {

	/**
	 * Serialized instances record this value; changing it makes Java serialization reject data
	 * written with the old value as incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 是否已收藏
	 */
	private String isCollect;

	/**
	 * 分享地址
	 */
	private String shareUrl;

	/**
	 * 图标地址
	 */
	private String iconUrl;

	/**
	 * 是否独立公司
	 */
	private int isCompany;

	/**
	 * 商家评分
	 */
	private float commScore;

	/**
	 * 商品名称
	 */
	private String name;

	/**
	 * 是否显示评论
	 */
	private String isShowComment;

	/**
	 * 评论数量
	 */
	private int commCount;

	/**
	 * 图片
	 */
	private String picUrl;

	/**
	 * 公告提示内容
	 */
	private String notice;

	/**
	 * 商家类型 
	 */
	private String shopType;
	/**
	 * Static accessor that returns the fixed serialization id; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public String getShopType() {
		return shopType;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	
	/**
	 * 大类别List
	 */
	private ArrayList<LiveServiceTypeList> liveServiceTypeList = new ArrayList<LiveServiceTypeList>();


	public String getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * Unlike the text flags isCollect and isShowComment, isCompany is an int, so an unset value
	 * reads as 0.
	 */
	public int getIsCompany() {
		return isCompany;
	}

	public void setIsCompany(int isCompany) {
		this.isCompany = isCompany;
	}

	/**
	 * A float that defaults to 0.0f, so a score never set cannot be told apart from an actual
	 * score of zero.
	 */
	public float getCommScore() {
		return commScore;
	}

	public void setCommScore(float commScore) {
		this.commScore = commScore;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsShowComment() {
		return isShowComment;
	}

	public void setIsShowComment(String isShowComment) {
		this.isShowComment = isShowComment;
	}

	/**
	 * An int count that defaults to 0 and is not computed from any list of comments in this class.
	 */
	public int getCommCount() {
		return commCount;
	}

	public void setCommCount(int commCount) {
		this.commCount = commCount;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	/**
	 * Returns the live list, which starts empty rather than null, so categories can be added to it
	 * directly.
	 */
	public ArrayList<LiveServiceTypeList> getLiveServiceTypeList() {
		return liveServiceTypeList;
	}

	/**
	 * Keeps the given reference rather than a copy; passing null replaces the empty default.
	 */
	public void setLiveServiceTypeList(ArrayList<LiveServiceTypeList> liveServiceTypeList) {
		this.liveServiceTypeList = liveServiceTypeList;
	}

	/**
	 * super.toString() is not called, so fields inherited from BaseReturnVo do not appear, and the
	 * category list prints through ArrayList.toString.
	 */
	@Override
	public String toString() {
		return "LiveServiceDetailHomeVo [isCollect=" + isCollect + ", shareUrl=" + shareUrl + ", iconUrl=" + iconUrl
				+ ", isCompany=" + isCompany + ", commScore=" + commScore + ", name=" + name + ", isShowComment="
				+ isShowComment + ", commCount=" + commCount + ", picUrl=" + picUrl + ", notice=" + notice
				+ ", liveServiceTypeList=" + liveServiceTypeList + "]";
	}

}
