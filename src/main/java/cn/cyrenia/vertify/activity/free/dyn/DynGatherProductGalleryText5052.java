/*
 * Product aggregation block with a search header, an auto-scrolling image gallery header and a
 * paged product list, built directly on DynListBase. getData posts interfaces, keyword and page
 * number with a page size of 20, and the reply goes to uiHandler tagged with GET_WHAT or REF_DATA.
 * The handler, listeners and polling runnable receive this block. They use the static accessors to
 * read and replace the product lists and adapter, advance currentPage, move galleryIndex and
 * rebuild the gallery. autoScrollStopped records whether a polling thread has been started;
 * onDestroy and an empty gallery both set it back to true.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.vertify.adapter.DynProduct5013Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.GalleryImageAdapter;
import unnamed.GatherProductGalleryFootRefreshListener;
import unnamed.GatherProductGalleryHandler;
import unnamed.GatherProductGalleryItemClickListener;
import unnamed.GatherProductGalleryKeyEnterListener;
import unnamed.GatherProductGalleryPollingRunnable;
import unnamed.GatherProductGallerySelectionListener;

/**
 * 商品汇聚图文（5052）：搜索框、轮播图（第1页返回的item2），下面是商品列表
 */
public class DynGatherProductGalleryText5052 extends DynListBase {

	/**
	 * initData sends GET_WHAT and onRefresh sends REF_DATA, and both restart from page 1.
	 */
	private static final int GET_WHAT = 1;// 首次加载及分页
	private static final int REF_DATA = 2;// 刷新

	public Gallery headGallery;
	public TextView titleText;
	public ImageView typeIcon;
	private View galleryHead;
	private MyEditText et_search;
	private Dialog loadDialog;
	private Context context;
	private DynProductVo styleVo;
	private String keyword = "";
	/**
	 * This list is never replaced; getItemList hands out the same instance, so callers change it
	 * in place.
	 */
	private ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();
	/**
	 * Null until setLoadedItems is called.
	 */
	private ArrayList<DynProductReturnVo> loadedItems;
	/**
	 * setGalleryItems replaces this list, and initHeadGallery swaps a null or empty list for a
	 * fresh empty one.
	 */
	private ArrayList<DynProductReturnVo> galleryItems = new ArrayList<DynProductReturnVo>();
	private DynProduct5013Adapter productAdapter;
	private int currentPage = 1;
	/**
	 * galleryIndex is moved by setGalleryIndex and addGalleryIndex and reset to 0 on every
	 * rebuild. clickedPosition is kept separately and read back by getSelectedGalleryIndex.
	 */
	private int galleryIndex = 0;// 轮播当前位置
	private int clickedPosition = 0;// 点击的轮播位置
	/**
	 * Starts true, so the first non-empty gallery starts a thread. initHeadGallery sets it to
	 * false just before starting one, so rebuilding a non-empty gallery does not start a second
	 * thread.
	 */
	private boolean autoScrollStopped = true;
	private GatherProductGalleryHandler uiHandler;

	public DynGatherProductGalleryText5052(Context context, FreePageVo configVo, DynProductVo styleVo, ElasticScrollView parentScroll) {
		super(context, parentScroll);
		this.context = context;
		this.styleVo = styleVo;
		// Created before any request, so getData always has a handler to pass to the pool.
		uiHandler = new GatherProductGalleryHandler(this, null);
		loadDialog = PublicUtil.createLoadingDialog(context.getString(R.string.loading), context);
		View searchHead = LayoutInflater.from(context).inflate(R.layout.dyn_search_head, null);
		et_search = (MyEditText) searchHead.findViewById(R.id.dyn_search_head_et);
		et_search.setListener(new GatherProductGalleryKeyEnterListener(this));
		// The search head is added first so it sits above the gallery. The false argument makes
		// the header unselectable.
		addHeaderView(searchHead, null, false);
		galleryHead = LayoutInflater.from(context).inflate(R.layout.dyn_gallery_head, null);
		headGallery = (Gallery) galleryHead.findViewById(R.id.dyn_gallery_head_gallery);
		titleText = (TextView) galleryHead.findViewById(R.id.dyn_gallery_head_title);
		typeIcon = (ImageView) galleryHead.findViewById(R.id.dyn_gallery_head_icon);
		// Hidden until initHeadGallery finds gallery items.
		galleryHead.setVisibility(View.GONE);
		addHeaderView(galleryHead, null, false);
		this.setonFootRefreshListener(new GatherProductGalleryFootRefreshListener(this));
		// The DynProductVo also serves as the list style. false skips the background alpha step in
		// setStyle.
		setStyle(styleVo, false);
	}

