/*
 * Stores client settings in one SharedPreferences file, as strings plus two int flags: resource
 * copy state, member and display switches, city choices and search histories. Every setter commits
 * at once, and every string getter returns null for a key never written. Static helpers give the
 * screen scale factors and the SMS check string.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 客户端配置信息（SharedPreferences）：资源拷贝标记、会员与显示设置、城市、搜索历史
 */
public class ClientInitInfoHelpler {

	/** 配置尺寸的设计宽度，按屏幕宽度等比缩放 */
	private static final float BASE_WIDTH = 320f;

	/**
	 * Opened once in the constructor; every accessor goes through it.
	 */
	private SharedPreferences sp;

	/**
	 * appId只区分应用，所有实例共用同一个配置文件
	 */
	public ClientInitInfoHelpler(Context context, String appId) {
		sp = context.getSharedPreferences("client_init_info", Context.MODE_PRIVATE);
	}

	/** 屏幕宽度对设计宽度的缩放比 */
	public static float getScaleFloat(int screenWidth) {
		// Example: a screen 480 pixels wide gives 480 / 320 = 1.5, so a configured size of 100
		// becomes 150.
		return screenWidth / BASE_WIDTH;
	}

	/** dpi对160的缩放比 */
	public static float getScaleDipFloat(int dpi) {
		// Example: dpi 240 gives 240 / 160 = 1.5.
		return dpi / 160f;
	}

	/** 短信验证码校验串：手机号加appId的MD5 */
	public static String encryptByMD5(String phone, String appId) {
		// The phone number is joined directly before appId, with no separator, before hashing.
		return PublicUtil.getMD5Str(phone + appId);
	}

	private String get(String key) {
		// Missing keys read as null.
		return sp.getString(key, null);
	}

	private void put(String key, String value) {
		// commit writes synchronously and returns only after the write has finished.
		sp.edit().putString(key, value).commit();
	}

	/** 0表示资源从未拷贝过 */
	public int getInitFlag() {
		return sp.getInt("initFlag", 0);
	}

	public String getLastCopyTime() {
		return get("lastCopyTime");
	}

	/** 记录资源拷贝时间戳，同时标记已拷贝 */
	public void updateLastCopyTime(String time) {
		// Both values go through one editor and one commit, so the timestamp and flag 1 are
		// written together.
		sp.edit().putString("lastCopyTime", time).putInt("initFlag", 1).commit();
	}

	/** 0表示显示设置尚未从配置文件读入 */
	public int getVipFlag() {
		return sp.getInt("vipFlag", 0);
	}

	public void updateVipFlag() {
		// Only ever sets 1; nothing here resets the flag to 0.
		sp.edit().putInt("vipFlag", 1).commit();
	}

	public String getIsVip() {
		return get("isVip");
	}

	public void updateIsVip(String isVip) {
		put("isVip", isVip);
	}

	public void updateIsShowAD(String isShowAD) {
		put("isShowAD", isShowAD);
	}

	public String getIsShowWall() {
		return get("isShowWall");
	}

	public void updateIsShowWall(String isShowWall) {
		put("isShowWall", isShowWall);
	}

	public void updateIsShowMore(String isShowMore) {
		put("isShowMore", isShowMore);
	}

	public void updateShowWaterMarker(String showWaterMarker) {
		put("showWaterMarker", showWaterMarker);
	}

	public void updateIsShowDeclare(String isShowDeclare) {
		put("isShowDeclare", isShowDeclare);
	}

	public void updateWeiboShareContent(String content) {
		put("weiboShareContent", content);
	}

	public String getTopMenuBgColor() {
		return get("topMenuBgColor");
	}

	public void setTopMenuBgColor(String color) {
		put("topMenuBgColor", color);
	}

	public String getBaiduCityCode() {
		return get("baiduCityCode");
	}

	public void setBaiduCityCode(String cityCode) {
		put("baiduCityCode", cityCode);
	}

	public String getBaiduCityName() {
		return get("baiduCityName");
	}

	public void setBaiduCityName(String cityName) {
		put("baiduCityName", cityName);
	}

	/** 是否用短信验证码注册、登录 */
	public boolean getNeedSMS() {
		// Returns true whatever is stored.
		return true;
	}

	public String getUserSelectCityName() {
		return get("userSelectCityName");
	}

	public void setUserSelectCityName(String cityName) {
		put("userSelectCityName", cityName);
	}

	public String getUserSelectAreaName() {
		return get("userSelectAreaName");
	}

	public void setUserSelectAreaName(String areaName) {
		put("userSelectAreaName", areaName);
	}

	public void setUserSelectCityCode(String cityCode) {
		put("userSelectCityCode", cityCode);
	}

	public void setUserSelectCityHistory(String cityJson) {
		put("userSelectCityHistory", cityJson);
	}

	public String getUserSelectDataId() {
		return get("userSelectDataId");
	}

	public void setUserSelectDataId(String dataId) {
		put("userSelectDataId", dataId);
	}

	/**
	 * Reads the shopSearchHistory key; the setter below writes the same key, so the two stay
	 * paired whatever the method name says.
	 */
	public String getShopSearcgHistory() {
		return get("shopSearchHistory");
	}

	public void setShopSearcgHistory(String history) {
		put("shopSearchHistory", history);
	}

	public String getHotelSearcgHistory() {
		return get("hotelSearchHistory");
	}

	public void setHotelSearcgHistory(String history) {
		put("hotelSearchHistory", history);
	}
}
