/*
 * An image that acts as a button, with one of three touch listeners chosen in init. On the start
 * page, whose id equals Main.clientBaseVo's nPageId, SelfImageTapListener leads to onImageTap,
 * which sends message 0 to SelfImageHandler for the login and city checks. On other pages with a
 * target page id, SelfImageClickListener leads to onImageClick, which goes straight there;
 * otherwise SelfImagePressListener gives only a press effect. switchCity shows a progress dialog,
 * requests a location and waits for the location broadcast, falling back to message 3 after 10
 * seconds. The handler and receiver share the locating and cityLocated flags, the dialog and
 * cityInfo through the static accessors and public fields.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfDefineItemVo;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import unnamed.SelfImageClickListener;
import unnamed.SelfImageHandler;
import unnamed.SelfImageLocationReceiver;
import unnamed.SelfImagePressListener;
import unnamed.SelfImageTapListener;

/**
 * 【自定义模板】 图片按钮。启动页（clientBase 的 nPageId）上的图片是启动图：点击后先检查登录，
 * 需要时定位并切换城市，再进入目标页；其它页上的图片点击直接进入目标页；没有目标页的图片只有按下效果。
 */
public class SelfImageView extends ImageView implements ISelfView {
	private SelfDefineItemVo imageVo;
	private FreePageVo sysVo;
	private Context context;
	private SelfImageHandler handler;
	private SelfImageLocationReceiver locationReceiver;
	private boolean locating;
	private boolean cityLocated;
	/**
	 * Public and assigned by switchCity; onDestroy dismisses it if it was ever shown.
	 */
	public Dialog loadDialog;
	public ClientInitInfoHelpler cityInfo;

	// 供 handler、receiver 与 touch 监听器读写
	public static SelfDefineItemVo getImageVo(SelfImageView view) {
		return view.imageVo;
	}

	public static FreePageVo getSysVo(SelfImageView view) {
		return view.sysVo;
	}

	public static Context getContext(SelfImageView view) {
		return view.context;
	}

	public static Handler getHandler(SelfImageView view) {
		return view.handler;
	}

	public static boolean isLocating(SelfImageView view) {
		return view.locating;
	}

	public static void setLocating(SelfImageView view, boolean locating) {
		view.locating = locating;
	}

	public static boolean isCityLocated(SelfImageView view) {
		return view.cityLocated;
	}

	public static void setCityLocated(SelfImageView view, boolean cityLocated) {
		view.cityLocated = cityLocated;
	}

	/**
	 * 图片按钮：进入目标页
	 */
	public static void onImageClick(SelfImageView view) {
		HQCHApplication.mainActivity.pageGroup.goNextPage(view.sysVo.getSys_pageID(), view.imageVo.getnPageId(), true,
				view.imageVo.getnPageType(), view.imageVo.getnPageModuleType());
	}

	/**
	 * 启动图：交给 handler 做登录与城市检查
	 */
	public static void onImageTap(SelfImageView view) {
		view.handler.sendEmptyMessage(0);
	}

	/**
	 * 定位后按城市进入模板：等待定位广播（handler 2），10 秒内没有收到定位则进入切换城市页（handler 3）
	 */
	public static void switchCity(final SelfImageView view) {
		view.cityInfo = new ClientInitInfoHelpler(view.context, "10800619");
		// The receiver is registered at most once per view even if switchCity runs again, so
		// repeated taps do not stack receivers; onDestroy unregisters it.
		if (view.locationReceiver == null) {
			view.locationReceiver = new SelfImageLocationReceiver(view);
			view.context.registerReceiver(view.locationReceiver, new IntentFilter(YYGYContants.BROADCAST_ACTION_LOCATION));
		}
		view.loadDialog = ProgressDialog.show(view.context, null, "正在定位...");
		HQCHApplication.mainActivity.getBaiduLocation();
		view.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// If locating is still false after 10000 ms, message 3 is sent; a call to
				// setLocating(view, true) in the meantime suppresses it.
				if (!view.locating) {
					view.handler.sendEmptyMessage(3);
				}
			}
		}, 10000);
	}

	public SelfImageView(Context context, SelfDefineItemVo imageVo, FreePageVo sysVo) {
		super(context);
		this.context = context;
		this.imageVo = imageVo;
		this.sysVo = sysVo;
		init();
	}

	@Override
	public void init() {
		handler = new SelfImageHandler(this, null);
		this.setScaleType(ScaleType.FIT_XY);
		FunctionPublic.setImageDrawable(imageVo.getData_pic(), this);
		// Both Main.clientBaseVo and the page id may be null, so each is checked before equals is
		// called.
		if (Main.clientBaseVo != null && sysVo.getSys_pageID() != null
				&& sysVo.getSys_pageID().equals(Main.clientBaseVo.getnPageId())) {
			this.setOnTouchListener(new SelfImageTapListener(this));
		} else if (StringUtil.isNotNull(imageVo.getnPageId())) {
			this.setOnTouchListener(new SelfImageClickListener(this));
		} else {
			this.setOnTouchListener(new SelfImagePressListener(this));
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
		// Removing all callbacks also drops a pending 10-second fallback, so it cannot fire after
		// the view is destroyed.
		handler.removeCallbacksAndMessages(null);
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
		if (locationReceiver != null) {
			context.unregisterReceiver(locationReceiver);
			locationReceiver = null;
		}
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}
}
