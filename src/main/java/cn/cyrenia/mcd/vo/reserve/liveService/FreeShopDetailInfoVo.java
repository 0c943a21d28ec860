/*
 * Service detail page data: the service itself, its prices and sales, its rating with recent
 * reviews, the shop, customer service contact fields, gallery pictures and the list of
 * specifications. The review, gallery and specification lists start as empty ArrayLists rather
 * than null, while every other reference field starts as null. All fields are read-only. Apart
 * from commCount and commScore, the numbers and flags are strings that callers must parse or
 * compare with equals. Note that isFree here uses 2 for free, which is the opposite of the code
 * used in LiveServiceDetailHomeListVo.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import java.util.ArrayList;

/**
 * 服务详情
 */
public class FreeShopDetailInfoVo {
	private String serviceId;
	private String name;
	/** 1 上门服务 */
	private String isVisit;
	/** 1 收费,2 免费 */
	private String isFree;
	/** 价格区间 */
	private String priceRange;
	/** 好评率 */
	private String favorableRate;
	/** 已售 */
	private String soldNumber;
	/** 须知(URL编码) */
	private String notes;
	/** 评论数 */
	private int commCount;
	/** 评分 */
	private float commScore;
	/** 评论 */
	private ArrayList<ServiceCommentList> serviceCommentList = new ArrayList<ServiceCommentList>();
	/**
	 * This flag is a string, while commCount and commScore are primitive numbers that read 0 when
	 * unset, so a service with no reviews shows a zero count and a zero score.
	 */
	private String isShowComment;
	private String shopPicUrl;
	private String shopName;
	private String notice;
	/** 1 已收藏 */
	private String isCollection;
	private String shopType;
	/** 详情HTML(URL编码) */
	private String mainPara;
	/** 分享地址(URL编码) */
	private String shareUrl;
	private String shopId;
	private String regularName;
	private String defaultServePicUrl;
	/** 是否有规格 */
	private String isStandard;
	/** 1 上门,2 到店,3 两者 */
	private String serviceManner;
	/**
	 * Separate default prices for home service and for shop service, both kept as strings.
	 */
	private String defaultHomePrice;
	private String defaultShopPrice;
	/** 客服jid */
	private String serviceJIDUserName;
	/**
	 * Together with serviceJIDUserName above, this field and the next describe the customer
	 * service account.
	 */
	private String serviceHeadFace;
	private String serviceUserNickName;
	/** 图片 */
	private ArrayList<PicListVo> galleryPic = new ArrayList<PicListVo>();
	/** 规格 */
	private ArrayList<RegularList> regularList = new ArrayList<RegularList>();

	public String getServiceId() {
		return serviceId;
	}

	public String getName() {
		return name;
	}

	public String getIsVisit() {
		return isVisit;
	}

	public String getIsFree() {
		return isFree;
	}

	public String getPriceRange() {
		return priceRange;
	}

	public String getFavorableRate() {
		return favorableRate;
	}

	public String getSoldNumber() {
		return soldNumber;
	}

	public String getNotes() {
		return notes;
	}

	public int getCommCount() {
		return commCount;
	}

	public float getCommScore() {
		return commScore;
	}

	public ArrayList<ServiceCommentList> getServiceCommentList() {
		return serviceCommentList;
	}

	public String getIsShowComment() {
		return isShowComment;
	}

	public String getShopPicUrl() {
		return shopPicUrl;
	}

	public String getShopName() {
		return shopName;
	}

	public String getNotice() {
		return notice;
	}

	public String getIsCollection() {
		return isCollection;
	}

	public String getShopType() {
		return shopType;
	}

	public String getMainPara() {
		return mainPara;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getShopId() {
		return shopId;
	}

	public String getRegularName() {
		return regularName;
	}

	public String getDefaultServePicUrl() {
		return defaultServePicUrl;
	}

	public String getIsStandard() {
		return isStandard;
	}

	public String getServiceManner() {
		return serviceManner;
	}

	public String getDefaultHomePrice() {
		return defaultHomePrice;
	}

	public String getDefaultShopPrice() {
		return defaultShopPrice;
	}

	public String getServiceJIDUserName() {
		return serviceJIDUserName;
	}

	public String getServiceHeadFace() {
		return serviceHeadFace;
	}

	public String getServiceUserNickName() {
		return serviceUserNickName;
	}

	public ArrayList<PicListVo> getGalleryPic() {
		return galleryPic;
	}

	public ArrayList<RegularList> getRegularList() {
		return regularList;
	}
}
