/*
 * Hosts the content pages shown inside Main as child activities of an ActivityGroup, and routes
 * navigation through a Group object that onCreate builds around this instance. Page history lives
 * in activityHistoryList as Entry records, which also remember whether the ad strip was hidden.
 * goFunction picks a native feature page by its id and passes it the page's JSON config from the
 * resource directory. An optional bottom ad is requested once at creation and shown by AdHandler
 * when the reply arrives. Results delivered to the group are relayed to whichever child page is
 * current.
 */
package cn.cyrenia.vertify;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelBase;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.activity.tieba.TMain;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.base.OnActivityGroupResultListener;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DismissPageGroupDialogListener;
import unnamed.ExitAppClickListener;
import unnamed.PowerTipClickListener;

/**
 * 页面组：Main中部内嵌的ActivityGroup，页面(FreeAct)在这里切换，保存历史，返回与回首页由Group完成
 */
public class PageGroup extends ActivityGroup implements OnActivityGroupResultListener {

	/**
	 * Obtained from the ActivityGroup in onCreate; history saving and result forwarding both read
	 * its current activity and id.
	 */
	public LocalActivityManager pageActivityManager;
	public ViewGroup pageGroupLayout;
	public ViewGroup.LayoutParams includeViewLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	/** 页面历史，返回时从尾部取出 */
	public List<Entry> activityHistoryList = new ArrayList<Entry>();
	/**
	 * Copied from the application-wide reference in onCreate; exitApp dereferences it, so it must
	 * be set by then.
	 */
	public Main mainActivity;

	/**
	 * Created in onCreate; goNextPage, pageBack, pageBackHome and the back key all delegate to it,
	 * so none of them may run before onCreate.
	 */
	private Group group;

	/** 官方签名的hash：本构建没有官方签名，没有值与之相符 */
	private static final String CC = "";

	/**
	 * hasAd becomes true only after the ad reply contains at least one entry; showAD checks it so
	 * an empty ad view is never revealed.
	 */
	private RemoteImageView adView;
	private boolean hasAd;

	/**
	 * 原生功能页面的id(页面配置的nPageId，nPageType为"1")，配置在资源目录的fun_&lt;jsonID&gt;.json
	 */
	public static final String FUN_FORM = "3011", FUN_SEARCH = "3012", FUN_CITY = "3013", FUN_PAYREAD = "3016",
			FUN_HOTEL = "3017", FUN_LIVESERVICE = "3018", FUN_INFORELEASE = "3019", FUN_SPREAD = "3020",
			FUN_TIEBA = "3021";

	/** 历史中的一页 */
	public static class Entry {
		private final String id;
		private final Intent intent;
		private final boolean showAd;

		/**
		 * Package-private, so only code in this package creates history entries; all fields are
		 * final, so a saved entry never changes.
		 */
		Entry(String id, Intent intent, boolean showAd) {
			this.id = id;
			this.intent = intent;
			this.showAd = showAd;
		}

		public String getId() {
			return id;
		}

		public Intent getIntent() {
			return intent;
		}

		/** 保存时广告是否隐藏着：Group返回到这一页时据此隐藏或显示广告 */
		public boolean isShowAd() {
			return showAd;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_group);
		mainActivity = HQCHApplication.mainActivity;
		pageActivityManager = getLocalActivityManager();
		pageGroupLayout = (ViewGroup) findViewById(R.id.page_group_layout);
		adView = (RemoteImageView) findViewById(R.id.page_group_ad);
		group = new Group(this);
		// The ad is requested only when the client config is loaded and its isShowAD flag is
		// exactly "1"; otherwise hasAd stays false and showAD never shows the view.
		if (Main.clientBaseVo != null && "1".equals(Main.clientBaseVo.getIsShowAD())) {
			loadAD();
		}
	}

