/*
 * Holds the price breakdown of a hotel room offer: a total, a per-night list of PriceDetailListVo
 * entries, and the hotel name, room name, breakfast, cancellation and policy text shown with it.
 * The nested PriceDetailListVo is also the element type of HotelOrderVo's price detail list, so
 * both types share one per-night shape. All values are text, stored and returned exactly as set.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import cn.cyrenia.mcd.vo.base.BaseVo;

import java.util.ArrayList;

/**
 * Several fields here (breakfastType, cancelType, cancelRuler, priceName) match fields of
 * HotelOrderVo, but nothing copies values between the two classes.
 */
public class HotelPriceDetailVo extends BaseVo {
	/**
	 * 总价
	 */
	private String totalPrice;
	/**
	 *订单每日价格信息明细
	 */
	private ArrayList<PriceDetailListVo> priceDetail;
	/**
	 * 商品名称
	 */
	private String hotelName;
	/**
	 * 房型名称
	 */
	private String name;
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

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getPriceName() {
		return priceName;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}

	/**
	 * The total is stored as given and is not summed from priceDetail; two nights at "100" each
	 * produce "200" here only if the producer sets it.
	 */
	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * Returns the stored list itself, or null before any list is set, since the field has no
	 * initial value.
	 */
	public ArrayList<PriceDetailListVo> getPriceDetail() {
		return priceDetail;
	}

	public void setPriceDetail(ArrayList<PriceDetailListVo> priceDetail) {
		this.priceDetail = priceDetail;
	}

	public String getCancelRuler() {
		return cancelRuler;
	}

	public void setCancelRuler(String cancelRuler) {
		this.cancelRuler = cancelRuler;
	}

	/**
	 * Prints only the fields declared here; each per-night entry appears through its own toString.
	 */
	@Override
	public String toString() {
		return "HotelPriceDetailVo [totalPrice=" + totalPrice + ", priceDetail=" + priceDetail + ", hotelName="
				+ hotelName + ", name=" + name + ", breakfastType=" + breakfastType + ", cancelType=" + cancelType
				+ ", cancelRuler=" + cancelRuler + ", priceName=" + priceName + "]";
	}
	
	/**
	 * A non-static inner class, so each instance holds a reference to an enclosing
	 * HotelPriceDetailVo and must be created through one, as in outer.new PriceDetailListVo().
	 */
	public class PriceDetailListVo {
		/**
		 * 入住时间
		 */
		private String liveTime;
		/**
		 * 是否含早
		 */
		private String breakfastType;
		/**
		 * 价格
		 */
		private String price;
		
		
		
		public String getLiveTime() {
			return liveTime;
		}
		public void setLiveTime(String liveTime) {
			this.liveTime = liveTime;
		}
		/**
		 * This per-night breakfast value is a separate field from the outer breakfastType, so
		 * individual nights can carry a value different from the offer as a whole.
		 */
		public String getBreakfastType() {
			return breakfastType;
		}
		public void setBreakfastType(String breakfastType) {
			this.breakfastType = breakfastType;
		}
		/**
		 * The nightly price is text, so totalling the nights needs each price parsed by the
		 * caller.
		 */
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		@Override
		public String toString() {
			return "PriceDetailListVo [liveTime=" + liveTime + ", breakfastType=" + breakfastType + ", price=" + price + "]";
		}
		
		
	}

	
}