	private void getData(int page, int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", styleVo.getInterfaces());
		paramsMap.put("keyword", keyword);
		paramsMap.put("currPage", page);
		// The page size is fixed at 20. Page numbers start at 1, as set by initData and onRefresh.
		paramsMap.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, uiHandler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL_PRODUCT, "list");
		// The reply is posted to uiHandler with the given what, so first-page, next-page and
		// refresh replies can be told apart.
		pool.doRequest(pool);
	}

	/**
	 * 轮播图：有数据时显示并开始每4秒切换
	 */
	private void initHeadGallery() {
		// The null or empty case hides the header and marks auto scroll as stopped.
		if (galleryItems == null || galleryItems.size() == 0) {
			galleryItems = new ArrayList<DynProductReturnVo>();
			autoScrollStopped = true;
			galleryHead.setVisibility(View.GONE);
			headGallery.setOnItemSelectedListener(null);// 轮播线程停下前还会切换一次，监听不再读已清空的列表
			return;
		}
		galleryHead.setVisibility(View.VISIBLE);
		// Reset so that scrolling starts again from the first image of the new adapter.
		galleryIndex = 0;
		// A new adapter is made on each call, built over the current galleryItems list.
		headGallery.setAdapter(new GalleryImageAdapter(this, context, galleryItems));
		headGallery.setOnItemSelectedListener(new GatherProductGallerySelectionListener(this));
		headGallery.setOnItemClickListener(new GatherProductGalleryItemClickListener(this));
		// The polling thread is started only when the flag says none was started, meaning the
		// first call or a call after a stop.
		if (autoScrollStopped) {
			autoScrollStopped = false;
			new Thread(new GatherProductGalleryPollingRunnable(this)).start();
		}
	}

	@Override
	public void onDestroy() {
		// This only sets the flag; it does not touch the gallery, the dialog or any pending
		// request.
		autoScrollStopped = true;
	}

	@Override
	public void initData() {
		currentPage = 1;
		getData(currentPage, GET_WHAT);
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		getData(currentPage, REF_DATA);
	}

	public static void requestPage(DynGatherProductGalleryText5052 text, int page, int what) {
		text.getData(page, what);
	}

	public static int getCurrentPage(DynGatherProductGalleryText5052 text) {
		return text.currentPage;
	}

	public static int getGalleryIndex(DynGatherProductGalleryText5052 text) {
		return text.galleryIndex;
	}

	public static void setGalleryIndex(DynGatherProductGalleryText5052 text, int index) {
		text.galleryIndex = index;
	}

	public static void addGalleryIndex(DynGatherProductGalleryText5052 text, int step) {
		text.galleryIndex += step;
	}

	public static ArrayList<DynProductReturnVo> getGalleryItems(DynGatherProductGalleryText5052 text) {
		return text.galleryItems;
	}

	public static void setGalleryItems(DynGatherProductGalleryText5052 text, ArrayList<DynProductReturnVo> items) {
		text.galleryItems = items;
	}

	public static ArrayList<DynProductReturnVo> getItemList(DynGatherProductGalleryText5052 text) {
		return text.itemList;
	}

	public static Dialog getLoadDialog(DynGatherProductGalleryText5052 text) {
		return text.loadDialog;
	}

	/**
	 * Same dialog as getLoadDialog; both return loadDialog.
	 */
	public static Dialog getLoadingDialog(DynGatherProductGalleryText5052 text) {
		return text.loadDialog;
	}

	public static ArrayList<DynProductReturnVo> getLoadedItems(DynGatherProductGalleryText5052 text) {
		return text.loadedItems;
	}

	public static void setLoadedItems(DynGatherProductGalleryText5052 text, ArrayList<DynProductReturnVo> items) {
		text.loadedItems = items;
	}

	public static DynProduct5013Adapter getProductAdapter(DynGatherProductGalleryText5052 text) {
		return text.productAdapter;
	}

	public static void setProductAdapter(DynGatherProductGalleryText5052 text, DynProduct5013Adapter adapter) {
		text.productAdapter = adapter;
	}

	public static Context getActivityContext(DynGatherProductGalleryText5052 text) {
		return text.context;
	}

	public static DynProductVo getStyleVo(DynGatherProductGalleryText5052 text) {
		return text.styleVo;
	}

	public static Handler getUiHandler(DynGatherProductGalleryText5052 text) {
		return text.uiHandler;
	}

	public static void initHeadGallery(DynGatherProductGalleryText5052 text) {
		text.initHeadGallery();
	}

	public static boolean isAutoScrollStopped(DynGatherProductGalleryText5052 text) {
		return text.autoScrollStopped;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void onDataLoaded(DynGatherProductGalleryText5052 text) {
		// Called once per handled page: after page 1, currentPage is 2.
		text.currentPage++;
	}

	public static void setClickedPosition(DynGatherProductGalleryText5052 text, int position) {
		text.clickedPosition = position;
	}

	/**
	 * Returns clickedPosition, not galleryIndex.
	 */
	public static int getSelectedGalleryIndex(DynGatherProductGalleryText5052 text) {
		return text.clickedPosition;
	}

	public static EditText getSearchInput(DynGatherProductGalleryText5052 text) {
		return text.et_search;
	}

	public static void setKeyword(DynGatherProductGalleryText5052 text, String keyword) {
		text.keyword = keyword;
	}
}