	/**
	 * 应用校验(原为本地库)：以Group相同的方式比对签名，不符则提示并关闭
	 */
	public static void jniCheckAPP(Activity activity) {
		if (!CC.equals(Main.getSig(activity, activity.getPackageName()))) {
			Toast.makeText(activity, "对不起,您的客户端非官方出品,请到www.store.example安装官方正版", Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}

	public String getCC() {
		return CC;
	}

	public String getPKG() {
		return getPackageName();
	}

	public void goNextPage(String title, String pageId, boolean save, String nPageType, String nPageModuleType) {
		// Defaults requestFrom to an empty string, not null; the city branch of goFunction treats
		// any non-null value as "opened from a page".
		goNextPage(title, pageId, save, nPageType, nPageModuleType, "");
	}

	public void goNextPage(String title, String pageId, boolean save, String nPageType, String nPageModuleType,
			String requestFrom) {
		group.goNextPage(title, pageId, save, nPageType, nPageModuleType, requestFrom);
	}

	/** 把当前页压入历史(Group在打开新页之前调用) */
	public void saveActivityHistory(String id, String title, Intent intent) {
		// With no current child page nothing is pushed, so the history gains an entry only once a
		// page is already showing.
		Activity current = pageActivityManager.getCurrentActivity();
		if (current != null) {
			// The entry stores the manager's own current id and the page's own intent, plus true
			// when the ad is hidden or gone at this moment.
			activityHistoryList.add(new Entry(pageActivityManager.getCurrentId(), current.getIntent(),
					adView.getVisibility() != View.VISIBLE));
		}
	}

	/**
	 * 页面的阅读权限(Main从levelData读入POWER_LEVEL_MAP)：没有登录先登录；
	 * 用户的阅读权限不在页面的级别中时显示提示框，按钮打开权限说明页面
	 */
	public boolean hasPagePower(String pageId) {
		// Pages absent from the map are unrestricted. Example: map entry {"2","3"} for page 100
		// lets a logged-in user with view power "3" through, while power "1" gets the dialog and
		// false.
		String[] levels = YYGYContants.POWER_LEVEL_MAP.get(pageId);
		if (levels == null) {
			return true;
		}
		ClientPersionInfo info = new ClientPersionInfo(this);
		// Not logged in: the login page opens and false tells the caller not to open the page;
		// this method does not open it afterwards.
		if (info.getUserId() == null) {
			startActivity(new Intent(this, YYGYContants.getLoginClass()).putExtra("loginRequestFrom", YYGYContants.LOGIN_REQUEST_FROM_PAGE));
			return false;
		}
		// Matching is an exact equals comparison against the listed levels.
		if (Arrays.asList(levels).contains(info.getUserViewPower())) {
			return true;
		}
		new DialogTwoBtn.Builder(this).setTitle(R.string.alertTitle).setMessage(info.getUserPowerTipTitle())
				.setPositiveButton(R.string.alertYES, new PowerTipClickListener(this))
				.setNegativeButton(R.string.alertNO, new DismissPageGroupDialogListener(this)).create().show();
		return false;
	}

	public void pageBack() {
		group.pageBack();
	}

	public void pageBackHome() {
		group.pageBackHome();
	}

	/**
	 * 打开原生功能页面。pageId为功能id(FUN_*)，jsonID为其配置fun_&lt;jsonID&gt;.json：
	 * 配置文本作为"json"传入，文件名作为"functionJson"，3013传文件路径；
	 * 配置中的字符串字段(sourceId、tiebaId…)也作为同名extra传入
	 */
	public void goFunction(String pageId, String jsonID, String requestFrom) {
		// The feature id selects the activity class; an unknown id shows a toast and returns
		// without starting anything.
		Class<?> cls;
		if (FUN_FORM.equals(pageId)) {
			cls = DynMsgSubmit3011Act.class;
		} else if (FUN_SEARCH.equals(pageId)) {
			cls = DynAdvanceSearch3012Act.class;
		} else if (FUN_CITY.equals(pageId)) {
			cls = DynLocation3013Act.class;
			if (requestFrom != null) {
				// 从页面打开(Group传来requestFrom)：3013有关闭按钮，关闭后回到该页面
				YYGYContants.CURRENT_JUMPTYPE = YYGYContants.REQUEST_FROM_PAGE;
			}
		} else if (FUN_PAYREAD.equals(pageId)) {
			cls = DynPaySourceBase.class;
		} else if (FUN_HOTEL.equals(pageId)) {
			cls = HotelBase.class;
		} else if (FUN_LIVESERVICE.equals(pageId)) {
			cls = LiveServiceBase.class;
		} else if (FUN_INFORELEASE.equals(pageId)) {
			cls = InfoCatagoryBase.class;
		} else if (FUN_SPREAD.equals(pageId)) {
			cls = SpreadPersonCenter.class;
		} else if (FUN_TIEBA.equals(pageId)) {
			cls = TMain.class;
		} else {
			Toast.makeText(this, "暂不支持该功能", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, cls);
		String fileName = "fun_" + jsonID + ".json";
		File file = new File(HQCHApplication.instance.getResourceDir(), fileName);
		// If the file does not exist or reading yields null, the activity still starts, only
		// without config extras.
		String json = file.exists() ? SDFileUtils.readFileSD(file) : null;
		if (json != null) {
			// Only the city page gets the absolute file path under "json" in place of the file
			// text.
			intent.putExtra("json", FUN_CITY.equals(pageId) ? file.getAbsolutePath() : json);
			intent.putExtra("functionJson", fileName);
			// The text is parsed again to copy top-level primitive fields as string extras, e.g.
			// {"sourceId":5} adds extra sourceId="5"; objects, arrays and JSON null are skipped,
			// and keys named "json" or "functionJson" overwrite the extras set above. Malformed
			// text makes parseString throw, so the activity is not started.
			JsonElement element = JsonParser.parseString(json);
			if (element.isJsonObject()) {
				for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
					if (e.getValue().isJsonPrimitive()) {
						intent.putExtra(e.getKey(), e.getValue().getAsString());
					}
				}
			}
		}
		startActivity(intent);
	}

	/** 打开城市切换页面(3013)，cityPageId为其配置id */
	public void goCityPage(String title, String cityPageId, boolean save) {
		// Passes a null requestFrom, so the city branch leaves the jump type as it is.
		goFunction(FUN_CITY, cityPageId, null);
	}

	public void showAD() {
		// Does nothing until an ad has loaded, so a page coming back cannot show an empty strip.
		if (hasAd) {
			adView.setVisibility(View.VISIBLE);
		}
	}

	public void hiddenAD() {
		// Hides unconditionally but keeps hasAd, so a later showAD can bring the ad back.
		adView.setVisibility(View.GONE);
	}

	/** 取第一条广告显示在页面底部 */
	private void loadAD() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The app id sent is fixed in the code; the reply to getAdList comes back through
		// AdHandler.
		map.put("appId", "10800619");
		WebServicePool pool = new WebServicePool(1, new AdHandler(this), "json", PublicUtil.map2Json(map),
				YYGYContants.NAME_SPACE, YYGYContants.SOFT_SUBURL, "getAdList");
		pool.doRequest(pool);
	}

	/**
	 * A static class holding an explicit reference to the group; it reads the reply string stored
	 * under "soresult" in the message bundle.
	 */
	static class AdHandler extends Handler {
		final PageGroup pg;

		AdHandler(PageGroup pg) {
			this.pg = pg;
		}

		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("soresult");
			// The error and no-data markers leave the ad hidden; any other text must be a JSON
			// object, or parsing throws inside handleMessage.
			if (WebServiceRequest.WEB_ERROR.equals(result) || WebServiceRequest.NO_DATA.equals(result)) {
				return;
			}
			JsonObject reply = JsonParser.parseString(result).getAsJsonObject();
			// Only the first ad's picUrl is used; a missing or empty adList changes nothing.
			if (reply.has("adList") && reply.getAsJsonArray("adList").size() > 0) {
				pg.adView.setImageUrl(reply.getAsJsonArray("adList").get(0).getAsJsonObject().get("picUrl").getAsString());
				pg.hasAd = true;
				pg.showAD();
			}
		}
	}

