/*
 * Builds a page from a JSON file in the app's resource directory, named by the "pageJson" extra,
 * and stacks one view per entry of its "item" array in a vertical LinearLayout inside an
 * ElasticScrollView. Dynamic blocks (ISelfViewDyn) get this activity as their load-end listener
 * and start loading at once. Their success hides the shared progress overlay, and their failure
 * shows an error with retry. Resume, pause, destroy and activity-group results go to every block
 * whose isOnMethod returns true. When the page sits in Main's page group, Main's bottom bar
 * follows this page and the back and menu keys go to Main.
 */
package cn.cyrenia.vertify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.base.OnActivityGroupResultListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FreeActRefreshListener;
import unnamed.FreeActReloadListener;
import unnamed.FreeActScrollTopRunnable;

/**
 * 自由页面：显示资源目录中的页面配置(extra "pageJson" = "page_&lt;id&gt;.json")。
 * <pre>
 * {"sys_pageID":"100",            页面id(FreePageVo)
 *  "isShowFoot":"1","footId":"1", 底部导航foot_&lt;footId&gt;.json，isShowFoot为"0"时不显示
 *  "item":[{"type":1,"sys_w":320,"sys_h":40, ...模块自己的字段}, ...]}
 * </pre>
 * 模块按顺序竖排，type与其余字段交给FreeViewFactory；sys_w/sys_h按320宽的设计尺寸缩放，为0时占满宽度/随内容高。
 */
public class FreeAct extends FragmentActivity implements OnActivityGroupResultListener, ILoadDataEndListener {

	/**
	 * Handed to every block through FreeViewFactory and to the scroll-to-top runnable posted after
	 * the blocks are added.
	 */
	public ElasticScrollView scroll;
	/** 页面顶部栏高度：页面没有顶部栏，为0 */
	public int topHeight = 0;

