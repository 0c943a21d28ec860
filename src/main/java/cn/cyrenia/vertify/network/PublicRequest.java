/*
 * Sends application-level requests without waiting for them. Each public method fills a parameter
 * map, and request adds appId and queues a WebServicePool tagged with a what code. The shared
 * main-looper handler then acts on the reply according to that code, silently dropping replies
 * that are errors, empty, or lack a retFlag of 1. The use log is a plain text file in the resource
 * directory: updateLogFile appends one timestamp line, getLogFile reads the file, and a successful
 * saveUseLog deletes it.
 */
package cn.cyrenia.vertify.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用级的请求：应用状态、登录状态、无百度定位时的位置、使用日志(资源目录下的use.log)
 */
public class PublicRequest {

	/**
	 * These what codes tie each reply in PublicHandler back to the request that sent it.
	 */
	private static final int APP_STATE = 1, LOGIN_ACTIVE = 2, LOCATION = 3, USE_LOG = 4;

	/**
	 * Bound to the main looper, so replies are handled on the UI thread whichever thread created
	 * this object.
	 */
	private final Handler handler = new PublicHandler();

	/** 应用被停用时提示并关闭 */
	public void checkAppState() {
		request(APP_STATE, YYGYContants.UPDATA_SUBURL, "checkAppState", new HashMap<String, Object>());
	}

	/** 已登录的账号失效时退出登录 */
	public void checkLoginActive() {
		String userId = new ClientPersionInfo(HQCHApplication.instance).getUserId();
		// When no one is logged in, nothing is sent.
		if (userId != null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("userId", userId);
			request(LOGIN_ACTIVE, YYGYContants.BUY_SUBURL_MEMBER, "checkLoginActive", map);
		}
	}

	/** 服务器按请求地址给出的位置 */
	public void getLocation() {
		request(LOCATION, YYGYContants.UPDATA_SUBURL, "getLocation", new HashMap<String, Object>());
	}

	/** 上传使用日志，成功后清空日志文件 */
	public void saveUseLog(String type, String log) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("log", log);
		request(USE_LOG, YYGYContants.UPDATA_SUBURL, "saveUseLog", map);
	}

	/** 日志文件中记下本次使用的时间 */
	public static void updateLogFile() {
		try {
			// true opens the file in append mode, creating it if absent, so each call adds exactly
			// one line.
			FileWriter writer = new FileWriter(logFile(), true);
			writer.write(DateUtil.getCurDateStr() + "\n");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getLogFile() {
		String log = SDFileUtils.readFileSD(logFile());
		// If readFileSD gives null, callers receive an empty string instead.
		return log == null ? "" : log;
	}

	private static File logFile() {
		return new File(HQCHApplication.instance.getResourceDir(), "use.log");
	}

	private void request(int what, String url, String method, Map<String, Object> map) {
		// The caller's map is changed in place: appId is added to every request before the map is
		// turned into JSON.
		map.put("appId", "10800619");
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), YYGYContants.NAME_SPACE,
				url, method);
		// doRequest queues the pool on WebServicePool's shared executor and returns at once.
		pool.doRequest(pool);
	}

	static class PublicHandler extends Handler {

		PublicHandler() {
			// Using the main looper is what lets Toast and Activity.finish run safely from
			// handleMessage.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("soresult");
			if (WebServiceRequest.WEB_ERROR.equals(result) || WebServiceRequest.NO_DATA.equals(result)) {
				return;
			}
			JsonObject reply = JsonParser.parseString(result).getAsJsonObject();
			// Only a reply carrying retFlag 1 reaches the switch.
			if (!"1".equals(reply.get("retFlag").getAsString())) {
				return;
			}
			switch (msg.what) {
			case APP_STATE:
				// The app is closed only when appState is 0 and a main activity is registered; the
				// toast uses the application context because the activity is about to finish.
				if ("0".equals(reply.get("appState").getAsString()) && HQCHApplication.mainActivity != null) {
					Toast.makeText(HQCHApplication.instance, reply.get("retMsg").getAsString(), Toast.LENGTH_LONG).show();
					HQCHApplication.mainActivity.finish();
				}
				break;
			case LOGIN_ACTIVE:
				if ("0".equals(reply.get("active").getAsString())) {
					new ClientPersionInfo(HQCHApplication.instance).LoginOff();
				}
				break;
			case LOCATION:
				// Overwrites the global location fields and the helper's city code and name, with
				// cityName feeding both name fields.
				YYGYContants.LOCATION = reply.get("location").getAsString();
				YYGYContants.LOCATION_NAME = reply.get("cityName").getAsString();
				HQCHApplication.mHelper.setBaiduCityCode(reply.get("cityCode").getAsString());
				HQCHApplication.mHelper.setBaiduCityName(reply.get("cityName").getAsString());
				break;
			case USE_LOG:
				// The file is deleted rather than emptied, and the next updateLogFile creates it
				// again.
				logFile().delete();
				break;
			default:
				break;
			}
		}
	}
}
