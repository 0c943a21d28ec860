/*
 * Holds the settings for one personal-center page item as plain mutable properties, on top of
 * whatever BasePageItemVo supplies. Every field is private and reached only through a matching
 * getter/setter pair that does no checking or conversion, so whatever a caller stores comes back
 * unchanged. Switches for whole sections (the have* fields) and their captions and icons are kept
 * as strings, while the per-category switches inside the collection section are ints. toString is
 * the only method with logic, and it prints this class's own fields without calling the superclass
 * version.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;

/**
 * 个人中心vo
 * 
 */
public class Dyn5060Vo extends BasePageItemVo {
	/**
	 * Fields with the style_ prefix keep the underscore in their accessor names (getStyle_bgPic),
	 * so JavaBeans introspection reports the property as style_bgPic, spelled the same as the
	 * field; renaming either the field or the accessor changes the property name that readers of
	 * this object see.
	 */
	private String style_bgPic;
	private String style_bgType;
	/**
	 * The have* switches are strings rather than booleans, so the accepted values are whatever the
	 * code that fills and reads this object agrees on; this class stores them as given, and a
	 * switch that was never set stays null.
	 */
	private String haveTieba;//是否拥有贴吧
	private String tiebaText;//贴吧文字
	private String haveProduct;//是否拥有产品
	private String productText;//产品文字
	private String haveCoupon;//是否拥有优惠券
	private String haveMemberCard;//是否有会员卡
	private String haveJifen;//是否有积分
	private String haveSetting;//是否有设置
	private String haveCollection;//是否有我的收藏
	private String collectionText;//是否有我的收藏-文字
	
	/**
	 * These collection sub-switches are primitive ints, so an item whose setter was never called
	 * reads back as 0, not null; unlike the string switches, an unset value cannot be told apart
	 * from an explicit 0.
	 */
	private int collection_haveNews;//收藏资讯
	private int collection_haveProduct;//收藏产品
	private int collection_haveShop;//收藏门店
	private int collection_haveTieba;//收藏贴吧
	private int collection_havePayRead;//收藏付费阅读
	private int collection_haveReserveHotel;//收藏酒店
	private int collection_haveLiveService;
	
	/**
	 * The message section's sub-switches below are strings, unlike the int switches of the
	 * collection section, so code that reads both groups has to handle two types and two defaults
	 * (null versus 0).
	 */
	private String haveMsg;//是否有我的消息
	private String msg_haveNews;//资讯消息
	private String msg_haveService;//客服消息
	private String msg_haveSystemMsg;//系统消息
	private String msg_haveTieba;//贴吧消息
	
	
	private String infoReleaseText;//信息发布文字
	/**
	 * This int belongs with the collection switches above even though it is declared here, next to
	 * the info-release caption and section switch.
	 */
	private int collection_haveInfoRelease;//收藏信息发布
	private String haveInfoRelease;//是否有我的信息发布
	
	
	private String style_infoPic;//信息发布
	private String style_bgAlpha;
	
	private String jsonVersion; // json版本号：style1-样式一  style2-样式二
	/**
	 * The uppercase ID suffix is kept in the accessor names, so the bean property is style_typeID;
	 * property names are case-sensitive, and a lookup spelled style_typeId would not match.
	 */
	private String style_typeID;
	private String style_navBgColor; // 导航颜色
	private String style_bgColor;
	
	/**
	 * The later feature blocks repeat one shape: a string switch and a caption, plus an icon for
	 * pay-read, hotel reservation and live service. Those three also have a matching int switch in
	 * the collection group, while the virtual block has none.
	 */
	private String  virtualText;
	private String  haveVirtual;
	
	private String  havePayRead;
	private String  payReadText;
	private String  payReadIcon;
	
	private String  haveReserveHotel;
	private String  reserveHotelText;
	private String  reserveHotelIcon;
	
	private String haveLiveService;
	private String liveServiceText;
	/**
	 * Its accessors are getLiveReserveIcon/setLiveReserveIcon, so the exposed property is
	 * liveReserveIcon even though the other two fields of this block use the liveService prefix.
	 */
	private String liveReserveIcon;
	
