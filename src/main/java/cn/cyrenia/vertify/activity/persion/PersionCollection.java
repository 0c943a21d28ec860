/*
 * Collection screen with nine tabs, one per collection type 1 to 9, each backed by its own
 * pull-down list inside a ViewPager. Pager position p shows type p + 1. Per-type state lives in
 * parallel arrays indexed by type, with slot 0 unused: the item list, its adapter, the next page
 * number, the last long-clicked row and whether page one was requested. Selecting a tab fetches
 * page one once through loadCollection, and replies go to a PersionCollectionHandler built around
 * this activity. The many static accessors let outside code read and change each type's state.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.vo.tieba.TMyCollectionVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView4;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCollectionAdapter;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCollectionShopAdapter;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoListAdapter;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelFilterListAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceBaseAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceShopBaseAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CollectionFootRefreshListener;
import unnamed.CollectionItemClickListener;
import unnamed.CollectionItemLongClickListener;
import unnamed.CollectionPageChangeListener;
import unnamed.CollectionScrollToTopTask;
import unnamed.CollectionTitleAdapter;
import unnamed.PersionCollectionHandler;

/**
 * 我的收藏：9类收藏分页签显示，1资讯 2商品 3店铺 4帖子 5付费内容 6信息 7酒店 8服务 9商户，
 * 长按取消收藏，列表底部加载更多
 */
public class PersionCollection extends BaseAct {
	/**
	 * Index 0 is empty so that the name for type t is TAB_NAMES[t].
	 */
	private static final String[] TAB_NAMES = {"", "资讯", "商品", "店铺", "帖子", "付费内容", "信息", "酒店", "服务", "商户"};
	/**
	 * Items per request. onListLoaded takes a reply of at least this many items as a sign that
	 * more pages may exist.
	 */
	private static final int PAGE_SIZE = 10;
	//各类收藏，下标为收藏类型
	private final ArrayList[] lists = new ArrayList[10];
	/**
	 * Every per-type array has ten slots so that the type number 1 to 9 is the index directly.
	 * Slot 0 is never filled, so a type of 0 must not reach these arrays.
	 */
	private final BaseAdapter[] adapters = new BaseAdapter[10];
	private final PullDownListView4[] listViews = new PullDownListView4[10];
	/**
	 * Next page to fetch for each type. It starts at 1 and rises by one only when a load returns
	 * items.
	 */
	private final int[] pages = new int[10];
	/**
	 * Row chosen by the last long click for each type, written and read through the per-type
	 * setters and getters.
	 */
	private final int[] positions = new int[10];
	private final TextView[] tabs = new TextView[10];
	/**
	 * Set before a type's first-page request, so selecting the same tab again never asks for page
	 * one a second time.
	 */
	private final boolean[] requested = new boolean[10];//已请求第一页

