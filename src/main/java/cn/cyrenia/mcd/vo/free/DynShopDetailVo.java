/*
 * Holds the shop details shown on a shop page: shop info, review statistics, a customer-service
 * account, product sorting, discount activities and coupons. Activities and coupons are modeled by
 * two nested static classes. Every field has only a getter, so values arrive by reflection or not
 * at all. Unlike most beans here, neither this class nor its nested classes are Serializable.
 */
package cn.cyrenia.mcd.vo.free;

import cn.cyrenia.mcd.vo.buy.BuyCarsVo;

import java.util.ArrayList;

/**
 * 店铺详情(cms.ws getProductGroupInfo_new)：店铺信息、评论统计、客服账号、商品分类、优惠活动与优惠券
 */
public class DynShopDetailVo {
	private String isCollection;
	private String picUrl;
	private String shopIcon;
	private String shopName;
	private String shopNotice;
	private String shopType;
	/**
	 * The only double here, so an absent score reads as 0.0, while every review count beside it is
	 * a string that stays null.
	 */
	private double commScore;
	private String commCount;
	private String normalCount;
	private String recommendedCount;
	private String unsatisfyCount;
	private String openHour;
	private String style_tabPosition;
	private String sys_moduleType;
	private String serviceOpenState;
	private String serviceId;
	private String serviceHeadFace;
	private String serviceJIDUserName;
	private String serviceUserNickName;
	/**
	 * Reuses BuyCarsVo for the sort entries. The getter returns this list itself, so changes made
	 * through it are shared.
	 */
	private ArrayList<BuyCarsVo> sortInfo;
	private ArrayList<ActivityVo> activityList;
	private ArrayList<CouponVo> couponList;

	/** 优惠活动：activeType 1折扣 2特价 3满减 */
	public static class ActivityVo {
		private String activeTitle;
		/**
		 * A string, so the type codes in the class comment are compared as text, for example "3",
		 * not as numbers.
		 */
		private String activeType;

		public String getActiveTitle() {
			return activeTitle;
		}
		public String getActiveType() {
			return activeType;
		}
	}

	/** 优惠券：couponNumber为当前用户还可领取的张数 */
	public static class CouponVo {
		private String couponId;
		private String couponPrice;
		private String couponCondition;
		private String couponTime;
		/**
		 * A string like the other coupon fields, so a caller must parse it before comparing it
		 * with zero.
		 */
		private String couponNumber;

		public String getCouponId() {
			return couponId;
		}
		public String getCouponPrice() {
			return couponPrice;
		}
		public String getCouponCondition() {
			return couponCondition;
		}
		public String getCouponTime() {
			return couponTime;
		}
		public String getCouponNumber() {
			return couponNumber;
		}
	}

	public String getIsCollection() {
		return isCollection;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public String getShopIcon() {
		return shopIcon;
	}
	public String getShopName() {
		return shopName;
	}
	public String getShopNotice() {
		return shopNotice;
	}
	public String getShopType() {
		return shopType;
	}
	public double getCommScore() {
		return commScore;
	}
	public String getCommCount() {
		return commCount;
	}
	public String getNormalCount() {
		return normalCount;
	}
	public String getRecommendedCount() {
		return recommendedCount;
	}
	public String getUnsatisfyCount() {
		return unsatisfyCount;
	}
	public String getOpenHour() {
		return openHour;
	}
	public String getStyle_tabPosition() {
		return style_tabPosition;
	}
	public String getSys_moduleType() {
		return sys_moduleType;
	}
	public String getServiceOpenState() {
		return serviceOpenState;
	}
	public String getServiceId() {
		return serviceId;
	}
	public String getServiceHeadFace() {
		return serviceHeadFace;
	}
	public String getServiceJIDUserName() {
		return serviceJIDUserName;
	}
	public String getServiceUserNickName() {
		return serviceUserNickName;
	}
	public ArrayList<BuyCarsVo> getSortInfo() {
		return sortInfo;
	}
	public ArrayList<ActivityVo> getActivityList() {
		return activityList;
	}
	public ArrayList<CouponVo> getCouponList() {
		return couponList;
	}
}