	/**
	 * Holds the blocks in the order of the "item" array, which is top to bottom on screen.
	 */
	private LinearLayout content;
	private LoadDataProgress load;
	/**
	 * Same blocks and order as content, only those the factory returned non-null for. It is filled
	 * by loadPage, and reloadData reads its emptiness to choose between reading the page again and
	 * reloading data.
	 */
	private final List<ISelfView> views = new ArrayList<ISelfView>();
	/**
	 * Stays null until a page file is parsed, and onResume leaves the bottom bar alone while it is
	 * null.
	 */
	private String pageId;
	/**
	 * Keeps "0" when the JSON has no "isShowFoot" key; footId then stays null.
	 */
	private String isShowFoot = "0";
	private String footId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// No fragment is restored: the page builds its blocks anew, and a shop block's pages
		// (ShopProductFragment...) are made only through their newInstance.
		super.onCreate(null);
		setContentView(R.layout.free_act);
		scroll = (ElasticScrollView) findViewById(R.id.free_act_scroll);
		content = (LinearLayout) findViewById(R.id.free_act_content);
		load = (LoadDataProgress) findViewById(R.id.free_act_load);
		// Both listeners are given this activity, so a pull-down or a retry can reach refreshData
		// or reloadData with it.
		scroll.setonRefreshListener(new FreeActRefreshListener(this));
		load.setInterfaceRef(new FreeActReloadListener(this));
		loadPage();
	}

	/** 读取页面配置，逐个创建模块 */
	private void loadPage() {
		File file = new File(HQCHApplication.instance.getResourceDir(), getIntent().getStringExtra("pageJson"));
		// A missing file and a file that reads as null both end in the error view below, with
		// nothing added to views.
		String json = file.exists() ? SDFileUtils.readFileSD(file) : null;
		if (json == null) {
			load.showError(R.string.loadfail, true, false, "255");
			return;
		}
		// The overlay is hidden before any block exists; a dynamic block can show it again through
		// onLoadFail.
		load.hidden();
		JsonObject page = JsonParser.parseString(json).getAsJsonObject();
		FreePageVo pageVo = (FreePageVo) JsonParserUtil.JsonElement2Obj(page, FreePageVo.class);
		pageId = pageVo.getSys_pageID();
		if (page.has("isShowFoot")) {
			isShowFoot = page.get("isShowFoot").getAsString();
		}
		if (page.has("footId")) {
			footId = page.get("footId").getAsString();
		}
		for (JsonElement element : page.getAsJsonArray("item")) {
			JsonObject item = element.getAsJsonObject();
			// The type both chooses the block class and is passed on as its string form.
			int type = item.get("type").getAsInt();
			ISelfView view = FreeViewFactory.getInstance(type, this, this, scroll, item, pageVo, String.valueOf(type));
			// An unknown type yields null and is skipped, leaving no gap in the layout.
			if (view == null) {
				continue;
			}
			views.add(view);
			// For example, an item without "sys_w" and with "sys_h" 40 gets MATCH_PARENT width and
			// a height of 40 scaled by scaleUnite.
			content.addView((View) view, new LinearLayout.LayoutParams(size(item, "sys_w", LinearLayout.LayoutParams.MATCH_PARENT),
					size(item, "sys_h", LinearLayout.LayoutParams.WRAP_CONTENT)));
			// The listener is set before initData, so a load that ends during initData is still
			// reported here.
			if (view instanceof ISelfViewDyn) {
				((ISelfViewDyn) view).setLoadendListener(this);
				((ISelfViewDyn) view).initData();
			}
		}
		// Posted so it runs after the added blocks have been laid out.
		scroll.post(new FreeActScrollTopRunnable(this));
	}

	/**
	 * Only a positive value is scaled; the cast truncates. With a scaleUnite of 1.5, 40 gives 60
	 * px, while 0, a negative value or a missing key returns none.
	 */
	private static int size(JsonObject item, String key, int none) {
		int value = item.has(key) ? item.get(key).getAsInt() : 0;
		return value > 0 ? (int) (value * YYGYContants.scaleUnite) : none;
	}

	/** 下拉刷新：动态模块重新取第一页 */
	public static void refreshData(FreeAct act) {
		for (ISelfView view : act.views) {
			if (view instanceof ISelfViewDyn) {
				((ISelfViewDyn) view).onRefresh();
			}
		}
	}

	/** 加载失败后重试 */
	public static void reloadData(FreeAct act) {
		// Nothing was built: either the file could not be read or no item made a block, so the
		// whole file is read again.
		if (act.views.isEmpty()) {
			act.loadPage();
			return;
		}
		// Otherwise the blocks stay and each dynamic one starts its load again, reporting through
		// onLoadSuccess or onLoadFail.
		act.load.hidden();
		for (ISelfView view : act.views) {
			if (view instanceof ISelfViewDyn) {
				((ISelfViewDyn) view).initData();
			}
		}
	}

	@Override
	public void onLoadSuccess(int type) {
		// There is one overlay for all blocks, so the last block to report decides whether it
		// shows.
		load.hidden();
	}

	@Override
	public void onLoadFail(int type) {
		load.showError(R.string.loadfail, true, false, "255");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 底部导航跟随当前页面
		if (isChild() && pageId != null) {
			Main main = HQCHApplication.mainActivity;
			main.createBottom(isShowFoot, footId, pageId);
			main.refBottom(isShowFoot, footId, pageId);
		}
		for (ISelfView view : views) {
			if (view.isOnMethod()) {
				view.onResume();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (ISelfView view : views) {
			if (view.isOnMethod()) {
				view.onPause();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (ISelfView view : views) {
			if (view.isOnMethod()) {
				view.onDestroy();
			}
		}
	}

	/** 页面组中的页面：返回与菜单键交给Main(返回由页面组退回上一页) */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Outside a page group these keys get the normal activity handling.
		if (isChild() && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)) {
			return HQCHApplication.mainActivity.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityGroupResult(int requestCode, int resultCode, Intent data) {
		for (ISelfView view : views) {
			if (view instanceof ISelfViewDyn && view.isOnMethod()) {
				((ISelfViewDyn) view).onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