	/**
	 * Accessors carry no validation, defaulting or copying: a setter overwrites the field with
	 * exactly its argument, null included, and the getter returns the field as is.
	 */
	public int getCollection_haveLiveService() {
		return collection_haveLiveService;
	}
	public void setCollection_haveLiveService(int collection_haveLiveService) {
		this.collection_haveLiveService = collection_haveLiveService;
	}
	public String getHaveLiveService() {
		return haveLiveService;
	}
	public void setHaveLiveService(String haveLiveService) {
		this.haveLiveService = haveLiveService;
	}
	public String getLiveServiceText() {
		return liveServiceText;
	}
	public void setLiveServiceText(String liveServiceText) {
		this.liveServiceText = liveServiceText;
	}
	public String getLiveReserveIcon() {
		return liveReserveIcon;
	}
	public void setLiveReserveIcon(String liveReserveIcon) {
		this.liveReserveIcon = liveReserveIcon;
	}
	/**
	 * Int setters accept any value, negative or large, with nothing mapping it onto 0 or 1; the
	 * meaning of each number is left to the code that reads it.
	 */
	public int getCollection_haveReserveHotel() {
		return collection_haveReserveHotel;
	}
	public void setCollection_haveReserveHotel(int collection_haveReserveHotel) {
		this.collection_haveReserveHotel = collection_haveReserveHotel;
	}
	public String getHaveReserveHotel() {
		return haveReserveHotel;
	}
	public void setHaveReserveHotel(String haveReserveHotel) {
		this.haveReserveHotel = haveReserveHotel;
	}
	public String getReserveHotelText() {
		return reserveHotelText;
	}
	public void setReserveHotelText(String reserveHotelText) {
		this.reserveHotelText = reserveHotelText;
	}
	public String getReserveHotelIcon() {
		return reserveHotelIcon;
	}
	public void setReserveHotelIcon(String reserveHotelIcon) {
		this.reserveHotelIcon = reserveHotelIcon;
	}
	public String getInfoReleaseText() {
		return infoReleaseText;
	}
	public void setInfoReleaseText(String infoReleaseText) {
		this.infoReleaseText = infoReleaseText;
	}
	public int getCollection_haveInfoRelease() {
		return collection_haveInfoRelease;
	}
	public void setCollection_haveInfoRelease(int collection_haveInfoRelease) {
		this.collection_haveInfoRelease = collection_haveInfoRelease;
	}
	public String getHaveInfoRelease() {
		return haveInfoRelease;
	}
	public void setHaveInfoRelease(String haveInfoRelease) {
		this.haveInfoRelease = haveInfoRelease;
	}
	public int getCollection_havePayRead() {
		return collection_havePayRead;
	}
	public void setCollection_havePayRead(int collection_havePayRead) {
		this.collection_havePayRead = collection_havePayRead;
	}
	public String getHavePayRead() {
		return havePayRead;
	}
	public void setHavePayRead(String havePayRead) {
		this.havePayRead = havePayRead;
	}
	public String getPayReadText() {
		return payReadText;
	}
	public void setPayReadText(String payReadText) {
		this.payReadText = payReadText;
	}
	public String getPayReadIcon() {
		return payReadIcon;
	}
	public void setPayReadIcon(String payReadIcon) {
		this.payReadIcon = payReadIcon;
	}
	public String getVirtualText() {
		return virtualText;
	}
	public void setVirtualText(String virtualText) {
		this.virtualText = virtualText;
	}
	public String getHaveVirtual() {
		return haveVirtual;
	}
	public void setHaveVirtual(String haveVirtual) {
		this.haveVirtual = haveVirtual;
	}
	public String getStyle_bgPic() {
		return style_bgPic;
	}
	public void setStyle_bgPic(String style_bgPic) {
		this.style_bgPic = style_bgPic;
	}
	public String getStyle_bgType() {
		return style_bgType;
	}
	public void setStyle_bgType(String style_bgType) {
		this.style_bgType = style_bgType;
	}
	public String getMsg_haveTieba() {
		return msg_haveTieba;
	}
	public void setMsg_haveTieba(String msg_haveTieba) {
		this.msg_haveTieba = msg_haveTieba;
	}
	public String getHaveCoupon() {
		return haveCoupon;
	}
	public void setHaveCoupon(String haveCoupon) {
		this.haveCoupon = haveCoupon;
	}
	public String getHaveCollection() {
		return haveCollection;
	}
	public void setHaveCollection(String haveCollection) {
		this.haveCollection = haveCollection;
	}
	public String getMsg_haveSystemMsg() {
		return msg_haveSystemMsg;
	}
	public void setMsg_haveSystemMsg(String msg_haveSystemMsg) {
		this.msg_haveSystemMsg = msg_haveSystemMsg;
	}
	public String getStyle_infoPic() {
		return style_infoPic;
	}
	public void setStyle_infoPic(String style_infoPic) {
		this.style_infoPic = style_infoPic;
	}
	public String getCollectionText() {
		return collectionText;
	}
	public void setCollectionText(String collectionText) {
		this.collectionText = collectionText;
	}
	public String getStyle_bgAlpha() {
		return style_bgAlpha;
	}
	public void setStyle_bgAlpha(String style_bgAlpha) {
		this.style_bgAlpha = style_bgAlpha;
	}
	/**
	 * The version string is returned exactly as stored; nothing in this class checks it against
	 * the style values named in the field comment or changes behaviour because of it.
	 */
	public String getJsonVersion() {
		return jsonVersion;
	}
	public void setJsonVersion(String jsonVersion) {
		this.jsonVersion = jsonVersion;
	}
	public String getHaveMsg() {
		return haveMsg;
	}
	public void setHaveMsg(String haveMsg) {
		this.haveMsg = haveMsg;
	}
	public String getStyle_typeID() {
		return style_typeID;
	}
	public void setStyle_typeID(String style_typeID) {
		this.style_typeID = style_typeID;
	}
	public String getHaveProduct() {
		return haveProduct;
	}
	public void setHaveProduct(String haveProduct) {
		this.haveProduct = haveProduct;
	}
	public String getStyle_navBgColor() {
		return style_navBgColor;
	}
	public void setStyle_navBgColor(String style_navBgColor) {
		this.style_navBgColor = style_navBgColor;
	}
	public String getTiebaText() {
		return tiebaText;
	}
	public void setTiebaText(String tiebaText) {
		this.tiebaText = tiebaText;
	}
	public String getMsg_haveNews() {
		return msg_haveNews;
	}
	public void setMsg_haveNews(String msg_haveNews) {
		this.msg_haveNews = msg_haveNews;
	}
	public String getStyle_bgColor() {
		return style_bgColor;
	}
	public void setStyle_bgColor(String style_bgColor) {
		this.style_bgColor = style_bgColor;
	}
	public String getHaveJifen() {
		return haveJifen;
	}
	public void setHaveJifen(String haveJifen) {
		this.haveJifen = haveJifen;
	}
	public String getHaveSetting() {
		return haveSetting;
	}
	public void setHaveSetting(String haveSetting) {
		this.haveSetting = haveSetting;
	}
	public int getCollection_haveNews() {
		return collection_haveNews;
	}
	public void setCollection_haveNews(int collection_haveNews) {
		this.collection_haveNews = collection_haveNews;
	}
	public int getCollection_haveProduct() {
		return collection_haveProduct;
	}
	public void setCollection_haveProduct(int collection_haveProduct) {
		this.collection_haveProduct = collection_haveProduct;
	}
	public int getCollection_haveShop() {
		return collection_haveShop;
	}
	public void setCollection_haveShop(int collection_haveShop) {
		this.collection_haveShop = collection_haveShop;
	}
	public int getCollection_haveTieba() {
		return collection_haveTieba;
	}
	public void setCollection_haveTieba(int collection_haveTieba) {
		this.collection_haveTieba = collection_haveTieba;
	}
	public String getHaveTieba() {
		return haveTieba;
	}
	public void setHaveTieba(String haveTieba) {
		this.haveTieba = haveTieba;
	}
	public String getMsg_haveService() {
		return msg_haveService;
	}
	public void setMsg_haveService(String msg_haveService) {
		this.msg_haveService = msg_haveService;
	}
	public String getHaveMemberCard() {
		return haveMemberCard;
	}
	public void setHaveMemberCard(String haveMemberCard) {
		this.haveMemberCard = haveMemberCard;
	}
	public String getProductText() {
		return productText;
	}
	public void setProductText(String productText) {
		this.productText = productText;
	}

