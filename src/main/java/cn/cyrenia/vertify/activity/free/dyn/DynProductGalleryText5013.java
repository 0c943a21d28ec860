/*
 * List module with a search header, a slideshow header and a paged product list beneath them. cp
 * posts a JSON request carrying the keyword and page to the product list service, and
 * WebServicePool delivers the reply to ProductGalleryHandler tagged GET_WHAT or REF_DATA. The
 * handler and listener objects receive this instance and work through its public fields and static
 * accessors. cal_page rebuilds the slideshow from vo and starts a background slideshow thread only
 * while slideshowStopped is true; onDestroy sets that flag back. deviceData advances cp once a
 * page has been handled.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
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

import unnamed.DynProductGalleryText5013FootRefreshListener;
import unnamed.DynProductGalleryText5013GalleryAdapter;
import unnamed.DynProductGalleryText5013ItemClickListener;
import unnamed.DynProductGalleryText5013ItemSelectedListener;
import unnamed.DynProductGalleryText5013KeyListener;
import unnamed.DynProductGalleryText5013SlideshowRunnable;
import unnamed.ProductGalleryHandler;

/**
 * 商品图文（5013）：搜索框、轮播图（第1页返回的item2），下面是商品列表
 */
public class DynProductGalleryText5013 extends DynListBase {

	/**
	 * Both codes travel with each request as its what value, so the handler can tell a first or
	 * next page from a pull-down refresh.
	 */
	private static final int GET_WHAT = 1;// 首次加载及分页
	private static final int REF_DATA = 2;// 刷新

	public Context mContext;
	public DynProductVo module;
	public Gallery gallery;
	public TextView titleText;
	public ImageView typeIcon;
	public Dialog dialog;
	public DynProduct5013Adapter adapter;
	public ArrayList<DynProductReturnVo> list = new ArrayList<DynProductReturnVo>();// 列表数据
	public ArrayList<DynProductReturnVo> temp;// 本次返回的列表
	public ArrayList<DynProductReturnVo> vo;// 本次返回的轮播
	public ArrayList<DynProductReturnVo> mList = new ArrayList<DynProductReturnVo>();// 轮播数据
	public int cp = 1;// 当前页
	public int cur = 0;// 轮播当前位置
	public int clickPosition = 0;// 点击的轮播位置
	private MyEditText et_search;
	private View galleryHead;
	private String keyword = "";
	/**
	 * Starts true so the first cal_page with slideshow items starts a thread. It is set true again
	 * when the slideshow empties or the view is destroyed, and isSlideshowStopped exposes it.
	 */
	private boolean slideshowStopped = true;
	private ProductGalleryHandler handler;

	public DynProductGalleryText5013(Context context, FreePageVo configVo, DynProductVo module, ElasticScrollView parentScroll) {
		super(context, parentScroll);
		this.mContext = context;
		this.module = module;
		handler = new ProductGalleryHandler(this);
		dialog = PublicUtil.createLoadingDialog(context.getString(R.string.loading), context);
		View searchHead = LayoutInflater.from(context).inflate(R.layout.dyn_search_head, null);
		et_search = (MyEditText) searchHead.findViewById(R.id.dyn_search_head_et);
		et_search.setListener(new DynProductGalleryText5013KeyListener(this));
		// Added before the gallery header so the search box sits on top; the false argument makes
		// the header row not selectable.
		addHeaderView(searchHead, null, false);
		galleryHead = LayoutInflater.from(context).inflate(R.layout.dyn_gallery_head, null);
		gallery = (Gallery) galleryHead.findViewById(R.id.dyn_gallery_head_gallery);
		titleText = (TextView) galleryHead.findViewById(R.id.dyn_gallery_head_title);
		typeIcon = (ImageView) galleryHead.findViewById(R.id.dyn_gallery_head_icon);
		// Stays hidden until cal_page receives at least one slideshow item.
		galleryHead.setVisibility(View.GONE);
		addHeaderView(galleryHead, null, false);
		this.setonFootRefreshListener(new DynProductGalleryText5013FootRefreshListener(this));
		setStyle(module, false);
	}

	public void cp(int page, int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", module.getInterfaces());
		paramsMap.put("keyword", keyword);
		paramsMap.put("currPage", page);
		// Every page asks for 20 items, and keyword is sent as stored, an empty string by default.
		paramsMap.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL_PRODUCT, "list");
		pool.doRequest(pool);
	}

	/**
	 * 用本次返回的轮播数据刷新轮播图，有数据时每4秒切换
	 */
	public void cal_page() {
		// A null vo becomes an empty list so the size check below covers both cases; otherwise
		// mList shares vo's reference rather than copying it.
		mList = vo == null ? new ArrayList<DynProductReturnVo>() : vo;
		// Each new set of slides restarts at the first one.
		cur = 0;
		if (mList.size() == 0) {
			slideshowStopped = true;
			galleryHead.setVisibility(View.GONE);
			gallery.setOnItemSelectedListener(null);// 轮播线程停下前还会切换一次，监听不再读已清空的列表
			return;
		}
		galleryHead.setVisibility(View.VISIBLE);
		// A new adapter is built over mList on each call, replacing the slides from the previous
		// reply.
		gallery.setAdapter(new DynProductGalleryText5013GalleryAdapter(this, mContext, mList));
		gallery.setOnItemSelectedListener(new DynProductGalleryText5013ItemSelectedListener(this));
		gallery.setOnItemClickListener(new DynProductGalleryText5013ItemClickListener(this));
		// Only one thread is started per stop. Example: if a refresh brings 5 slides while a
		// thread started for 3 is still running, the flag is false, so only the adapter and
		// listeners are replaced.
		if (slideshowStopped) {
			slideshowStopped = false;
			new Thread(new DynProductGalleryText5013SlideshowRunnable(this)).start();
		}
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public void deviceData() {
		cp++;
	}

	@Override
	public void onDestroy() {
		slideshowStopped = true;
	}

	@Override
	public void initData() {
		// Resets to page 1 so a reused view starts over instead of continuing from the last page.
		cp = 1;
		cp(cp, GET_WHAT);
	}

	@Override
	public void onRefresh() {
		cp = 1;
		cp(cp, REF_DATA);
	}

	public static void loadData(DynProductGalleryText5013 text, int page, int what) {
		text.cp(page, what);
	}

	public static int getCurrentPage(DynProductGalleryText5013 text) {
		return text.cp;
	}

	public static ArrayList<DynProductReturnVo> getGalleryList(DynProductGalleryText5013 text) {
		return text.mList;
	}

	public static ProductGalleryHandler getHandler(DynProductGalleryText5013 text) {
		return text.handler;
	}

	public static Dialog getLoadDialog(DynProductGalleryText5013 text) {
		return text.dialog;
	}

	public static EditText getSearchEdit(DynProductGalleryText5013 text) {
		return text.et_search;
	}

	public static boolean isSlideshowStopped(DynProductGalleryText5013 text) {
		return text.slideshowStopped;
	}

	public static void setClickedPosition(DynProductGalleryText5013 text, int position) {
		text.clickPosition = position;
	}

	public static void setSearchKeyword(DynProductGalleryText5013 text, String keyword) {
		text.keyword = keyword;
	}
}
