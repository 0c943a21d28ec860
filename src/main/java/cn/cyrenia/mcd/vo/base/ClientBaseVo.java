/*
 * Carries the configuration the server returns to the client app, adding to BaseVo the login
 * behaviour, third-party and map keys, feature switches, message flags, start-page look and
 * sharing settings. It only holds state. Every member is a plain field with a getter and setter,
 * and no method reads another, so there is no call order to keep. Flags are a mix of String and
 * int: an unset int reads as 0, while an unset String reads as null, so callers must handle both
 * forms. toString lists most fields but not all of them, and none from BaseVo.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 客户端公共返回vo
 *  
 */
public class ClientBaseVo extends BaseVo  {
	/**
	 * Held as text, so a client compares it against "0", "1" or "2"; null means the value was
	 * never set.
	 */
	private String autoLogin;//自动登录判断判断,0为不自动，1为手动点后自动，2为始终自动
	/**
	 * Because ^ is a regex anchor, splitting this with String.split needs split("\\^") or
	 * Pattern.quote("^"), or the string comes back whole.
	 */
	private String thirdLogin;	//第三方登录信息各个值用^分割
	private String baiduiosAK;//IOS百度地图key
	private String baiduandroidAK;//Android百度地图key
	private String miniAppId;//跳转小程序id
	private String haveSpread;//商家端是否推广
	private String jumpMiniApp;//直接跳转微信小程序
	/**
	 * Unlike weixinAppID below, this field has no trailing comment and is not printed by toString.
	 */
	private String weixinAppSecret;

	public String getWeixinAppSecret() {
		return weixinAppSecret;
	}

	public void setWeixinAppSecret(String weixinAppSecret) {
		this.weixinAppSecret = weixinAppSecret;
	}

	public String getAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(String autoLogin) {
		this.autoLogin = autoLogin;
	}

	public String getThirdLogin() {
		return thirdLogin;
	}

	public void setThirdLogin(String thirdLogin) {
		this.thirdLogin = thirdLogin;
	}

	public String getMiniAppId() {
		return miniAppId;
	}

	public void setMiniAppId(String miniAppId) {
		this.miniAppId = miniAppId;
	}

	/**
	 * Not printed by toString, so it will not show in logs built from that method.
	 */
	private String currencySymbol;//货币符号
	/**
	 * 是否有消息
	 */
	private String msg_haveNews;
	/**
	 * These message flags are Strings, while msg_haveFriends below is an int, so they are checked
	 * in different ways.
	 */
	private String msg_haveService;
	private String msg_haveTieba;
	/**
	 * An int, so an unset value reads as 0 rather than null, unlike the msg_ fields above it.
	 */
	private int msg_haveFriends;
	
	/**
	 * With the int default of 0, a VO that never had this set reports no customer-service
	 * permission.
	 */
	private int haveXmppServicePower;//是否具有客服权限（xmpp）0无权限 1有
	
	/**
	 * An unset value stays 0, so the city-switch page does not pop up unless a caller sets it to
	 * 1.
	 */
	private int onStartCitySwitch;//打开app是否弹出城市切换页面，0-否，1-是
	private String citySwitchPageId;//城市切换页面id
	
	/**
	 * Only 1 is given a meaning, so the int default of 0, or any other number, falls into the "not
	 * required" case.
	 */
	private int loginFlag;//是否必须登陆才能访问（暂定义1：必须，其他不用）
	private String levelData;	//会员等级文案
	/**
	 * Both nested VOs are held by reference and may be null. toString then prints them as
	 * powertip=null and loginStyle=null.
	 */
	private PowerTipVo powertip;
	private LoginStyleVo loginStyle;
	
	private String id;
	private String name;
	private String icon;
	private String bgType;
	private String bgColor;
	private String bgPic;
	private String fullScreenFlag;
	private String version;//如果与客户端库存的版本不一样，更新app
	private String startPageWatermark;//启动页水印
	private String disclaimerDeclare;//免责声明点击更多功能弹出页面文字
	private String isWall;//是否使用全民营销组件
	private String isShowMore;
	private String isShowAD;
	
	/**
	 * A String flag like the isShow* fields above it, so an unset value is null, not false.
	 */
	private String isVip;
	
	/**
	 * 分享要加载的地址，默认加载首页，b2b需要加载单独的页面，所以加个这个字段
	 */
	private String shareUrl;
	/**
	 * 分享的内容
	 */
	private String shareContent;
	
	/**
	 * 接龙页的首页ID
	 */
	private String nPageId;
	
