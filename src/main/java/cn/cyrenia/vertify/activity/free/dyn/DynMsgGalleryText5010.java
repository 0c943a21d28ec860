/*
 * Shows a paged news list with an optional image carousel as its header. The constructor inflates
 * the header hidden, attaches the item-click and footer listeners, and builds a GalleryHandler.
 * initData and onRefresh both reset the page to 1 and call getData, which posts a JSON request
 * whose response goes to that handler tagged GET_WHAT or REF_DATA. initGallery reveals the header
 * and starts a single auto-scroll thread once galleryList has entries, and onDestroy sets stopped.
 * The static accessors expose the private lists, page counter and carousel positions to code
 * outside the class.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.adapter.DynMsg5010Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.GalleryHandler;
import unnamed.GalleryImageAdapter2;
import unnamed.GalleryTextAutoScrollRunnable;
import unnamed.GalleryTextClickListener;
import unnamed.GalleryTextFootRefreshListener;
import unnamed.GalleryTextItemClickListener;
import unnamed.GalleryTextItemSelectedListener;

/**
 * 资讯图文（5010）：顶部轮播图（第1页返回的item2），下面是资讯列表
 */
public class DynMsgGalleryText5010 extends DynListBase {

	/**
	 * Request code handed to WebServicePool with the handler; it travels with the request so the
	 * response can be told apart from a refresh of page 1.
	 */
	private static final int GET_WHAT = 3;// 首次加载及分页
	private static final int REF_DATA = 4;// 刷新

	public Gallery gallery;
	public TextView titleView;
	public ImageView typeIcon;
	/**
	 * Carousel header; it is added as a list header but stays GONE until initGallery finds gallery
	 * items.
	 */
	private View head;

	private Context context;
	private DynMsgListVo itemVo;
	private ArrayList<DynMsgListReturnVo> itemList = new ArrayList<DynMsgListReturnVo>();
	/**
	 * Set and read only through setTempList and getTempList; nothing in this class fills it.
	 */
	private ArrayList<DynMsgListReturnVo> tempList;
	/**
	 * initGallery replaces a null or empty list with a new empty one, so getGalleryList returns
	 * null only after setGalleryList(null) and before the next initGallery.
	 */
	private ArrayList<DynMsgListReturnVo> galleryList = new ArrayList<DynMsgListReturnVo>();
	private DynMsg5010Adapter adapter;
	private int currPage = 1;
	private int galleryPosition = 0;// 轮播当前位置
	private int clickPosition = 0;// 点击的轮播位置
	/**
	 * Starts true so that the first initGallery with items launches the thread.
	 */
	private boolean stopped = true;// 轮播线程是否停止
	private GalleryHandler handler;

	public DynMsgGalleryText5010(Context context, FreePageVo configVo, DynMsgListVo itemVo, ElasticScrollView parentScroll) {
		super(context, parentScroll);
		this.context = context;
		this.itemVo = itemVo;
		// Built before any request so that getData always has a target for its responses.
		handler = new GalleryHandler(this, null);
		head = LayoutInflater.from(context).inflate(R.layout.dyn_gallery_head, null);
		gallery = (Gallery) head.findViewById(R.id.dyn_gallery_head_gallery);
		titleView = (TextView) head.findViewById(R.id.dyn_gallery_head_title);
		typeIcon = (ImageView) head.findViewById(R.id.dyn_gallery_head_icon);
		head.setVisibility(View.GONE);
		addHeaderView(head);
		this.setOnItemClickListener(new GalleryTextItemClickListener(this));
		this.setonFootRefreshListener(new GalleryTextFootRefreshListener(this));
		setStyle(itemVo, true);
	}

