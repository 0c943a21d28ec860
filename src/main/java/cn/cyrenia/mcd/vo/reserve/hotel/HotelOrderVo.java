/*
 * Holds one hotel order as handed back to a client: shop and room details, stay dates,
 * cancellation terms, payment and refund figures, review flags and a per-night price list. Every
 * value is a String except priceDetail, a list of the per-night entries declared inside
 * HotelPriceDetailVo, so amounts, counts and flags travel as text and are never parsed or checked
 * here. Each getter and setter touches only its own field, and no rule ties one field to another,
 * so whoever fills the object must set related fields together. Every field is null until set.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelPriceDetailVo.PriceDetailListVo;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class HotelOrderVo extends BaseReturnVo {
	/**
	 * 订单编号
	 */
	private String orderId;
	/**
	 * 退款状态
	 */
	private String refundState;
	/**
	 * 商家是否回复
	 */
	private String isSellerReply;
	/**
	 * 订单状态
	 */
	private String orderState;
	/**
	 * 店铺名称
	 */
	private String shopName;
	/**
	 * 主图地址
	 */
	private String picUrl;
	/**
	 * 店铺类型 
	 */
	private String shopType;
	/**
	 * 起步价
	 */
	private String defaultPrice;
	/**
	 * 评分
	 */
	private String totalScore;
	/**
	 * 房型名称
	 */
	private String roomTypeName;
	/**
	 * 房间数量 
	 */
	private String roomNum;
	/**
	 * 窗户类型
	 */
	private String windowType;
	/**
	 * 入住时间
	 */
	private String startTime;
	/**
	 * 入住周
	 */
	private String startWeekDay;
	/**
	 * 离店时间
	 */
	private String endTime;
	/**
	 * 离店周
	 */
	private String endWeekDay;
	/**
	 * 入住晚数
	 */
	private String nightNum;
	/**
	 * 是否含早
	 */
	private String breakfastType;
	/**
	 * 取消类型
	 */
	private String cancelType;
	/**
	 * 取消规则
	 */
	private String cancelRuler;
	/**
	 * 政策
	 */
	private String priceName;
	/**
	 * 预约时间
	 */
	private String reserveTime;
	/**
	 * 点评数
	 */
	private String orderNum;
	/**
	 * 订单编号
	 */
	private String orderNumber;
	/**
	 * 酒店经纬度
	 */
	private String location;
	/**
	 *订单每日价格信息明细
	 */
	private ArrayList<PriceDetailListVo> priceDetail;
	/**
	 * 用户付款总金额
	 */
	private String orderPrice;
	/**
	 * 支付类型
	 */
	private String payType;
	/**
	 * 商户id
	 */
	private String shopId;
	/**
	 * 联系电话
	 */
	private String contactPhone;
	/**
	 * 退款步骤
	 */
	private String refundSchedule;
	/**
	 * 是否可评价
	 */
	private String isEvaluate;
	/**
	 * 订单金额
	 */
	private String totalPrice;
	/**
	 * 退款金额
	 */
	private String refundPrice;
	/**
	 * 供应商回复信息
	 */
	private String orderInfo;
	/**
	 * 是否可以取消订单
	 */
	private String canCancelOrder;

	

	/**
	 * Returned exactly as stored; the class does not derive this flag from orderState, cancelType
	 * or cancelRuler, so changing those fields leaves it untouched.
	 */
	public String getCanCancelOrder() {
		return canCancelOrder;
	}

	public void setCanCancelOrder(String canCancelOrder) {
		this.canCancelOrder = canCancelOrder;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	/**
	 * Like totalPrice and orderPrice, the refund amount is plain text with no arithmetic here, so
	 * a caller comparing or summing amounts must parse each one and handle null for a value never
	 * set.
	 */
	public String getRefundPrice() {
		return refundPrice;
	}

	public void setRefundPrice(String refundPrice) {
		this.refundPrice = refundPrice;
	}

	/**
	 * Kept apart from orderId even though both carry the same order-number comment; the two are
	 * set and read independently and nothing keeps them equal.
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	/**
	 * totalPrice and orderPrice are separate fields that are neither computed from each other nor
	 * from priceDetail, so a change to one amount must be made to the others by the caller.
	 */
	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getIsEvaluate() {
		return isEvaluate;
	}

	public void setIsEvaluate(String isEvaluate) {
		this.isEvaluate = isEvaluate;
	}

	/**
	 * The refund step is stored independently of refundState; setting one does not update the
	 * other.
	 */
	public String getRefundSchedule() {
		return refundSchedule;
	}

	public void setRefundSchedule(String refundSchedule) {
		this.refundSchedule = refundSchedule;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPriceName() {
		return priceName;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getRefundState() {
		return refundState;
	}

	public void setRefundState(String refundState) {
		this.refundState = refundState;
	}

	public String getIsSellerReply() {
		return isSellerReply;
	}

	public void setIsSellerReply(String isSellerReply) {
		this.isSellerReply = isSellerReply;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public String getCancelRuler() {
		return cancelRuler;
	}

	public void setCancelRuler(String cancelRuler) {
		this.cancelRuler = cancelRuler;
	}

	public String getReserveTime() {
		return reserveTime;
	}

	public void setReserveTime(String reserveTime) {
		this.reserveTime = reserveTime;
	}

	/**
	 * Despite its name, orderNum carries the review count and has no link to orderNumber or
	 * orderId.
	 */
	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Returns the stored list itself, or null if no list was ever set, so adding to the returned
	 * list changes this order's price detail directly.
	 */
	public ArrayList<PriceDetailListVo> getPriceDetail() {
		return priceDetail;
	}

	/**
	 * Keeps the given list reference rather than a copy, so later changes made through the
	 * caller's reference show up here too.
	 */
	public void setPriceDetail(ArrayList<PriceDetailListVo> priceDetail) {
		this.priceDetail = priceDetail;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getShopType() {
		return shopType;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	public String getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(String defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getWindowType() {
		return windowType;
	}

	public void setWindowType(String windowType) {
		this.windowType = windowType;
	}

	/**
	 * startTime, endTime, their week-day fields and nightNum are all set separately; nothing here
	 * computes the week day or the night count from the dates, so a caller changing the dates must
	 * update those fields itself.
	 */
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartWeekDay() {
		return startWeekDay;
	}

	public void setStartWeekDay(String startWeekDay) {
		this.startWeekDay = startWeekDay;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndWeekDay() {
		return endWeekDay;
	}

	public void setEndWeekDay(String endWeekDay) {
		this.endWeekDay = endWeekDay;
	}

	/**
	 * The night count is not checked against priceDetail, so a list with two entries can sit
	 * beside any nightNum value the producer chose.
	 */
	public String getNightNum() {
		return nightNum;
	}

	public void setNightNum(String nightNum) {
		this.nightNum = nightNum;
	}

	public String getBreakfastType() {
		return breakfastType;
	}

	public void setBreakfastType(String breakfastType) {
		this.breakfastType = breakfastType;
	}

	public String getCancelType() {
		return cancelType;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	/**
	 * Lists every field declared in this class in declaration order; super.toString() is not
	 * called, so fields inherited from BaseReturnVo are not shown.
	 */
	@Override
	public String toString() {
		// Null fields print as "null" through string concatenation, and priceDetail prints through
		// ArrayList.toString, which calls each entry's toString, giving for example
		// "priceDetail=[PriceDetailListVo [liveTime=..., breakfastType=..., price=...]]".
		return "HotelOrderVo [orderId=" + orderId + ", refundState=" + refundState + ", isSellerReply=" + isSellerReply
				+ ", orderState=" + orderState + ", shopName=" + shopName + ", picUrl=" + picUrl + ", shopType="
				+ shopType + ", defaultPrice=" + defaultPrice + ", totalScore=" + totalScore + ", roomTypeName="
				+ roomTypeName + ", roomNum=" + roomNum + ", windowType=" + windowType + ", startTime=" + startTime
				+ ", startWeekDay=" + startWeekDay + ", endTime=" + endTime + ", endWeekDay=" + endWeekDay
				+ ", nightNum=" + nightNum + ", breakfastType=" + breakfastType + ", cancelType=" + cancelType
				+ ", cancelRuler=" + cancelRuler + ", priceName=" + priceName + ", reserveTime=" + reserveTime
				+ ", orderNum=" + orderNum + ", orderNumber=" + orderNumber + ", location=" + location
				+ ", priceDetail=" + priceDetail + ", orderPrice=" + orderPrice + ", payType=" + payType + ", shopId="
				+ shopId + ", contactPhone=" + contactPhone + ", refundSchedule=" + refundSchedule + ", isEvaluate="
				+ isEvaluate + ", totalPrice=" + totalPrice + ", refundPrice=" + refundPrice + ", orderInfo="
				+ orderInfo + ", canCancelOrder=" + canCancelOrder + "]";
	}
	
	
	
}