	/**
	 * The accessors keep the field's lowercase n, giving getnPageId and setnPageId rather than
	 * getNPageId.
	 */
	public String getnPageId() {
		return nPageId;
	}

	public void setnPageId(String nPageId) {
		this.nPageId = nPageId;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public String getIsShowAD() {
		return isShowAD;
	}

	public void setIsShowAD(String isShowAD) {
		this.isShowAD = isShowAD;
	}

	public String getIsShowMore() {
		return isShowMore;
	}

	public void setIsShowMore(String isShowMore) {
		this.isShowMore = isShowMore;
	}

	public String getIsWall() {
		return isWall;
	}

	public void setIsWall(String isWall) {
		this.isWall = isWall;
	}


	/**
	 * The name does not show it, but this holds the membership-card popup flag, and getProduct
	 * below returns it.
	 */
	private String product;//会员卡是否弹框
	private String qzoneAppID;// qq分享的appid
	private String weixinAppID;// 	微信appid
	
	private String sinaAppKey;// 新浪微博appkey
	
	private String style_userCenterNavBgColor;//会员页顶部头部颜色
	
	
	
	
	/**
	 * The have* switches are Strings, unlike the int switches such as onStartCitySwitch, so checks
	 * on them are string comparisons.
	 */
	private String haveProduct;//是否有商品
	
	
	private String haveInfo;//是否有资讯
	private String haveTieba;//是否有贴吧
	private String haveStore;//是否有积分兑换
	
	 
	
	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public String getMsg_haveNews() {
		return msg_haveNews;
	}

	public void setMsg_haveNews(String msg_haveNews) {
		this.msg_haveNews = msg_haveNews;
	}

	public String getMsg_haveService() {
		return msg_haveService;
	}

	public void setMsg_haveService(String msg_haveService) {
		this.msg_haveService = msg_haveService;
	}

	public String getMsg_haveTieba() {
		return msg_haveTieba;
	}

	public void setMsg_haveTieba(String msg_haveTieba) {
		this.msg_haveTieba = msg_haveTieba;
	}

	/**
	 * Returns a primitive, so callers never get null here, only 0 when the field was never set.
	 */
	public int getMsg_haveFriends() {
		return msg_haveFriends;
	}

	public void setMsg_haveFriends(int msg_haveFriends) {
		this.msg_haveFriends = msg_haveFriends;
	}

	public int getHaveXmppServicePower() {
		return haveXmppServicePower;
	}

	public void setHaveXmppServicePower(int haveXmppServicePower) {
		this.haveXmppServicePower = haveXmppServicePower;
	}

	public int getOnStartCitySwitch() {
		return onStartCitySwitch;
	}

	public void setOnStartCitySwitch(int onStartCitySwitch) {
		this.onStartCitySwitch = onStartCitySwitch;
	}

	public String getCitySwitchPageId() {
		return citySwitchPageId;
	}

	public void setCitySwitchPageId(String citySwitchPageId) {
		this.citySwitchPageId = citySwitchPageId;
	}

	public int getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(int loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getLevelData() {
		return levelData;
	}

	public void setLevelData(String levelData) {
		this.levelData = levelData;
	}

	/**
	 * Returns the stored nested object itself, so changes a caller makes to it show up in this VO.
	 */
	public PowerTipVo getPowertip() {
		return powertip;
	}

	public void setPowertip(PowerTipVo powertip) {
		this.powertip = powertip;
	}

	public LoginStyleVo getLoginStyle() {
		return loginStyle;
	}

	public void setLoginStyle(LoginStyleVo loginStyle) {
		this.loginStyle = loginStyle;
	}

	public String getHaveStore() {
		return haveStore;
	}

	public void setHaveStore(String haveStore) {
		this.haveStore = haveStore;
	}

	public String getBaiduiosAK() {
		return baiduiosAK;
	}

	public void setBaiduiosAK(String baiduiosAK) {
		this.baiduiosAK = baiduiosAK;
	}

	public String getBaiduandroidAK() {
		return baiduandroidAK;
	}

	public void setBaiduandroidAK(String baiduandroidAK) {
		this.baiduandroidAK = baiduandroidAK;
	}

	public String getSinaAppKey() {
		return sinaAppKey;
	}

	public void setSinaAppKey(String sinaAppKey) {
		this.sinaAppKey = sinaAppKey;
	}

	public String getHaveTieba() {
		return haveTieba;
	}

	public void setHaveTieba(String haveTieba) {
		this.haveTieba = haveTieba;
	}

	/**
	 * The underscore in the field name carries into the accessor names, so the property is
	 * style_userCenterNavBgColor.
	 */
	public String getStyle_userCenterNavBgColor() {
		return style_userCenterNavBgColor;
	}

	public void setStyle_userCenterNavBgColor(String style_userCenterNavBgColor) {
		this.style_userCenterNavBgColor = style_userCenterNavBgColor;
	}

	public String getHaveProduct() {
		return haveProduct;
	}

	public void setHaveProduct(String haveProduct) {
		this.haveProduct = haveProduct;
	}

	public String getHaveInfo() {
		return haveInfo;
	}

	public void setHaveInfo(String haveInfo) {
		this.haveInfo = haveInfo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getBgType() {
		return bgType;
	}

	public void setBgType(String bgType) {
		this.bgType = bgType;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getBgPic() {
		return bgPic;
	}

	public void setBgPic(String bgPic) {
		this.bgPic = bgPic;
	}

	public String getFullScreenFlag() {
		return fullScreenFlag;
	}

	public void setFullScreenFlag(String fullScreenFlag) {
		this.fullScreenFlag = fullScreenFlag;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getStartPageWatermark() {
		return startPageWatermark;
	}

	public void setStartPageWatermark(String startPageWatermark) {
		this.startPageWatermark = startPageWatermark;
	}

	public String getDisclaimerDeclare() {
		return disclaimerDeclare;
	}

	public void setDisclaimerDeclare(String disclaimerDeclare) {
		this.disclaimerDeclare = disclaimerDeclare;
	}

	public String getHaveSpread() {
		return haveSpread;
	}

	public void setHaveSpread(String haveSpread) {
		this.haveSpread = haveSpread;
	}

	public String getJumpMiniApp() {
		return jumpMiniApp;
	}

	public void setJumpMiniApp(String jumpMiniApp) {
		this.jumpMiniApp = jumpMiniApp;
	}

	/**
	 * Returns the membership-card popup flag, not product data, despite the accessor name.
	 */
	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getQzoneAppID() {
		return qzoneAppID;
	}

	public void setQzoneAppID(String qzoneAppID) {
		this.qzoneAppID = qzoneAppID;
	}

	public String getWeixinAppID() {
		return weixinAppID;
	}

	public void setWeixinAppID(String weixinAppID) {
		this.weixinAppID = weixinAppID;
	}

	/**
	 * Builds the text by plain string concatenation. Null fields print as the word null, for
	 * example name=null, and loginStyle and powertip use their own toString. It leaves out
	 * autoLogin, thirdLogin, miniAppId, haveSpread, jumpMiniApp, weixinAppSecret, currencySymbol
	 * and msg_haveNews. It also does not call super.toString(), so no BaseVo fields appear. A new
	 * field shows up here only if it is added by hand.
	 */
	@Override
	public String toString() {
		return "ClientBaseVo [id=" + id + ", name=" + name + ", icon=" + icon
				+ ", bgType=" + bgType + ", bgColor=" + bgColor + ", bgPic="
				+ bgPic + ", fullScreenFlag=" + fullScreenFlag + ", version="
				+ version + ", startPageWatermark=" + startPageWatermark
				+ ", disclaimerDeclare=" + disclaimerDeclare + ", isWall="
				+ isWall + ", isShowMore=" + isShowMore + ", isShowAD="
				+ isShowAD + ", isVip=" + isVip + ", shareUrl=" + shareUrl
				+ ", shareContent=" + shareContent + ", nPageId=" + nPageId
				+ ", product=" + product + ", haveProduct=" + haveProduct
				+ ", haveInfo=" + haveInfo + ", haveTieba=" + haveTieba
				+ ", haveStore=" + haveStore + ", qzoneAppID=" + qzoneAppID
				+ ", weixinAppID=" + weixinAppID + ", sinaAppKey=" + sinaAppKey
				+ ", style_userCenterNavBgColor="
				+ style_userCenterNavBgColor + ", baiduiosAK=" + baiduiosAK
				+ ", baiduandroidAK=" + baiduandroidAK + ", loginStyle="
				+ loginStyle + ", powertip=" + powertip + ", levelData="
				+ levelData + ", loginFlag=" + loginFlag + ", msg_haveService="
				+ msg_haveService + ", msg_haveTieba=" + msg_haveTieba
				+ ", haveXmppServicePower=" + haveXmppServicePower
				+ ", msg_haveFriends=" + msg_haveFriends
				+ ", onStartCitySwitch=" + onStartCitySwitch
				+ ", citySwitchPageId=" + citySwitchPageId + "]";
	}
	
	
	
}