	/**
	 * Builds one string by concatenation in the form Dyn5060Vo [name=value, ...], covering every
	 * field declared in this class; a null string prints as the text null and an unset int as 0,
	 * so a fresh instance starts "Dyn5060Vo [style_bgPic=null, style_bgType=null, haveTieba=null".
	 * BasePageItemVo fields are left out because super.toString() is not called.
	 */
	@Override
	public String toString() {
		return "Dyn5060Vo [style_bgPic=" + style_bgPic + ", style_bgType=" + style_bgType + ", haveTieba=" + haveTieba
				+ ", tiebaText=" + tiebaText + ", haveProduct=" + haveProduct + ", productText=" + productText
				+ ", haveCoupon=" + haveCoupon + ", haveMemberCard=" + haveMemberCard + ", haveJifen=" + haveJifen
				+ ", haveSetting=" + haveSetting + ", haveCollection=" + haveCollection + ", collectionText="
				+ collectionText + ", collection_haveNews=" + collection_haveNews + ", collection_haveProduct="
				+ collection_haveProduct + ", collection_haveShop=" + collection_haveShop + ", collection_haveTieba="
				+ collection_haveTieba + ", collection_havePayRead=" + collection_havePayRead
				+ ", collection_haveReserveHotel=" + collection_haveReserveHotel + ", collection_haveLiveService="
				+ collection_haveLiveService + ", haveMsg=" + haveMsg + ", msg_haveNews=" + msg_haveNews
				+ ", msg_haveService=" + msg_haveService + ", msg_haveSystemMsg=" + msg_haveSystemMsg
				+ ", msg_haveTieba=" + msg_haveTieba + ", infoReleaseText=" + infoReleaseText
				+ ", collection_haveInfoRelease=" + collection_haveInfoRelease + ", haveInfoRelease=" + haveInfoRelease
				+ ", style_infoPic=" + style_infoPic + ", style_bgAlpha=" + style_bgAlpha + ", jsonVersion="
				+ jsonVersion + ", style_typeID=" + style_typeID + ", style_navBgColor=" + style_navBgColor
				+ ", style_bgColor=" + style_bgColor + ", virtualText=" + virtualText + ", haveVirtual=" + haveVirtual
				+ ", havePayRead=" + havePayRead + ", payReadText=" + payReadText + ", payReadIcon=" + payReadIcon
				+ ", haveReserveHotel=" + haveReserveHotel + ", reserveHotelText=" + reserveHotelText
				+ ", reserveHotelIcon=" + reserveHotelIcon + ", haveLiveService=" + haveLiveService
				+ ", liveServiceText=" + liveServiceText + ", liveReserveIcon=" + liveReserveIcon + "]";
	}
}