	/**
	 * Each call sends interfaces, the requested page and a fixed page size of 20 as JSON to the
	 * list method. The what code travels with the request so the handler can tell first load and
	 * paging from a refresh.
	 */
	private void getData(int page, int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", itemVo.getInterfaces());
		paramsMap.put("currPage", page);
		paramsMap.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, "list");
		pool.doRequest(pool);
	}

	/**
	 * 轮播图：有数据时显示并开始每4秒切换
	 */
	private void initGallery() {
		// Null or empty: hide the header, mark the carousel stopped and keep an empty list.
		if (galleryList == null || galleryList.size() == 0) {
			galleryList = new ArrayList<DynMsgListReturnVo>();
			stopped = true;
			head.setVisibility(View.GONE);
			return;
		}
		head.setVisibility(View.VISIBLE);
		// Each reload restarts the carousel at the first picture.
		galleryPosition = 0;
		gallery.setAdapter(new GalleryImageAdapter2(this, context, galleryList));
		gallery.setOnItemSelectedListener(new GalleryTextItemSelectedListener(this));
		gallery.setOnItemClickListener(new GalleryTextClickListener(this));
		// A new thread starts only while stopped is true. A refresh that calls initGallery again
		// while the thread runs reuses it and does not start a second one.
		if (stopped) {
			stopped = false;
			new Thread(new GalleryTextAutoScrollRunnable(this)).start();
		}
	}

	@Override
	public void onDestroy() {
		// Only the flag changes; nothing here interrupts or joins the thread.
		stopped = true;
	}

	@Override
	public void initData() {
		// Both first load and refresh request page 1; only the request code differs.
		currPage = 1;
		getData(currPage, GET_WHAT);
	}

	@Override
	public void onRefresh() {
		currPage = 1;
		getData(currPage, REF_DATA);
	}

	public static void loadPage(DynMsgGalleryText5010 text, int page, int what) {
		text.getData(page, what);
	}

	public static int getCurrentPage(DynMsgGalleryText5010 text) {
		return text.currPage;
	}

	/**
	 * Returns the same value as getCurrentPage.
	 */
	public static int getCurrPage(DynMsgGalleryText5010 text) {
		return text.currPage;
	}

	public static int getGalleryPosition(DynMsgGalleryText5010 text) {
		return text.galleryPosition;
	}

	public static void setGalleryPosition(DynMsgGalleryText5010 text, int position) {
		text.galleryPosition = position;
	}

	public static void addGalleryPosition(DynMsgGalleryText5010 text, int step) {
		text.galleryPosition += step;
	}

	public static ArrayList<DynMsgListReturnVo> getGalleryList(DynMsgGalleryText5010 text) {
		return text.galleryList;
	}

	/**
	 * Returns the same list as getGalleryList.
	 */
	public static ArrayList<DynMsgListReturnVo> getTopList(DynMsgGalleryText5010 text) {
		return text.galleryList;
	}

	public static void setGalleryList(DynMsgGalleryText5010 text, ArrayList<DynMsgListReturnVo> list) {
		text.galleryList = list;
	}

	public static int getClickPosition(DynMsgGalleryText5010 text) {
		return text.clickPosition;
	}

	/**
	 * Writes clickPosition, not galleryPosition.
	 */
	public static void setCurrentIndex(DynMsgGalleryText5010 text, int position) {
		text.clickPosition = position;
	}

	public static GalleryHandler getHandler(DynMsgGalleryText5010 text) {
		return text.handler;
	}

	public static boolean isStopped(DynMsgGalleryText5010 text) {
		return text.stopped;
	}

	public static ArrayList<DynMsgListReturnVo> getTempList(DynMsgGalleryText5010 text) {
		return text.tempList;
	}

	public static void setTempList(DynMsgGalleryText5010 text, ArrayList<DynMsgListReturnVo> list) {
		text.tempList = list;
	}

	public static ArrayList<DynMsgListReturnVo> getItemList(DynMsgGalleryText5010 text) {
		return text.itemList;
	}

	public static DynMsg5010Adapter getMsgAdapter(DynMsgGalleryText5010 text) {
		return text.adapter;
	}

	public static void setMsgAdapter(DynMsgGalleryText5010 text, DynMsg5010Adapter adapter) {
		text.adapter = adapter;
	}

	public static Context getAdapterContext(DynMsgGalleryText5010 text) {
		return text.context;
	}

	public static DynMsgListVo getItemVo(DynMsgGalleryText5010 text) {
		return text.itemVo;
	}

	public static void initGallery(DynMsgGalleryText5010 text) {
		text.initGallery();
	}

	/**
	 * Moves to the next page once a page is handled. After initData fetched page 1, this sets
	 * currPage to 2, so loadPage(text, getCurrPage(text), GET_WHAT) asks for page 2.
	 */
	public static void finishLoading(DynMsgGalleryText5010 text) {
		text.currPage++;
	}
}