	public void showExitDialog() {
		new DialogTwoBtn.Builder(this).setTitle(R.string.alertTitle).setMessage("确定要退出吗?")
				.setPositiveButton(R.string.alertYES, new ExitAppClickListener(this))
				.setNegativeButton(R.string.alertNO, new DismissPageGroupDialogListener(this)).create().show();
	}

	/** 退出应用(城市切换首页连按返回) */
	public void exitApp() {
		// Sets Main's finish field before closing this group.
		mainActivity.finish = true;
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never falls through to default handling here; Group.pageBack alone decides what
		// happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			group.pageBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 子页面经本组打开的页面的结果，转给当前页面 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Whatever result reaches the group goes to the page that is current at that moment, which
		// need not be the page that started the request.
		super.onActivityResult(requestCode, resultCode, data);
		onActivityGroupResult(requestCode, resultCode, data);
	}

	@Override
	public void onActivityGroupResult(int requestCode, int resultCode, Intent data) {
		Activity current = pageActivityManager.getCurrentActivity();
		// With no current page, or one that does not implement the listener, the result is dropped
		// silently.
		if (current instanceof OnActivityGroupResultListener) {
			((OnActivityGroupResultListener) current).onActivityGroupResult(requestCode, resultCode, data);
		}
	}
}
