/*
 * A started service. Each start begins a location request and at once asks for the first page of
 * ten push messages with reply id 3. When a location arrives, the client is stopped and nearby
 * messages are requested with id 1. LbsServiceHandler receives both replies. handleResult parses
 * the nearby list and posts notification 1, which opens PersonLbsMsg. setPushList and refreshList
 * store the push list and post notification 2, which opens Main. Both notifications use one
 * channel, created before each post on newer systems.
 */
package cn.cyrenia.vertify.activity.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.free.LBSReturnVo;
import cn.cyrenia.vertify.activity.persion.PersonLbsMsg;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LbsReturnListToken;
import unnamed.LbsServiceHandler;

/**
 * 位置推送：定位后取附近的位置消息(push.ws getLbsMsgList，what 1)与推送消息(getCmsPushList，what 3)，
 * 有消息时发通知
 */
public class LBSService extends Service implements BDLocationListener {

	/**
	 * Channel id shared by both notifications.
	 */
	private static final String CHANNEL = "lbs";

	private Handler handler;
	private LocationClient locationClient;
	private List<LBSReturnVo> msgList;
	private List<?> pushList;

	@Override
	public void onCreate() {
		super.onCreate();
		// Created in onCreate so it exists before any request from onStartCommand uses it.
		handler = new LbsServiceHandler(this, null);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The push request below does not wait for the location, so the two replies can arrive in
		// either order.
		locationClient.start();
		locationClient.requestLocation();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", 1);
		map.put("pageSize", 10);
		request(3, "getCmsPushList", map);
		// With START_NOT_STICKY the system does not recreate the service after killing it; it runs
		// again only when started again.
		return START_NOT_STICKY;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Stopping after the first fix limits each start to one nearby-message request.
		locationClient.stop();
		Map<String, Object> map = new HashMap<String, Object>();
		// Longitude comes first, so a fix at latitude 30.5 and longitude 114.3 sends "114.3,30.5".
		map.put("location", location.getLongitude() + "," + location.getLatitude());
		request(1, "getLbsMsgList", map);
	}

	private void request(int what, String method, Map<String, Object> map) {
		// appId is added to every map here, so callers supply only the keys specific to their
		// method.
		map.put("appId", "10800619");
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(map), YYGYContants.NAME_SPACE,
				YYGYContants.MSG_PUSH_URL, method);
		pool.doRequest(pool);
	}

	/** 附近的位置消息：有则通知，点开为位置消息列表 */
	public static void handleResult(LBSService service, String result) {
		// The error and no-data markers end handling before msgList is touched.
		if (WebServiceRequest.WEB_ERROR.equals(result) || WebServiceRequest.NO_DATA.equals(result)) {
			return;
		}
		// Entries under the "item" key are parsed into the list type given by LbsReturnListToken.
		service.msgList = JsonParserDyn.parseItem2Vo(result, new LbsReturnListToken(service).getType(), "item");
		// The title carries the total count and the text is the first message's title; three
		// messages give 附近有3条消息.
		if (service.msgList != null && !service.msgList.isEmpty()) {
			service.notify(1, "附近有" + service.msgList.size() + "条消息", service.msgList.get(0).getTitle(),
					new Intent(service, PersonLbsMsg.class));
		}
	}

	public static void setPushList(LBSService service, List<?> list) {
		service.pushList = list;
	}

	/** 推送消息：有则通知，点开应用 */
	public static void refreshList(LBSService service) {
		// Only the stored list's size is used. A null or empty list posts nothing.
		if (service.pushList != null && !service.pushList.isEmpty()) {
			service.notify(2, service.getString(R.string.app_name), "您有" + service.pushList.size() + "条新消息",
					new Intent(service, Main.class));
		}
	}

	private void notify(int id, String title, String text, Intent intent) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from API 26 onward. Creating one with an existing id is accepted, so
		// repeating this on each post is allowed.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息推送", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// Required because the activity is started from outside any activity's task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The notification id doubles as the PendingIntent request code. This keeps the two
		// notifications' intents separate, while FLAG_UPDATE_CURRENT refreshes the intent of a
		// repeated one.
		Notification notification = new NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title).setContentText(text).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, id, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.build();
		manager.notify(id, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
}
