/*
 * Holds process-wide state for the app: server addresses read once from system properties, feature
 * flags and chat state that other code fills in, and the helpers created in onCreate. onCreate
 * must run first, because getResourceDir, CacheUtil and the image cache path all go through
 * mDirGenerator and instance, and onCreate sets both. Activities registered with addActivity stay
 * in a static list until finishActivity closes them all together.
 */
package cn.cyrenia.ckj10800619;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.buy.BuyTempShopMsgVo;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.YygyResourceDirGenerator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 全局应用：保存全局状态、帮助类与服务器设置
 */
public class HQCHApplication extends Application {

	public static HQCHApplication instance;

	/** 服务器地址：系统属性 cyrenia.server，默认本机 */
	public static String IP_CMS = System.getProperty("cyrenia.server", "http://127.0.0.1:8686");
	/**
	 * Copied from IP_CMS when the class is initialised, so assigning IP_CMS later changes neither
	 * this field nor NEWFORM_SUBMIT.
	 */
	public static String IP_CYRENIA_UPDATE = IP_CMS;//升级服务器
	public static String NEWFORM_SUBMIT = IP_CMS;//表单提交服务器
	/** 聊天服务器：系统属性 cyrenia.xmpp.host / port / domain，默认本机 */
	public static String XMPP_SERVER = System.getProperty("cyrenia.xmpp.host", "127.0.0.1");
	/**
	 * Integer.getInteger falls back to 5222 when the property is missing or is not a valid
	 * integer.
	 */
	public static int XMPP_PORT = Integer.getInteger("cyrenia.xmpp.port", 5222);
	public static String XMPP_SERVER_NAME = System.getProperty("cyrenia.xmpp.domain", "localhost");
	public static String XMPP_DEVICETYPE = "android";

	public static String PKGNAME = "cn.cyrenia.ckj10800619";
	public static boolean ISASSIT_VIEW = false;//是否模块小助手
	public static boolean isLBSopen = true;//lbs推送默认开关
	public static boolean DEBUG = false;

	public static Main mainActivity;
	public static ClientInitInfoHelpler mHelper;
	public static YygyResourceDirGenerator mDirGenerator;
	public static CacheUtil cacheUtil = new CacheUtil();

	/** 图片缓存目录名（资源目录下） */
	public static String IMAGE_CACHE_PATH = "imgcache";
	/** 上传图片的临时目录名（资源目录下） */
	public static String IMAGE_CACHE_UPLOAD = "uploadcache";
	public static String baseImgCachePath;

	// 功能权限，来自clientBase.json
	public static String haveTieba;
	public static String haveService;
	public static String haveMsg;
	public static String haveSpread;
	public static String haveMiniApp;
	public static String miniAppId;
	public static boolean haveThirdLogin = false;
	public static boolean haveFreeLogin = false;
	public static int XMPP_HAVE_ROSTER_POWER = 0;

	// 个人中心颜色
	public static String PERSIONCENTER_DEFAULT_COLOR = "F85F4F";
	public static String PERSIONCENTER_TOP_COLOR = PERSIONCENTER_DEFAULT_COLOR;

	// 聊天状态
	public static String currentChatServerJID;
	public static boolean isChatActive = false;
	public static String currentUserJid;
	public static String selfJid;

	/** 确认订单页各店铺的留言与支付方式 */
	public static ArrayList<BuyTempShopMsgVo> tempMsgVos = new ArrayList<BuyTempShopMsgVo>();

	/** 一组连续打开的页面，finishActivity时一起关闭 */
	private static List<Activity> activityList = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 任何模式下都先建好帮助类与资源目录
		if (mHelper == null) {
			mHelper = new ClientInitInfoHelpler(this, "10800619");
		}
		if (mDirGenerator == null) {
			mDirGenerator = YygyResourceDirGenerator.getInstance("10800619");
		}
		// Must come after mDirGenerator is set, because getResourceDir reads it; the path ends
		// with a separator so a file name can be appended directly.
		baseImgCachePath = getResourceDir() + File.separator + IMAGE_CACHE_PATH + File.separator;
		// 付费阅读轮播图(BannerViewHolder2)用Universal Image Loader显示图片
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static HQCHApplication getInstance() {
		return instance;
	}

	/**
	 * 资源目录 &lt;yygy&gt;/10800619，不可用时返回null
	 */
	public String getResourceDir() {
		// The id is appended directly to the string from getyygyPath, with no separator added
		// here.
		File dir = new File(mDirGenerator.getyygyPath() + "10800619");
		// mkdirs is tried only when the directory is missing, and null is returned when it cannot
		// be created.
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		return dir.getAbsolutePath();
	}

	/**
	 * 弹出toast，msg为null时不弹
	 */
	public void initToast(String msg, int time) {
		if (msg != null) {
			Toast.makeText(this, msg, time).show();
		}
	}

	public static void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * 关闭addActivity保存的所有页面
	 */
	public static void finishActivity() {
		// Activities that are already finishing are skipped, so an activity registered twice or
		// finished elsewhere is not finished a second time.
		for (Activity activity : activityList) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Clearing the list drops the references, so the static list does not keep finished
		// activities.
		activityList.clear();
	}

	public static Dialog createLoadingDialog(Context context, int msgRes) {
		return PublicUtil.createLoadingDialog(context.getString(msgRes), context);
	}

	/**
	 * 本地资源文件路径
	 */
	public static class CacheUtil {
		public String generatePath(String fileName) {
			// Relies on instance having been set by onCreate.
			return instance.getResourceDir() + File.separator + fileName;
		}
	}
}
