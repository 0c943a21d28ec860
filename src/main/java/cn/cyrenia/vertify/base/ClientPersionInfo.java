/*
 * Keeps the signed-in user's profile, token and chat credentials as strings in one private
 * preferences file, together with location history, the power-tip page and each user's last-read
 * push time. Every setter goes through put, which commits synchronously, so the next getter on any
 * instance built over the same file reads the new value. LoginOff removes only the keys in
 * USER_KEYS, in a single commit, so location history, the power-tip page and the lastMsgTime
 * entries survive a logout.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录用户的信息（SharedPreferences）；未登录时getUserId()为null
 */
public class ClientPersionInfo {

	/** 用户相关的键，退出登录时清除（权限提示页来自应用配置，保留） */
	private static final String[] USER_KEYS = {"userId", "phone", "userSex", "userSign", "userToken",
			"userEmail", "userNikeName", "userHeadFace", "userViewPower", "userShowPowerTip",
			"userJIDUserName", "userJIDPass"};

	/**
	 * Every new instance opens the same named file, so instances share each other's writes.
	 */
	private SharedPreferences sp;

	public ClientPersionInfo(Context context) {
		sp = context.getSharedPreferences("client_persion_info", Context.MODE_PRIVATE);
	}

	private String get(String key) {
		// A missing key reads as null, which is how getUserId signals that no one is logged in.
		return sp.getString(key, null);
	}

	private void put(String key, String value) {
		// commit() writes synchronously and blocks the caller until the file is saved, and its
		// boolean result is ignored.
		sp.edit().putString(key, value).commit();
	}

	/** 退出登录：清除用户信息，城市与定位历史保留 */
	public void LoginOff() {
		SharedPreferences.Editor editor = sp.edit();
		for (String key : USER_KEYS) {
			editor.remove(key);
		}
		editor.commit();
	}

	public String getUserId() {
		return get("userId");
	}

	public void updateUserId(String userId) {
		put("userId", userId);
	}

	public void updatePhone(String phone) {
		put("phone", phone);
	}

	public void updateUserSex(String sex) {
		put("userSex", sex);
	}

	public String getUserSign() {
		return get("userSign");
	}

	public void updateUserSign(String sign) {
		put("userSign", sign);
	}

	public String getUserToken() {
		return get("userToken");
	}

	public void updateUserToken(String token) {
		put("userToken", token);
	}

	public void updateUserEmail(String email) {
		put("userEmail", email);
	}

	public String getUserNikeName() {
		return get("userNikeName");
	}

	public void updateUserNikeName(String nikeName) {
		put("userNikeName", nikeName);
	}

	public String getUserHeadFace() {
		return get("userHeadFace");
	}

	public void updateUserHeadFace(String headFace) {
		put("userHeadFace", headFace);
	}

	public String getUserViewPower() {
		return get("userViewPower");
	}

	public void updateUserViewPower(String viewPower) {
		put("userViewPower", viewPower);
	}

	/** 1表示阅读权限不足时显示提示页 */
	public int getUserShowPowerTip() {
		// This key is read as an int and defaults to 0; no setter in this class writes it, though
		// LoginOff removes it.
		return sp.getInt("userShowPowerTip", 0);
	}

	public String getUserPowerTipTitle() {
		return get("userPowerTipTitle");
	}

	public String getUserPowerTipUrl() {
		return get("userPowerTipUrl");
	}

	/** 配置文件clientBase中的权限提示页 */
	public void updateUserPowerTip(String tipTitle, String tipUrl) {
		put("userPowerTipTitle", tipTitle);
		put("userPowerTipUrl", tipUrl);
	}

	public String getUserJIDUserName() {
		return get("userJIDUserName");
	}

	public void setUserJIDUserName(String jidUserName) {
		put("userJIDUserName", jidUserName);
	}

	public String getUserJIDPass() {
		return get("userJIDPass");
	}

	public void setUserJIDPass(String jidPass) {
		put("userJIDPass", jidPass);
	}

	public String getUserLocationHistory() {
		return get("userLocationHistory");
	}

	public void updateUserLocationHistory(String historyJson) {
		put("userLocationHistory", historyJson);
	}

	/** 记录用户最后读取推送消息的时间 */
	public void updateLastMsgTime(String userId, String time) {
		// The key is per user, so userId 42 gives lastMsgTime_42; that entry is not in USER_KEYS,
		// so it survives LoginOff and applies again when the same user logs back in.
		put("lastMsgTime_" + userId, time);
	}

	/** 当前用户最后读取推送消息的时间 */
	public String getLastPushMsgTime() {
		// When no one is logged in, getUserId is null and the key built here becomes
		// lastMsgTime_null.
		return get("lastMsgTime_" + getUserId());
	}
}