	/**
	 * Zero-based pager position. The type it shows is currentIndex + 1.
	 */
	private int currentIndex;//当前页签，0起
	private ViewPager pager;
	private HorizontalScrollView tabScroll;
	private LoadDataProgress load;
	private PersionCollectionHandler handler;
	private Handler scrollHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.persion_collection);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.collection_rel_top));
		String title = getIntent().getStringExtra("titleName");
		((TextView) findViewById(R.id.collection_tv_title)).setText(title == null ? "我的收藏" : title);
		findViewById(R.id.collection_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tabScroll = (HorizontalScrollView) findViewById(R.id.collection_tab_scroll);
		load = (LoadDataProgress) findViewById(R.id.collection_load);
		pager = (ViewPager) findViewById(R.id.collection_pager);
		handler = new PersionCollectionHandler(this, null);
		scrollHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The message contents are not read. Any message posts CollectionScrollToTopTask,
				// but only while one of the last four tabs (index 5 to 8) is current.
				if (currentIndex >= 5)
					post(new CollectionScrollToTopTask(PersionCollection.this));
			}
		};

		LinearLayout tabBar = (LinearLayout) findViewById(R.id.collection_tabs);
		// For each type this builds an empty list, page 1, a clickable tab label and a list view
		// whose foot-refresh, click and long-click listeners are each told their type.
		for (int type = 1; type <= 9; type++) {
			// A separate final index is captured because the click listener runs later, after the
			// loop variable has moved on.
			final int index = type - 1;
			lists[type] = new ArrayList();
			pages[type] = 1;
			tabs[type] = new TextView(this);
			tabs[type].setText(TAB_NAMES[type]);
			// 12dp converted to pixels and used on all four sides.
			int pad = PublicUtil.dip2px(12);
			tabs[type].setPadding(pad, pad, pad, pad);
			tabs[type].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index);
				}
			});
			tabBar.addView(tabs[type]);
			listViews[type] = new PullDownListView4(this);
			listViews[type].setonFootRefreshListener(new CollectionFootRefreshListener(this, type));
			listViews[type].setOnItemClickListener(new CollectionItemClickListener(this, type));
			listViews[type].setOnItemLongClickListener(new CollectionItemLongClickListener(this, type));
		}
		// The pager owns no views of its own. It adds and removes the prebuilt list views, so each
		// list keeps its data and adapter while off screen.
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 9;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pager position p maps to listViews[p + 1].
				container.addView(listViews[position + 1]);
				return listViews[position + 1];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removing only detaches the view; the object stays in listViews and is added
				// again when the page returns.
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new CollectionPageChangeListener(this));

		int type = 1;
		// A missing extra passes null to parseInt, and a non-number fails to parse. Both throw and
		// leave type at 1.
		try {
			type = Integer.parseInt(getIntent().getStringExtra("collectionType"));
		} catch (Exception e) {
			//没有指定类型时显示第一个页签
		}
		// Example: collectionType "7" gives index 6, so pager item 6 is shown and selectTab
		// requests type 7 under code LOAD_WHAT[7] = 13. A value of "12" or "0" falls back to index
		// 0.
		currentIndex = type >= 1 && type <= 9 ? type - 1 : 0;
		pager.setCurrentItem(currentIndex);
		// Called directly because setting the item the pager already shows may not report a page
		// change, and the first tab would then never load.
		selectTab(this, currentIndex);
	}

	/**
	 * 请求一页收藏，回复为消息 what
	 */
	private void loadCollection(int type, int page, int what) {
		// Only the first page shows the loading indicator; later pages are asked for through the
		// list's foot refresh.
		if (page == 1)
			load.show(R.string.loaddata, true, true, "255");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		// The member id comes from the inherited getInfo(). The type is sent as a string, while
		// page and page size go as ints.
		map.put("memberId", getInfo().getUserId());
		map.put("collectionType", type + "");
		map.put("currPage", page);
		map.put("pageSize", PAGE_SIZE);
		// The what argument is the message code the handler receives with the reply, so replies
		// for different types arrive under different codes.
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.BUY_SUBURL_MEMBER, "getCollectionList");
		pool.doRequest(pool);
	}

	/**
	 * 取消收藏，回复为消息 what
	 */
	private void cancelCollection(int type, int what, String id) {
		// Same request shape as loadCollection, but it names one item by id, calls
		// cancelCollection and shows no loading indicator.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("memberId", getInfo().getUserId());
		map.put("collectionType", type + "");
		map.put("id", id);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.BUY_SUBURL_MEMBER, "cancelCollection");
		pool.doRequest(pool);
	}

	/**
	 * 显示一页收藏：第一页替换，之后追加
	 */
	private void showData(int type, ArrayList data) {
		// pages[type] is still 1 only until some page has returned items, so an early reply
		// replaces old content and later replies append.
		if (pages[type] == 1)
			lists[type].clear();
		// An empty or null reply leaves the counter unchanged, so the next load asks for the same
		// page again. Example: page 1 returns 10 items, the list holds 10 and pages becomes 2. If
		// page 2 returns none, pages stays 2.
		if (data != null && !data.isEmpty()) {
			lists[type].addAll(data);
			pages[type]++;
		}
		// The adapter is made on the first reply and bound once. After that only a change notice
		// is sent, since the adapter was given this same list object.
		if (adapters[type] == null) {
			adapters[type] = createAdapter(type);
			listViews[type].setAdapter(adapters[type]);
		} else {
			adapters[type].notifyDataSetChanged();
		}
	}

	private BaseAdapter createAdapter(int type) {
		// Types 1, 4 and 5 share CollectionTitleAdapter and differ only in how a title is read.
		// Each of those lists must therefore hold the matching value type, or the cast throws
		// ClassCastException.
		switch (type) {
		case 1:
			return new CollectionTitleAdapter(this, lists[1]) {
				@Override
				protected String title(Object item) {
					return ((DynMsgListReturnVo) item).getTitle();
				}
			};
		case 2:
			return new BuyCollectionAdapter(this, lists[2]);
		case 3:
			return new BuyCollectionShopAdapter(this, lists[3]);
		case 4:
			return new CollectionTitleAdapter(this, lists[4]) {
				@Override
				protected String title(Object item) {
					return ((TMyCollectionVo) item).getTitle();
				}
			};
		case 5:
			return new CollectionTitleAdapter(this, lists[5]) {
				@Override
				protected String title(Object item) {
					return ((SortListItemVo) item).getName();
				}
			};
		case 6:
			return new InfoListAdapter(this, lists[6]);
		case 7:
			return new HotelFilterListAdapter(lists[7], this);
		case 8:
			return new LiveServiceBaseAdapter(this, lists[8], false, "0");
		// The default branch serves type 9 and any other value passed in.
		default:
			return new LiveServiceShopBaseAdapter(this, lists[9], false, "0");
		}
	}

	/**
	 * Identity search over the list views. It returns 0 for a view that is not one of this
	 * activity's lists.
	 */
	private static int typeOf(PersionCollection act, PullDownListView4 listView) {
		for (int type = 1; type <= 9; type++)
			if (act.listViews[type] == listView)
				return type;
		return 0;
	}

	/**
	 * 一页加载完：不足一页时不再显示加载更多
	 */
	public static void onListLoaded(PersionCollection act, PullDownListView4 listView, ArrayList data) {
		// Precondition: listView must be one of this activity's lists, since type 0 has no list
		// and would throw a NullPointerException here.
		int loaded = act.lists[typeOf(act, listView)].size();
		// Example: 20 items held after a reply of 10 gives onFootNodata(21, 20), while 14 held
		// after a reply of 4 gives (14, 14). The two numbers differ only when a full page came
		// back.
		boolean more = data != null && data.size() >= PAGE_SIZE;
		listView.onFootNodata(more ? loaded + 1 : loaded, loaded);
	}

	public static void selectTab(PersionCollection act, int index) {
		for (int type = 1; type <= 9; type++) {
			// The selected tab takes the top-bar color, and every other tab turns dark gray.
			act.tabs[type].setTextColor(type == index + 1 ? FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR) : Color.DKGRAY);
		}
		int type = index + 1;
		// Only the first visit to a tab fetches page one; later pages come through foot refresh.
		if (!act.requested[type]) {
			act.requested[type] = true;
			act.loadCollection(type, 1, LOAD_WHAT[type]);
		}
	}

	/**
	 * Message code for each type's first-page request, indexed by type. For example, type 4 uses 1
	 * and type 6 uses 11.
	 */
	private static final int[] LOAD_WHAT = {0, 2, 3, 4, 1, 5, 11, 13, 15, 16};

	/**
	 * Lets outside code keep currentIndex in step with the pager, since scrollHandler decides by
	 * it.
	 */
	public static void setCurrentIndex(PersionCollection act, int index) {
		act.currentIndex = index;
	}

	public static int getCurrentIndex(PersionCollection act) {
		return act.currentIndex;
	}

	public static Handler getScrollHandler(PersionCollection act) {
		return act.scrollHandler;
	}

	public static HorizontalScrollView getTabScrollView(PersionCollection act) {
		return act.tabScroll;
	}

	public static LoadDataProgress getLoadProgress(PersionCollection act) {
		return act.load;
	}

	/**
	 * All five context getters return the same inherited mContext.
	 */
	public static Context getCollectionContext(PersionCollection act) {
		return act.mContext;
	}

	public static Context getInfoReleaseContext(PersionCollection act) {
		return act.mContext;
	}

	public static Context getHotelContext(PersionCollection act) {
		return act.mContext;
	}

	public static Context getLiveServiceContext(PersionCollection act) {
		return act.mContext;
	}

	public static Context getLiveShopContext(PersionCollection act) {
		return act.mContext;
	}

	/**
	 * A kind of 1 loads type 8, and any other kind loads type 9.
	 */
	public static void loadLiveServiceCollection(PersionCollection act, int page, int what, int kind) {
		act.loadCollection(kind == 1 ? 8 : 9, page, what);
	}

	/**
	 * Sends topicId as the item id under type 4.
	 */
	public static void cancelTopicCollection(PersionCollection act, int what, String topicId, String tiebaId) {
		act.cancelCollection(4, what, topicId);
	}

	/**
	 * Sends readId as the item id under type 5.
	 */
	public static void cancelSourceCollection(PersionCollection act, int what, String readId, String collectionType) {
		act.cancelCollection(5, what, readId);
	}

	public static ArrayList getDynList(PersionCollection act) {
		return act.lists[1];
	}

	/**
	 * Like every adapter getter here, this returns null until the first reply for its type has
	 * been shown.
	 */
	public static BaseAdapter getDynAdapter(PersionCollection act) {
		return act.adapters[1];
	}

	public static PullDownListView4 getDynListView(PersionCollection act) {
		return act.listViews[1];
	}

	public static void showDynData(PersionCollection act, ArrayList data) {
		act.showData(1, data);
	}

	/**
	 * The value is the next page to ask for, not the number of pages loaded.
	 */
	public static int getDynPage(PersionCollection act) {
		return act.pages[1];
	}

	/**
	 * Long-click positions are kept per type. getDynLongClickPosition and getDynPosition read the
	 * same slot.
	 */
	public static void setDynLongClickPosition(PersionCollection act, int position) {
		act.positions[1] = position;
	}

	public static int getDynLongClickPosition(PersionCollection act) {
		return act.positions[1];
	}

	public static int getDynPosition(PersionCollection act) {
		return act.positions[1];
	}

	public static void loadDynCollection(PersionCollection act, int page, int what) {
		act.loadCollection(1, page, what);
	}

	public static void cancelDynCollection(PersionCollection act, int what, String id) {
		act.cancelCollection(1, what, id);
	}

	/**
	 * The Product and FirstBuy accessors are two names for type 2 and reach the same list,
	 * adapter, view and position.
	 */
	public static ArrayList getProductList(PersionCollection act) {
		return act.lists[2];
	}

	public static BaseAdapter getProductAdapter(PersionCollection act) {
		return act.adapters[2];
	}

	public static PullDownListView4 getProductListView(PersionCollection act) {
		return act.listViews[2];
	}

	public static void showProductData(PersionCollection act, ArrayList data) {
		act.showData(2, data);
	}

	public static ArrayList getFirstBuyList(PersionCollection act) {
		return act.lists[2];
	}

	public static BaseAdapter getFirstBuyAdapter(PersionCollection act) {
		return act.adapters[2];
	}

	public static PullDownListView4 getFirstBuyListView(PersionCollection act) {
		return act.listViews[2];
	}

	public static void showFirstBuyData(PersionCollection act, ArrayList data) {
		act.showData(2, data);
	}

	public static int getProductPage(PersionCollection act) {
		return act.pages[2];
	}

	public static void setProductLongClickPosition(PersionCollection act, int position) {
		act.positions[2] = position;
	}

	public static int getProductLongClickPosition(PersionCollection act) {
		return act.positions[2];
	}

	public static int getFirstBuyPosition(PersionCollection act) {
		return act.positions[2];
	}

	public static void loadProductCollection(PersionCollection act, int page, int what) {
		act.loadCollection(2, page, what);
	}

	public static void cancelProductCollection(PersionCollection act, int what, String id) {
		act.cancelCollection(2, what, id);
	}

	/**
	 * The Shop and SecondBuy accessors both address type 3.
	 */
	public static ArrayList getShopList(PersionCollection act) {
		return act.lists[3];
	}

	public static BaseAdapter getShopAdapter(PersionCollection act) {
		return act.adapters[3];
	}

	public static PullDownListView4 getShopListView(PersionCollection act) {
		return act.listViews[3];
	}

	public static void showShopData(PersionCollection act, ArrayList data) {
		act.showData(3, data);
	}

	public static ArrayList getSecondBuyList(PersionCollection act) {
		return act.lists[3];
	}

	public static BaseAdapter getSecondBuyAdapter(PersionCollection act) {
		return act.adapters[3];
	}

	public static PullDownListView4 getSecondBuyListView(PersionCollection act) {
		return act.listViews[3];
	}

	public static void showSecondBuyData(PersionCollection act, ArrayList data) {
		act.showData(3, data);
	}

	public static int getShopPage(PersionCollection act) {
		return act.pages[3];
	}

	public static void setShopLongClickPosition(PersionCollection act, int position) {
		act.positions[3] = position;
	}

	public static int getShopLongClickPosition(PersionCollection act) {
		return act.positions[3];
	}

	public static int getSecondBuyPosition(PersionCollection act) {
		return act.positions[3];
	}

	public static void loadShopCollection(PersionCollection act, int page, int what) {
		act.loadCollection(3, page, what);
	}

	public static void cancelShopCollection(PersionCollection act, int what, String id) {
		act.cancelCollection(3, what, id);
	}

	/**
	 * The Topic and Tieba accessors both address type 4, and both show methods write into one
	 * list.
	 */
	public static ArrayList getTopicList(PersionCollection act) {
		return act.lists[4];
	}

	public static BaseAdapter getTopicAdapter(PersionCollection act) {
		return act.adapters[4];
	}

	public static PullDownListView4 getTopicListView(PersionCollection act) {
		return act.listViews[4];
	}

	public static void showTopicData(PersionCollection act, ArrayList data) {
		act.showData(4, data);
	}

	public static ArrayList getTiebaList(PersionCollection act) {
		return act.lists[4];
	}

	public static BaseAdapter getTiebaAdapter(PersionCollection act) {
		return act.adapters[4];
	}

	public static PullDownListView4 getTiebaListView(PersionCollection act) {
		return act.listViews[4];
	}

	public static void showTiebaData(PersionCollection act, ArrayList data) {
		act.showData(4, data);
	}

	public static int getTopicPage(PersionCollection act) {
		return act.pages[4];
	}

	public static void setTopicLongClickPosition(PersionCollection act, int position) {
		act.positions[4] = position;
	}

	public static int getTopicLongClickPosition(PersionCollection act) {
		return act.positions[4];
	}

	public static int getTiebaPosition(PersionCollection act) {
		return act.positions[4];
	}

	public static void loadTopicCollection(PersionCollection act, int page, int what) {
		act.loadCollection(4, page, what);
	}

	/**
	 * The Source and Item accessors both address type 5.
	 */
	public static ArrayList getSourceList(PersionCollection act) {
		return act.lists[5];
	}

	public static BaseAdapter getSourceAdapter(PersionCollection act) {
		return act.adapters[5];
	}

	public static PullDownListView4 getSourceListView(PersionCollection act) {
		return act.listViews[5];
	}

	public static void showSourceData(PersionCollection act, ArrayList data) {
		act.showData(5, data);
	}

	public static ArrayList getItemList(PersionCollection act) {
		return act.lists[5];
	}

	public static BaseAdapter getItemAdapter(PersionCollection act) {
		return act.adapters[5];
	}

	public static PullDownListView4 getItemListView(PersionCollection act) {
		return act.listViews[5];
	}

	public static void showItemData(PersionCollection act, ArrayList data) {
		act.showData(5, data);
	}

	public static int getSourcePage(PersionCollection act) {
		return act.pages[5];
	}

	public static void setSourceLongClickPosition(PersionCollection act, int position) {
		act.positions[5] = position;
	}

	public static int getSourceLongClickPosition(PersionCollection act) {
		return act.positions[5];
	}

	public static int getItemPosition(PersionCollection act) {
		return act.positions[5];
	}

	public static void loadSourceCollection(PersionCollection act, int page, int what) {
		act.loadCollection(5, page, what);
	}

	/**
	 * The InfoRelease and Info accessors both address type 6.
	 */
	public static ArrayList getInfoReleaseList(PersionCollection act) {
		return act.lists[6];
	}

	public static BaseAdapter getInfoReleaseAdapter(PersionCollection act) {
		return act.adapters[6];
	}

	public static PullDownListView4 getInfoReleaseListView(PersionCollection act) {
		return act.listViews[6];
	}

	public static void showInfoReleaseData(PersionCollection act, ArrayList data) {
		act.showData(6, data);
	}

	public static ArrayList getInfoList(PersionCollection act) {
		return act.lists[6];
	}

	public static BaseAdapter getInfoAdapter(PersionCollection act) {
		return act.adapters[6];
	}

	public static PullDownListView4 getInfoListView(PersionCollection act) {
		return act.listViews[6];
	}

	public static void showInfoData(PersionCollection act, ArrayList data) {
		act.showData(6, data);
	}

	public static int getInfoReleasePage(PersionCollection act) {
		return act.pages[6];
	}

	public static void setInfoReleaseLongClickPosition(PersionCollection act, int position) {
		act.positions[6] = position;
	}

	public static int getInfoReleaseLongClickPosition(PersionCollection act) {
		return act.positions[6];
	}

	public static int getInfoPosition(PersionCollection act) {
		return act.positions[6];
	}

	public static void loadInfoReleaseCollection(PersionCollection act, int page, int what) {
		act.loadCollection(6, page, what);
	}

	public static void cancelInfoReleaseCollection(PersionCollection act, int what, String id) {
		act.cancelCollection(6, what, id);
	}

	/**
	 * The Hotel accessors address type 7 only.
	 */
	public static ArrayList getHotelList(PersionCollection act) {
		return act.lists[7];
	}

	public static BaseAdapter getHotelAdapter(PersionCollection act) {
		return act.adapters[7];
	}

	public static PullDownListView4 getHotelListView(PersionCollection act) {
		return act.listViews[7];
	}

	public static void showHotelData(PersionCollection act, ArrayList data) {
		act.showData(7, data);
	}

	public static int getHotelPage(PersionCollection act) {
		return act.pages[7];
	}

	public static void setHotelLongClickPosition(PersionCollection act, int position) {
		act.positions[7] = position;
	}

	public static int getHotelLongClickPosition(PersionCollection act) {
		return act.positions[7];
	}

	public static int getHotelPosition(PersionCollection act) {
		return act.positions[7];
	}

	public static void loadHotelCollection(PersionCollection act, int page, int what) {
		act.loadCollection(7, page, what);
	}

	public static void cancelHotelCollection(PersionCollection act, int what, String id) {
		act.cancelCollection(7, what, id);
	}

	/**
	 * The live service accessors address type 8. Its loads go through loadLiveServiceCollection
	 * with kind 1.
	 */
	public static ArrayList getLiveServiceList(PersionCollection act) {
		return act.lists[8];
	}

	public static BaseAdapter getLiveServiceAdapter(PersionCollection act) {
		return act.adapters[8];
	}

	public static PullDownListView4 getLiveServiceListView(PersionCollection act) {
		return act.listViews[8];
	}

	public static void showLiveServiceData(PersionCollection act, ArrayList data) {
		act.showData(8, data);
	}

	public static int getLiveServicePage(PersionCollection act) {
		return act.pages[8];
	}

	public static void setLiveServiceLongClickPosition(PersionCollection act, int position) {
		act.positions[8] = position;
	}

	public static int getLiveServiceLongClickPosition(PersionCollection act) {
		return act.positions[8];
	}

	public static int getLiveServicePosition(PersionCollection act) {
		return act.positions[8];
	}

	public static void cancelLiveServiceCollection(PersionCollection act, int what, String id) {
		act.cancelCollection(8, what, id);
	}

	/**
	 * The live shop accessors address type 9. Its loads use loadLiveServiceCollection with any
	 * kind other than 1.
	 */
	public static ArrayList getLiveShopList(PersionCollection act) {
		return act.lists[9];
	}

	public static BaseAdapter getLiveShopAdapter(PersionCollection act) {
		return act.adapters[9];
	}

	public static PullDownListView4 getLiveShopListView(PersionCollection act) {
		return act.listViews[9];
	}

	public static void showLiveShopData(PersionCollection act, ArrayList data) {
		act.showData(9, data);
	}

	/**
	 * Starts at 1 and counts only pages that returned items.
	 */
	public static int getLiveShopPage(PersionCollection act) {
		return act.pages[9];
	}

	public static void setLiveShopLongClickPosition(PersionCollection act, int position) {
		act.positions[9] = position;
	}

	public static int getLiveShopLongClickPosition(PersionCollection act) {
		return act.positions[9];
	}

	public static int getLiveShopPosition(PersionCollection act) {
		return act.positions[9];
	}

	/**
	 * Asks the server to remove one type 9 item by id; the local list is not changed here.
	 */
	public static void cancelLiveShopCollection(PersionCollection act, int what, String id) {
		act.cancelCollection(9, what, id);
	}
}
