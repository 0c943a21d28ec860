/*
 * Runs a keyword search screen with two modes. The hot-keyword mode shows a keyword list set
 * through setHotKeyList and a search history kept in a local file. The result mode shows one paged
 * list per configured tab: news, products, shops, forum posts, paid reading, info releases,
 * services and service shops. onCreate parses the page configuration from the "json" intent extra,
 * picks the data source id, builds the widgets and sends the hot-keyword request. Every request
 * goes through WebServicePool with a WHAT_* code and the shared handler. The listener, watcher and
 * handler objects are built with this activity, and the static methods at the end give code
 * holding an instance access to its private lists, adapters, page counters and views. A search
 * needs tabList to be set first, because only then is a tab opened, and each tab fetches its first
 * page when it is shown.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.AdvanceSearchHistory2File;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.BaseReturnVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012HotKeyVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnNewsVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnProductVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnShopVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnTiebaVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012SearchHistoryVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012TabVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3012Vo;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.widget.LoadDataListView;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoListAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceBaseAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceShopBaseAdapter;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;
import cn.cyrenia.vertify.activity.tieba.TCommentList;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;
import cn.cyrenia.vertify.adapter.DynPayReadBuylistAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012NewsAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012ProductAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012ShopAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012TiebaAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.FootRefreshListener4;
import unnamed.HeadRefreshListener;
import unnamed.ReloadClickListener;
import unnamed.ResultItemClickListener;
import unnamed.SearchResultHandler;
import unnamed.SearchTextWatcher;
import unnamed.ShowKeyboardTask2;

/**
 * Registered in initWidget as the click listener of its three buttons and as the key listener of
 * the keyword field.
 */
public class DynAdvanceSearch3012Act extends BaseAct implements OnClickListener, OnKeyListener {

    /**
     * Request codes given to WebServicePool together with the handler. They are numbered apart
     * from the TABTYPE_* codes below: the news tab is type 1 but requests with code 2, and the
     * service-shop tab is type 7 but requests with code 9. refData and getData map one to the
     * other.
     */
    private static final int WHAT_GETHOTKEY = 1;
    private static final int WHAT_SEARCH_NEWS = 2;
    private static final int WHAT_SEARCH_PRODUCT = 3;
    private static final int WHAT_SEARCH_SHOP = 4;
    private static final int WHAT_SEARCH_TIEBA = 5;
    private static final int WHAT_SEARCH_PAYREAD = 6;
    private static final int WHAT_SEARCH_INFO = 7;
    private static final int WHAT_SEARCH_SERVICE = 8;
    private static final int WHAT_SEARCH_SERVICESHOP = 9;

    /**
     * Tab type codes compared against Dyn3012TabVo.getTabType(). Each switch in this class uses
     * them to pick the list view, result list, page counter, request and detail screen for a tab.
     */
    private static final int TABTYPE_NEWS = 1;
    private static final int TABTYPE_PRODUCT = 2;
    private static final int TABTYPE_SHOP = 3;
    private static final int TABTYPE_TIEBA = 4;
    private static final int TABTYPE_PAYREAD = 5;
    private static final int TABTYPE_INFO = 6;
    private static final int TABTYPE_SERVICESHOP = 7;
    private static final int TABTYPE_SERVICE = 8;
    /**
     * Created first in initWidget, because every WebServicePool, starting with the hot-keyword
     * request at the end of initWidget, is given this handler.
     */
    private SearchResultHandler handler;
    private EditText et_keyword;
    private Button btn_cancel, btn_clear, btn_clearHistory;

    /**
     * Built with this activity and attached to et_keyword in initWidget.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    private TextView tv_title_hotkey, tv_line_hotkey, tv_line2_hotkey, tv_line_searchhistory;

    /**
     * Bound to R.id.load_loadp in initWidget and handed out only through getLoadProgress.
     */
    private LoadDataProgress load;
    private ArrayList<Dyn3012HotKeyVo> hotKeyList;// 热点关键词
    private ArrayList<Dyn3012SearchHistoryVo> historyList;// 搜索历史记录

    private LoadDataListView list_news;
    private DynSearch3012NewsAdapter newsAdapter;
    /**
     * Each tab has a page counter that starts at 1. startSearch and refData reset it to 1, and
     * only the matching nextXxxPage accessor advances it. changeTabStyle fetches a tab's data only
     * while its counter is still 1.
     */
    private int currentPage_news = 1;
    /**
     * Result lists are created once and only ever cleared in place, so the object returned by a
     * getXxxList accessor stays the same for the life of the activity. itemClick reads them with
     * the list position minus one.
     */
    private ArrayList<Dyn3012ReturnNewsVo> newsList = new ArrayList<Dyn3012ReturnNewsVo>();

    private LoadDataListView list_product;
    private DynSearch3012ProductAdapter productAdapter;
    private int currentPage_product = 1;
    private ArrayList<Dyn3012ReturnProductVo> productList = new ArrayList<Dyn3012ReturnProductVo>();

    private LoadDataListView list_shop;
    private DynSearch3012ShopAdapter shopAdapter;
    private int currentPage_shop = 1;
    private ArrayList<Dyn3012ReturnShopVo> shopList = new ArrayList<Dyn3012ReturnShopVo>();

    private LoadDataListView list_tieba;
    private DynSearch3012TiebaAdapter tiebaAdapter;
    private int currentPage_tieba = 1;
    private ArrayList<Dyn3012ReturnTiebaVo> tiebaList = new ArrayList<Dyn3012ReturnTiebaVo>();

    private int currentPage_payread = 1;
    private LoadDataListView list_pay;
    private DynPayReadBuylistAdapter payAdapter;
    private ArrayList<SortListItemVo> payList = new ArrayList<SortListItemVo>();

    private LoadDataListView list_info;
    private InfoListAdapter infoAdapter;
    private int currentPage_info = 1;
    private ArrayList<InfoListBaseVo> infoList = new ArrayList<InfoListBaseVo>();

    private LoadDataListView list_service;
    private LiveServiceBaseAdapter serviceAdapter;
    private int currentPage_service = 1;
    private ArrayList<LiveServiceInfoVo> serviceList = new ArrayList<LiveServiceInfoVo>();

    private LoadDataListView list_serviceShop;
    private LiveServiceShopBaseAdapter serviceShopAdapter;
    private int currentPage_serviceShop = 1;
    private ArrayList<LiveServiceShopInfoVo> serviceShopList = new ArrayList<LiveServiceShopInfoVo>();

    /**
     * Parsed from the "json" extra in onCreate. Its source id goes into the hot-keyword request
     * and into every search request.
     */
    private Dyn3012Vo pageItemVo;// 配置信息
    /**
     * MD5 of the "functionJson" extra. It is passed as the key to every history read, save and
     * clear, so each distinct functionJson value keeps its own search history.
     */
    private String mfunctionJsonMD5;

    private RelativeLayout rel_search;
    private LinearLayout ll_hotkey, ll_searchhistory, ll_tab, ll_title_searchhistory;
    private HorizontalScrollView horizenSv_tab;
    private FrameLayout fra_list;
    private ScrollView scroll_hotkey;

    /**
     * Pixel sizes converted once from dp. They are used for paddings, margins and the hot-keyword
     * line-wrap arithmetic in initHotKeyCell.
     */
    private int margin_1 = PublicUtil.dip2px(1);
    private int margin_10 = PublicUtil.dip2px(10);
    private int margin_30 = PublicUtil.dip2px(30);
    private int margin_20 = PublicUtil.dip2px(20);

    /**
     * Stays null until setTabList is called. startSearch, changeHotKeyAndResult and initTab all
     * check for null before using it.
     */
    private ArrayList<Dyn3012TabVo> tabList;
    /**
     * arr_tabNames and arr_bottomLines run in parallel, with one entry per tab in tabList order,
     * so a tab position indexes both. arr_list only receives a list for a recognized tab type, so
     * its indexes can differ from tab positions.
     */
    private ArrayList<TextView> arr_tabNames = new ArrayList<TextView>(); // 显示标签名数组
    private ArrayList<TextView> arr_bottomLines = new ArrayList<TextView>(); // 底部线数据
    private ArrayList<LoadDataListView> arr_list = new ArrayList<LoadDataListView>();// 数据列表显示区域

    /**
     * -1 means no tab is selected. startSearch resets it to -1 so that the following
     * changeTabStyle(0) always counts as a change and loads the first tab.
     */
    private int currentTabIndex = -1;// 当前选中的tabItem

    /**
     * Keyword sent by every search request. startSearch and onKey set it; the text-clear button
     * and the cancel button in result mode set it back to null.
     */
    String currentSearchKey = null;// 当前搜索的关键字

    // 回车键按下和抬起各触发一次，计数到2才执行搜索
    private int keyLisTag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyn5012_search_main);

        // Without the "json" extra there is no configuration, so the activity finishes before any
        // widget or request is set up.
        String json = getIntent().getStringExtra("json");

        if (json != null) {
            pageItemVo = JsonParserUtil.parseJson2Vo(json, Dyn3012Vo.class);
            // When several sources are configured, the entry whose id equals the user's selected
            // data id supplies the source id. For example, with entries "a" and "b" and a
            // selection of "b", b's source id is used. With no match or no selection, the source
            // id parsed from the JSON stays.
            if ("1".equals(pageItemVo.getIsMultiSource()) && pageItemVo.getMultiSource() != null) {// 多数据源
                ClientInitInfoHelpler ciHelpler = new ClientInitInfoHelpler(mContext, "YOUR_APP_ID");
                String sourceid = ciHelpler.getUserSelectDataId();
                for (int i = 0; i < pageItemVo.getMultiSource().size(); i++) {
                    if (sourceid != null && sourceid.equals(pageItemVo.getMultiSource().get(i).getId())) {
                        pageItemVo.setSourceId(pageItemVo.getMultiSource().get(i).getSourceId());
                        break;
                    }
                }
            }
            // Hash used as the history key. It is computed before initWidget, because the history
            // file is read with it once the search runs.
            mfunctionJsonMD5 = PublicUtil.getMD5Str(getIntent().getStringExtra("functionJson"));

            // Runs only after pageItemVo is set, because the getHotKey call at the end of
            // initWidget reads its source id.
            this.initWidget();
        } else {
            finish();
        }

    }

    private void initWidget() {
        // The handler must exist before getHotKey at the bottom of this method, which passes it to
        // WebServicePool.
        handler = new SearchResultHandler(this, null);
        load = (LoadDataProgress) findViewById(R.id.load_loadp);
        et_keyword = (EditText) findViewById(R.id.keyword_keywordet);
        btn_cancel = (Button) findViewById(R.id.cancel_cancelbtn);
        btn_clear = (Button) findViewById(R.id.clear_clearbtn);
        // The text-clear button starts hidden. Other code can reach it through getClearButton.
        btn_clear.setVisibility(View.GONE);
        // The ids are easy to mix up: R.id.btn_clear is the history-clear button, while the
        // text-clear field btn_clear uses R.id.clear_clearbtn. onClick switches on these ids.
        btn_clearHistory = (Button) findViewById(R.id.btn_clear);

        rel_search = (RelativeLayout) findViewById(R.id.rel_search);
        // The search bar is tinted with the same app color that changeTabStyle uses for the
        // selected tab.
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_search);

        tv_title_hotkey = (TextView) findViewById(R.id.tv_title_hotkey);
        tv_line_hotkey = (TextView) findViewById(R.id.tv_line_hotkey);
        tv_line2_hotkey = (TextView) findViewById(R.id.tv_line2_hotkey);
        ll_hotkey = (LinearLayout) findViewById(R.id.ll_hotkey);
        ll_title_searchhistory = (LinearLayout) findViewById(R.id.ll_title_searchhistory);
        tv_line_searchhistory = (TextView) findViewById(R.id.tv_line_searchhistory);
        ll_searchhistory = (LinearLayout) findViewById(R.id.ll_searchhistory);
        fra_list = (FrameLayout) findViewById(R.id.fra_list);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);
        horizenSv_tab = (HorizontalScrollView) findViewById(R.id.horizenSv_tab);
        scroll_hotkey = (ScrollView) findViewById(R.id.scroll_hotkey);

        et_keyword.setOnKeyListener(this);
        btn_cancel.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_clearHistory.setOnClickListener(this);

        et_keyword.addTextChangedListener(textWatcher);

        // First network request of the screen. Its response comes back to the handler under
        // WHAT_GETHOTKEY.
        getHotKey();// 获取推荐关键字
    }

    /**
     * Focus is taken at once, and the keyboard is shown 500 ms later by ShowKeyboardTask2 on a
     * Timer thread. focusSearchInput calls this.
     */
    private void openKeyBoard() {
        et_keyword.requestFocus();
        new Timer().schedule(new ShowKeyboardTask2(this), 500L);
    }

    final void startSearch(String key) {
        // Hot keywords are hidden first. The tab strip only appears here when tabList holds more
        // than one tab.
        changeHotKeyAndResult(false);// 不在显示热点关键字
        // The key is written back into the field, so a click on a hot keyword or a history entry
        // also shows that word in the search box.
        et_keyword.setText(key);
        currentSearchKey = key;
        // Every tab starts again from page 1. A tab's counter must be 1 for changeTabStyle to
        // fetch it.
        currentPage_news = 1;
        currentPage_product = 1;
        currentPage_shop = 1;
        currentPage_tieba = 1;
        currentPage_payread = 1;
        currentPage_info = 1;
        currentPage_service = 1;
        currentPage_serviceShop = 1;
        // With the index at -1, changeTabStyle(0) below always counts as a new selection, hides
        // the other lists and fetches the first tab.
        currentTabIndex = -1;

        // Lists are cleared in place, and only the adapters already set through the setXxxAdapter
        // accessors are notified; those still null are skipped.
        newsList.clear();
        productList.clear();
        shopList.clear();
        tiebaList.clear();
        payList.clear();
        infoList.clear();
        serviceList.clear();
        serviceShopList.clear();

        if (newsAdapter != null)
            newsAdapter.notifyDataSetChanged();
        if (productAdapter != null)
            productAdapter.notifyDataSetChanged();
        if (shopAdapter != null)
            shopAdapter.notifyDataSetChanged();
        if (tiebaAdapter != null)
            tiebaAdapter.notifyDataSetChanged();
        if (payAdapter != null)
            payAdapter.notifyDataSetChanged();
        if (infoAdapter != null)
            infoAdapter.notifyDataSetChanged();
        if (serviceShopAdapter != null)
            serviceShopAdapter.notifyDataSetChanged();
        if (serviceAdapter != null)
            serviceAdapter.notifyDataSetChanged();
        // Only when tabs exist does the search go out. With tabList null or empty, this method
        // only switches the view and resets state.
        if (tabList != null && tabList.size() > 0) {
            PublicUtil.closeKeyBoard(DynAdvanceSearch3012Act.this);
            changeTabStyle(0);// 默认打开第一个选项
        }
    }

    @SuppressLint("HandlerLeak")
    private void getHotKey() {
        // Hot-keyword request: only the source id and app id are sent, with no keyword or paging.
        // reloadSearch also calls this.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("sourceId", pageItemVo.getSourceId());
        paramsMap.put("appId", "YOUR_APP_ID");
        WebServicePool wp = new WebServicePool(WHAT_GETHOTKEY, handler, "json", PublicUtil.map2Json(paramsMap),
                "http://ws.example", YYGYContants.UPDATA_BUSINESS, "advancedSearchHotKey");
        wp.doRequest(wp);
    }

    // 搜索产品
    private void searchProduct(int currentPage, int tag) {
        // Product search sends source, app id, page, 20 rows per page and the current key,
        // serialized by PublicUtil.map2Json. The request code is always WHAT_SEARCH_PRODUCT,
        // whatever tag is passed.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("sourceId", pageItemVo.getSourceId());
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("currPage", currentPage);
        paramsMap.put("pageSize", 20);
        paramsMap.put("keyword", currentSearchKey);
        WebServicePool wp = new WebServicePool(WHAT_SEARCH_PRODUCT, handler, "json", PublicUtil.map2Json(paramsMap),
                "http://ws.example", YYGYContants.UPDATA_BUSINESS, "advancedSearchProduct");
        wp.doRequest(wp);

    }

    // 搜索资讯
    private void searchNews(int currentPage, int tag) {
        // News search uses 10 rows per page and the fixed code WHAT_SEARCH_NEWS against the
        // UPDATA_BUSINESS service.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("currPage", currentPage);
        paramsMap.put("pageSize", 10);
        paramsMap.put("keyword", currentSearchKey);
        paramsMap.put("sourceId", pageItemVo.getSourceId());
        WebServicePool wp = new WebServicePool(WHAT_SEARCH_NEWS, handler, "json", PublicUtil.map2Json(paramsMap),
                "http://ws.example", YYGYContants.UPDATA_BUSINESS, "advancedSearchInfo");
        wp.doRequest(wp);

    }

    // 搜索帖子
    private void searchTieba(int currentPage, int tag) {
        // Forum post search uses 10 rows per page and the fixed code WHAT_SEARCH_TIEBA.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("currPage", currentPage);
        paramsMap.put("pageSize", 10);
        paramsMap.put("keyword", currentSearchKey);
        paramsMap.put("sourceId", pageItemVo.getSourceId());
        WebServicePool wp = new WebServicePool(WHAT_SEARCH_TIEBA, handler, "json", PublicUtil.map2Json(paramsMap),
                "http://ws.example", YYGYContants.UPDATA_BUSINESS, "advancedSearchTieba");
        wp.doRequest(wp);

    }

    //搜索付费阅读
    private void searchPay(int currPage, int tag) {
        // Paid-reading search goes to the PAY_READ_BASE service. Unlike the news, product, shop
        // and forum searches, it uses its tag argument as the request code, so callers pass
        // WHAT_SEARCH_PAYREAD, as refData and getData do.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("currPage", currPage);
        map.put("pageSize", 10);
        map.put("keyword", currentSearchKey);
        map.put("sourceId", pageItemVo.getSourceId());
        WebServicePool wb = new WebServicePool(tag, handler, "json",
                PublicUtil.map2Json(map), "http://ws.example", YYGYContants.PAY_READ_BASE,
                "advancedSearchPayRead");
        wb.doRequest(wb);
    }

    //搜索信息发布
    private void searchInfo(int currPage, int tag) {
        // Info-release search goes to INFO_RELEASE_BASE and, like searchPay, uses its tag argument
        // as the request code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("currPage", currPage);
        map.put("pageSize", 10);
        map.put("keyword", currentSearchKey);
        map.put("sourceId", pageItemVo.getSourceId());
        WebServicePool wb = new WebServicePool(tag, handler, "json",
                PublicUtil.map2Json(map), "http://ws.example", YYGYContants.INFO_RELEASE_BASE,
                "advancedSearchInfoRelease");
        wb.doRequest(wb);
    }

    //搜索服务
    private void searchService(int what, int currentPage) {
        // Service search takes its arguments in the order (request code, page), the reverse of the
        // searches above. It sends the key under "keyWord" with a capital W, and it serializes
        // with the unqualified map2Json rather than PublicUtil.map2Json.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("sourceId", pageItemVo.getSourceId());
        map.put("keyWord", currentSearchKey);
        map.put("currPage", currentPage);
        map.put("pageSize", 20);
        WebServicePool wb = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example",
                YYGYContants.LIVESERVICE_BASE, "getLiveServiceList");
        wb.doRequest(wb);
    }

    //搜索服务店
    private void searchServiceShop(int what, int currentPage) {
        // Service-shop search matches searchService in argument order, "keyWord" spelling and page
        // size 20. Only the service method name differs.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("sourceId", pageItemVo.getSourceId());
        map.put("keyWord", currentSearchKey);
        map.put("currPage", currentPage);
        map.put("pageSize", 20);
        WebServicePool wb = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example",
                YYGYContants.LIVESERVICE_BASE, "getLiveServiceShopList");
        wb.doRequest(wb);
    }

    // 搜索商铺
    private void searchShop(int currentPage, int tag) {
        // Shop search is the only request that also sends YYGYContants.LOCATION, alongside 10 rows
        // per page.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("currPage", currentPage);
        paramsMap.put("pageSize", 10);
        paramsMap.put("location", YYGYContants.LOCATION);
        paramsMap.put("keyword", currentSearchKey);
        paramsMap.put("sourceId", pageItemVo.getSourceId());
        WebServicePool wp = new WebServicePool(WHAT_SEARCH_SHOP, handler, "json", PublicUtil.map2Json(paramsMap),
                "http://ws.example", YYGYContants.UPDATA_BUSINESS, "advancedSearchShop");
        wp.doRequest(wp);

    }

    // 设置显示结果
    private void setListDataResult(ArrayList<? extends BaseReturnVo> dataList, LoadDataListView myList) {
        // An empty result shows a message that embeds the key. For example, key "tea" shows
        // 没有搜索到"tea"相关数据. Any rows switch the view back to the list.
        if (dataList.size() == 0) {
            myList.showNull("没有搜索到\"" + currentSearchKey + "\"相关数据");
        } else {
            myList.showList();
        }

        // The total count is read from the first element's getCount and passed with the number of
        // rows now held. For example, 20 rows loaded out of 35 gives onFootNodata(35, 20).
        if (dataList != null && dataList.size() > 0) {
            myList.getListView().onFootNodata(dataList.get(0).getCount(), dataList.size());
        } else {
            myList.getListView().onFootNodata(0, 0);//必须初始化
        }
    }

    // 显示热点关键字
    private void changeHotKeyAndResult(boolean isShow) {
        // Hot-keyword mode hides the tab strip, its scroll view and all result lists. cancel and
        // back later tell the modes apart by ll_tab's visibility.
        if (isShow) {// 显示热门关键字,隐藏搜索结果
            ll_tab.setVisibility(View.GONE);
            horizenSv_tab.setVisibility(View.GONE);
            fra_list.setVisibility(View.GONE);
            scroll_hotkey.setVisibility(View.VISIBLE);
        } else {
            // ll_tab becomes visible only with more than one tab, matching initTab, which hides
            // the strip for a single tab.
            if (tabList != null && tabList.size() > 1) {// 多个标签才显示
                ll_tab.setVisibility(View.VISIBLE);
                horizenSv_tab.setVisibility(View.VISIBLE);
            }
            fra_list.setVisibility(View.VISIBLE);
            scroll_hotkey.setVisibility(View.GONE);
        }
    }

    // 得到实例化的list
    private LoadDataListView getNewMyList(int tabType) {
        // Each tab gets its own list view whose four listeners are built with the tab type. The
        // actions a tab can need are refData, getData and itemClick, reachable through
        // refreshData, fetchData and handleItemClick with that type.
        LoadDataListView pullDownView = new LoadDataListView(mContext);// 实例化
        // 添加头部刷新监听器
        pullDownView.getListView().setonRefreshListener(new HeadRefreshListener(this, tabType), true);
        // 添加底部刷新监听器
        pullDownView.getListView().setonFootRefreshListener(new FootRefreshListener4(this, tabType));
        // 设置点击监听事件
        pullDownView.getListView().setOnItemClickListener(new ResultItemClickListener(DynAdvanceSearch3012Act.this, tabType));
        // 点击数据异常图片重新获取数据
        pullDownView.setOnClickReloadListener(new ReloadClickListener(this, pullDownView, tabType));
        return pullDownView;
    }

    /**
     * 根据tabtype刷新对应tab的数据
     *
     * @param tabType
     */
    private void refData(int tabType) {
        // Reloads a tab from its first page: the counter is set back to 1 before the request, so
        // the first page is fetched whatever was loaded. An unknown type does nothing.
        switch (tabType) {
            case TABTYPE_NEWS:
                currentPage_news = 1;
                searchNews(currentPage_news, WHAT_SEARCH_NEWS);
                break;
            case TABTYPE_PRODUCT:
                currentPage_product = 1;
                searchProduct(currentPage_product, WHAT_SEARCH_PRODUCT);
                break;
            case TABTYPE_SHOP:
                currentPage_shop = 1;
                searchShop(currentPage_shop, WHAT_SEARCH_SHOP);
                break;
            case TABTYPE_TIEBA:
                currentPage_tieba = 1;
                searchTieba(currentPage_tieba, WHAT_SEARCH_TIEBA);
                break;
            case TABTYPE_PAYREAD:
                currentPage_payread = 1;
                searchPay(currentPage_payread, WHAT_SEARCH_PAYREAD);
                break;
            case TABTYPE_INFO:
                currentPage_info = 1;
                searchInfo(currentPage_info, WHAT_SEARCH_INFO);
                break;
            case TABTYPE_SERVICESHOP:
                currentPage_serviceShop = 1;
                searchServiceShop(WHAT_SEARCH_SERVICESHOP, currentPage_serviceShop);
                break;
            case TABTYPE_SERVICE:
                currentPage_service = 1;
                searchService(WHAT_SEARCH_SERVICE, currentPage_service);
                break;
            default:
                break;
        }
    }

    /**
     * 根据tabtype加载对应tab的数据
     *
     * @param tabType
     */
    private void getData(int tabType) {
        // Fetches the page given by the tab's current counter without changing it. changeTabStyle
        // calls this while the counter is 1, and other code can call it through fetchData. An
        // unknown type does nothing.
        switch (tabType) {
            case TABTYPE_NEWS:
                searchNews(currentPage_news, WHAT_SEARCH_NEWS);// 搜索资讯
                break;
            case TABTYPE_PRODUCT:
                searchProduct(currentPage_product, WHAT_SEARCH_PRODUCT);// 搜索产品
                break;
            case TABTYPE_SHOP:
                searchShop(currentPage_shop, WHAT_SEARCH_SHOP);// 搜索商家
                break;
            case TABTYPE_TIEBA:
                searchTieba(currentPage_tieba, WHAT_SEARCH_TIEBA);// 搜索帖子
                break;
            case TABTYPE_PAYREAD:
                searchPay(currentPage_payread, WHAT_SEARCH_PAYREAD);//付费阅读
                break;
            case TABTYPE_INFO:
                searchInfo(currentPage_info, WHAT_SEARCH_INFO);//信息发布
                break;
            case TABTYPE_SERVICESHOP:
                searchServiceShop(WHAT_SEARCH_SERVICESHOP, currentPage_serviceShop);//服务店
                break;
            case TABTYPE_SERVICE:
                searchService(WHAT_SEARCH_SERVICE, currentPage_service);//服务
                break;
            default:
                break;
        }
    }

    // 子项点击
    private void itemClick(int tabType, int posi) {
        // posi is the list view position, one higher than the index in the result list, so
        // position 1 opens the first result.
        switch (tabType) {
            case TABTYPE_NEWS: {
                // The news detail gets a Dyn5007ReturnVo with only its id set, as "vo" inside the
                // "bund" bundle, with type 3.
                int newsId = newsList.get(posi - 1).getId();
                Dyn5007ReturnVo itemVo = new Dyn5007ReturnVo();
                itemVo.setId(newsId + "");
                Intent intent = new Intent(mContext, DynMsgDetail.class);
                intent.putExtra("type", 3);
                Bundle bund = new Bundle();
                bund.putSerializable("vo", itemVo);
                intent.putExtra("bund", bund);
                startActivity(intent);
                break;
            }
            case TABTYPE_PRODUCT:
                // The product detail gets the id as a string and isNeedMatch 0.
                int pruductId = productList.get(posi - 1).getId();
                Intent intentProduct = new Intent(mContext, BuyProductDetail.class);
                intentProduct.putExtra("id", pruductId + "");
                intentProduct.putExtra("isNeedMatch", 0);
                startActivity(intentProduct);
                break;
            case TABTYPE_SHOP:
                // The shop intent is built with HQCHApplication.mainActivity as its context but
                // started through mContext.
                Intent intentshop = new Intent(HQCHApplication.mainActivity, NewShopAct.class);
                intentshop.putExtra("groupId", shopList.get(posi - 1).getId() + "");
                mContext.startActivity(intentshop);
                break;
            case TABTYPE_TIEBA:
                // resultType 0 opens the topic detail; any other value opens the comment list for
                // that comment.
                int resultType = tiebaList.get(posi - 1).getResultType();
                if (resultType == 0) {
                    // The static TBaseParam color and forum id are written before the topic screen
                    // is started.
                    TBaseParam.TOPMENU_BGCOLOR = HQCHApplication.PERSIONCENTER_TOP_COLOR;// 设置底部背景色
                    TBaseParam.TB_ID = tiebaList.get(posi - 1).getTiebaId() + "";
                    Intent intent1 = new Intent(mContext, TTopicDetail.class);
                    intent1.putExtra("topicid", tiebaList.get(posi - 1).getTopicId() + "");
                    startActivity(intent1);
                } else {
                    // Opening from a comment passes topicUserId "-1" and replayType 3 along with
                    // the topic and comment ids.
                    Intent intentTieba = new Intent(mContext, TCommentList.class);
                    intentTieba.putExtra("topicId", tiebaList.get(posi - 1).getTopicId() + "");
                    intentTieba.putExtra("topicUserId", "-1");
                    intentTieba.putExtra("commentId", tiebaList.get(posi - 1).getCommentId() + "");
                    intentTieba.putExtra("replayType", 3);
                    mContext.startActivity(intentTieba);
                }

                break;
            case TABTYPE_PAYREAD:
                // payType "2" opens the paid channel list. payType "1" opens a video when
                // sourceType is "1" and an article when it is "2". Any other combination starts
                // nothing.
                if ("2".equals(payList.get(posi - 1).getPayType())) {//付费频道，跳转到列表界面
                    Intent intent = new Intent(mContext, DynPaySourceSortDetail.class);
                    intent.putExtra("title", payList.get(posi - 1).getName());
                    intent.putExtra("sortId", payList.get(posi - 1).getId());
                    mContext.startActivity(intent);
                } else if ("1".equals(payList.get(posi - 1).getPayType())) {//付费源
                    if ("1".equals(payList.get(posi - 1).getSourceType())) {//付费视频
                        Intent intent = new Intent(mContext, DynPaySourceVideoDetail.class);
                        intent.putExtra("payReadContentId", payList.get(posi - 1).getId());
                        mContext.startActivity(intent);
                    } else if ("2".equals(payList.get(posi - 1).getSourceType())) {//付费文章
                        Intent intent = new Intent(mContext, DynPaySourceTxtDetail.class);
                        intent.putExtra("sourceId", payList.get(posi - 1).getId());
                        mContext.startActivity(intent);
                    }
                }
                break;
            case TABTYPE_INFO:
                // Info results open InfoReleaseDetail with the item's release id.
                Intent intentI = new Intent(mContext, InfoReleaseDetail.class);
                intentI.putExtra("infoReleaseId", infoList.get(posi - 1).getInfoReleaseId());
                startActivity(intentI);
                break;
            case TABTYPE_SERVICESHOP:
                // Service-shop results open LiveServiceDetailHome with shopId. Service results
                // below open FreeShopDetail with serviceId.
                Intent itentSHOP = new Intent(mContext, LiveServiceDetailHome.class);
                itentSHOP.putExtra("shopId",serviceShopList.get(posi- 1).getShopId());
                startActivity(itentSHOP);
                break;
            case TABTYPE_SERVICE:
                Intent itent = new Intent(mContext, FreeShopDetail.class);
                itent.putExtra("serviceId",serviceList.get(posi- 1).getServiceId());
                startActivity(itent);
                break;
            default:
                break;
        }
    }

    private void initTab() {
        // Builds one tab cell and one result list per entry in tabList, keeping cells and lists in
        // tabList order. Nothing happens while tabList is null. buildTabs calls this.
        if (tabList != null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < tabList.size(); i++) {
                View view = inflater.inflate(R.layout.dyn5012_search_celltab, null);
                TextView tempText = (TextView) view.findViewById(R.id.tv_tabname);// tab名称
                TextView tempBottomLine = (TextView) view.findViewById(R.id.tv_bottomline);// 底部线
                TextView tempTvLine = (TextView) view.findViewById(R.id.tv_line);

                // The index stored here is read back in the click listener below to select the
                // tab.
                view.setTag(i);// 设置tab编号
                // The last cell hides its divider so the strip has no trailing line.
                if (i == (tabList.size() - 1)) {
                    tempTvLine.setVisibility(View.GONE);
                }
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int postion = (Integer) v.getTag();// 得到位置
                        changeTabStyle(postion);// 改变样式显示对应列表
                    }
                });

                tempText.setText(tabList.get(i).getTabName());
                ll_tab.addView(view, getTabCellLayoutParam());

                // 存储信息
                arr_tabNames.add(tempText);
                arr_bottomLines.add(tempBottomLine);

                // Every list fills the whole FrameLayout, so all lists are stacked and
                // changeTabStyle keeps only one visible.
                FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                switch (tabList.get(i).getTabType()) {
                    case TABTYPE_NEWS:
                        list_news = getNewMyList(TABTYPE_NEWS);
                        fra_list.addView(list_news, listParams);// 添加数据显示
                        arr_list.add(list_news);// 添加listview集合中
                        break;
                    case TABTYPE_PRODUCT:
                        list_product = getNewMyList(TABTYPE_PRODUCT);
                        fra_list.addView(list_product, listParams);// 添加数据显示
                        arr_list.add(list_product);// 添加listview集合中
                        break;
                    case TABTYPE_SHOP:
                        list_shop = getNewMyList(TABTYPE_SHOP);
                        fra_list.addView(list_shop, listParams);// 添加数据显示
                        arr_list.add(list_shop);// 添加listview集合中
                        break;
                    case TABTYPE_TIEBA:
                        list_tieba = getNewMyList(TABTYPE_TIEBA);
                        fra_list.addView(list_tieba, listParams);// 添加数据显示
                        arr_list.add(list_tieba);// 添加listview集合中
                        break;
                    case TABTYPE_PAYREAD:
                        list_pay = getNewMyList(TABTYPE_PAYREAD);
                        fra_list.addView(list_pay, listParams);// 添加数据显示
                        arr_list.add(list_pay);// 添加listview集合中
                        break;
                    case TABTYPE_INFO:
                        list_info = getNewMyList(TABTYPE_INFO);
                        fra_list.addView(list_info, listParams);
                        arr_list.add(list_info);
                        break;
                    case TABTYPE_SERVICESHOP:
                        list_serviceShop = getNewMyList(TABTYPE_SERVICESHOP);
                        fra_list.addView(list_serviceShop, listParams);
                        arr_list.add(list_serviceShop);
                        break;
                    case TABTYPE_SERVICE:
                        list_service = getNewMyList(TABTYPE_SERVICE);
                        fra_list.addView(list_service, listParams);
                        arr_list.add(list_service);
                        break;
                    default:
                        break;
                }
            }
            // With a single tab, the strip is hidden and its list is the only one shown.
            if (tabList.size() == 1) {
                ll_tab.setVisibility(View.GONE);
                horizenSv_tab.setVisibility(View.GONE);
            }
        }

    }

    // 改变Tab样式
    final void changeTabStyle(int posi) {
        // All tabs are first reset to the normal color. The selected tab is recolored at the end,
        // so tapping the current tab again only repaints it.
        for (int i = 0; i < arr_tabNames.size(); i++) {
            arr_tabNames.get(i).setTextColor(this.getResources().getColor(R.color.dyn5012_tab_normal));
            arr_bottomLines.get(i).setBackgroundColor(this.getResources().getColor(R.color.dyn5012_tab_normal));
        }
        // Only a real change of tab hides the lists and may fetch data. Re-selecting the same tab
        // keeps its list as it is.
        if (currentTabIndex != posi) {// 当前的显示的不是和传入的一样，显示list
            currentTabIndex = posi;

            for (int i = 0; i < arr_list.size(); i++) {
                arr_list.get(i).setVisibility(View.GONE);
            }
            // The list is shown through its typed field rather than arr_list.get(posi), because
            // arr_list indexes can differ from tab positions.
            switch (tabList.get(currentTabIndex).getTabType()) {
                case TABTYPE_NEWS:
                    list_news.setVisibility(View.VISIBLE);
                    // A fetch happens only while the tab's counter is 1, so a tab whose counter
                    // has been advanced keeps its rows when it is shown again.
                    if (currentPage_news == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                case TABTYPE_PRODUCT:
                    list_product.setVisibility(View.VISIBLE);
                    if (currentPage_product == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                case TABTYPE_SHOP:
                    list_shop.setVisibility(View.VISIBLE);
                    if (currentPage_shop == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                case TABTYPE_TIEBA:
                    list_tieba.setVisibility(View.VISIBLE);
                    if (currentPage_tieba == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                case TABTYPE_PAYREAD:
                    list_pay.setVisibility(View.VISIBLE);
                    if (currentPage_payread == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                case TABTYPE_INFO:
                    list_info.setVisibility(View.VISIBLE);
                    if (currentPage_info == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                case TABTYPE_SERVICESHOP:
                    list_serviceShop.setVisibility(View.VISIBLE);
                    if (currentPage_serviceShop == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                case TABTYPE_SERVICE:
                    list_service.setVisibility(View.VISIBLE);
                    if (currentPage_service == 1) {
                        getData(tabList.get(currentTabIndex).getTabType());
                    }
                    break;
                default:
                    break;
            }
        }
        // The selected tab's name and bottom line take the app's top color.
        FunctionPublic.setTextColor(arr_tabNames.get(currentTabIndex), HQCHApplication.PERSIONCENTER_TOP_COLOR);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,
                arr_bottomLines.get(currentTabIndex));

    }

    // 初始化热点关键字显示
    private void initHotKeyCell() {
        // Lays hot keywords out in rows that wrap at the screen width, adding each row to
        // ll_hotkey. With no keywords, the whole hot-keyword section is hidden instead.
        // buildHotKeyCells calls this.
        if (hotKeyList != null && hotKeyList.size() > 0) {
            tv_title_hotkey.setVisibility(View.VISIBLE);
            tv_line_hotkey.setVisibility(View.VISIBLE);
            tv_line2_hotkey.setVisibility(View.VISIBLE);
            ll_hotkey.setVisibility(View.VISIBLE);

            float textWidth = 0;// 文字宽度
            float totalWidth = 0;// 文字累计宽度
            // Example: a 360 px screen at 1 px per dp gives maxWidth 340, and a row wraps once the
            // running total reaches 330.
            int maxWidth = YYGYContants.screenWidth - margin_20;// 两边都减10
            int posi = 0;// 行
            Dyn3012HotKeyVo tempVo;
            ArrayList<LinearLayout> arr_layout = new ArrayList<LinearLayout>();
            for (int i = 0; i < hotKeyList.size(); i++) {
                tempVo = hotKeyList.get(i);
                textWidth = getTextWidth(mContext, tempVo.getKeyName(), 14);// 控件宽度=文字宽度+10*2（10左边和右边margin）
                // Each keyword adds its text width plus 20. With four 100 px keywords in the
                // example above, the totals go 120, then 240, then 360, so the third keyword
                // wraps.
                totalWidth += textWidth + margin_20;
                // On wrap, the total restarts at text width plus margin_30, and posi takes the
                // current row count, which becomes the new row's index. In the example, the third
                // keyword starts row 1 at 130, and the fourth joins it at 250.
                if (totalWidth >= maxWidth - margin_10) {// 10是左边的margin
                    totalWidth = textWidth + margin_30;
                    posi = arr_layout.size(); // 新行的下标(第一个关键字就换行时为0)

                    LinearLayout tempLayout = new LinearLayout(mContext);
                    tempLayout.setOrientation(LinearLayout.HORIZONTAL);
                    arr_layout.add(tempLayout);
                } else {
                    // The first row is created lazily for the first keyword that fits. If the very
                    // first keyword already wraps, row 0 is made by the branch above.
                    if (posi == 0 && (arr_layout.size() == 0)) {// 第一个需要判断集合是否为空
                        LinearLayout tempLayout = new LinearLayout(mContext);
                        tempLayout.setOrientation(LinearLayout.HORIZONTAL);
                        arr_layout.add(tempLayout);
                    }
                }
                // 添加显示
                TextView tempTextView = getHotKeyCellTextView(tempVo);
                // Every keyword is added to row posi, which always exists here: either the wrap
                // branch or the first-row branch has just created it.
                arr_layout.get(posi).addView(tempTextView, getHotKeyLayoutParam());
            }
            // Rows are attached to ll_hotkey only after all keywords are placed.
            for (int i = 0; i < arr_layout.size(); i++) {
                ll_hotkey.addView(arr_layout.get(i));
            }
            arr_layout.clear();
        } else {
            tv_title_hotkey.setVisibility(View.GONE);
            tv_line_hotkey.setVisibility(View.GONE);
            ll_hotkey.setVisibility(View.GONE);
            tv_line2_hotkey.setVisibility(View.GONE);
        }
    }

    // 初始化搜索历史cell
    private void initHistoryCell() {
        // 一行两个
        historyList = AdvanceSearchHistory2File.readFile2Object(mContext, mfunctionJsonMD5);
        if (historyList != null && historyList.size() > 0) {
            ll_searchhistory.setVisibility(View.VISIBLE);
            tv_line_searchhistory.setVisibility(View.VISIBLE);
            ll_title_searchhistory.setVisibility(View.VISIBLE);

            ll_searchhistory.removeAllViews();
            ArrayList<LinearLayout> arr_layout = new ArrayList<LinearLayout>();
            int posi = 0;// 行
            Dyn3012SearchHistoryVo tempVo;
            for (int i = 0; i < historyList.size(); i++) {
                tempVo = historyList.get(i);
                // 只有第奇数个才会添加新layout
                if (i == 0) {
                    arr_layout.add(getHistoryLayout());
                    posi = 0;
                } else {
                    if (i != 0 && (i % 2 == 0)) {// 偶数个新添加一个layout
                        arr_layout.add(getHistoryLayout());
                        posi++;
                    }
                }
                // 添加显示
                TextView tempTextView = getHistoryTextView(tempVo);
                arr_layout.get(posi).addView(tempTextView, getHistoryLayoutParam());

            }
            // With an odd count the last row has one entry, so an empty TextView is added to it to
            // keep that entry at half width. Five entries give a filler in row 2.
            if ((historyList.size() % 2) == 1) {// 若历史记录为单数，则新添加一个虚拟
                TextView tvOther = new TextView(mContext);
                arr_layout.get(posi).addView(tvOther, getHistoryLayoutParam());
            }
            for (int i = 0; i < arr_layout.size(); i++) {
                ll_searchhistory.addView(arr_layout.get(i));
            }
            arr_layout.clear();
        } else {
            ll_searchhistory.setVisibility(View.GONE);
            tv_line_searchhistory.setVisibility(View.GONE);
            ll_title_searchhistory.setVisibility(View.GONE);
        }
    }

    /**
     * Width MATCH_PARENT with weight 1 makes the two cells of a history row share its width
     * equally.
     */
    private LinearLayout.LayoutParams getHistoryLayoutParam() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin_1, margin_1, margin_1, margin_1);
        layoutParams.weight = 1;// 各分一半
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    private LinearLayout getHistoryLayout() {
        LinearLayout tempLayout = new LinearLayout(mContext);
        tempLayout.setOrientation(LinearLayout.HORIZONTAL);
        return tempLayout;
    }

    private TextView getHistoryTextView(Dyn3012SearchHistoryVo tempVo) {
        TextView tempTv = new TextView(mContext);
        tempTv.setBackgroundResource(R.drawable.dyn5012_search_history);
        tempTv.setPadding(margin_10, margin_10, margin_10, margin_10);
        tempTv.setSingleLine(true);
        // valueOf("END") gives TextUtils.TruncateAt.END, so long keys end with an ellipsis on one
        // line.
        tempTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        // The shown text has a bullet prefix, but the tag holds the bare key, so a click searches
        // the key itself.
        FunctionPublic.setTextStyle(tempTv, "• " + tempVo.getKeyName(), "12", "181818", "0");
        tempTv.setTag(tempVo.getKeyName());
        tempTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                startSearch(tag);
            }
        });
        return tempTv;
    }

    // 设置Tab的参数
    private LinearLayout.LayoutParams getTabCellLayoutParam() {
        // Each tab cell has weight 1, so the cells split the strip's width equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;// 各分一半
        return layoutParams;
    }

    // 设置热点关键字cell内容
    private TextView getHotKeyCellTextView(Dyn3012HotKeyVo vo) {
        TextView tempTv = new TextView(mContext);
        tempTv.setBackgroundResource(R.drawable.dyn5012_search_hotkey);
        tempTv.setPadding(margin_10, margin_10, margin_10, margin_10);
        FunctionPublic.setTextStyle(tempTv, vo.getKeyName(), "12", "181818", "0");
        // The tag holds the keyword, which the click listener passes to startSearch.
        tempTv.setTag(vo.getKeyName());
        tempTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                startSearch(tag);
            }
        });
        return tempTv;
    }

    // 设置热点关键字的参数
    private LinearLayout.LayoutParams getHotKeyLayoutParam() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // A left margin of 10 dp separates keywords in a row, and a bottom margin of 10 dp
        // separates rows.
        layoutParams.setMargins(margin_10, 0, 0, margin_10);
        return layoutParams;
    }

    // 按14号字计算文字宽度，textSize参数未使用
    public float getTextWidth(Context inContext, String tempString, int textSize) {
        // Measures with a TextPaint at the size FunctionPublic.scaleNumber gives for 14.
        // initHotKeyCell compares the result with the pixel screen width.
        TextPaint textPaint = new TextPaint();
        float txtScale = FunctionPublic.scaleNumber(14);
        textPaint.setTextSize(txtScale);
        return textPaint.measureText(tempString);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the text-clear, cancel and history-clear buttons by view id.
        switch (v.getId()) {
            case R.id.clear_clearbtn:// 清空文本
                // Clearing the text returns to hot-keyword mode, refocuses the field, shows the
                // keyboard after 500 ms and rebuilds the history list.
                currentSearchKey = null;
                et_keyword.setText("");
                changeHotKeyAndResult(true);
                et_keyword.requestFocus();
                // 弹出软键盘
                new Timer().schedule(new ShowKeyboardTask2(this), 500L);
                initHistoryCell();// 刷新历史记录
                break;
            case R.id.cancel_cancelbtn:
                // Result mode is recognized by ll_tab being visible. It becomes visible only when
                // tabList holds more than one tab.
                if (ll_tab.getVisibility() == View.VISIBLE) {// 显示搜索的结果，取消的时候回到搜搜热门关键字模式
                    currentSearchKey = null;
                    et_keyword.setText("");
                    changeHotKeyAndResult(true);
                } else {// 当前显示的是热点关键字，取消的时候直接finish
                    finish();
                }
                break;
            case R.id.btn_clear:
                // History is cleared in the file for this screen's key, then the history section
                // is rebuilt from the file.
                AdvanceSearchHistory2File.clearHistory(mContext, mfunctionJsonMD5);
                initHistoryCell();// 刷新历史记录
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean b = false;
        // Every Enter event returns true, so the field never handles Enter itself.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {// 回车事件
            b = true;
            keyLisTag++;
            if (keyLisTag == 2) {
                keyLisTag = 0;
                PublicUtil.closeKeyBoard(this);// 关闭键盘
                // The key is read from the field and stored in history only when
                // StringUtil.isNotNull accepts it. startSearch below runs with whatever text was
                // read.
                currentSearchKey = et_keyword.getText().toString();
                if (StringUtil.isNotNull(currentSearchKey)) {
                    Dyn3012SearchHistoryVo vo = new Dyn3012SearchHistoryVo();
                    vo.setKeyName(currentSearchKey);
                    AdvanceSearchHistory2File.saveHistory(mContext, vo, mfunctionJsonMD5);
                }

                startSearch(currentSearchKey);// 开始搜索

                // History is rebuilt after the save, so the new entry shows up the next time
                // hot-keyword mode is opened.
                initHistoryCell();// 加载下历史记录
            }
        }
        return b;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity from hot-keyword mode, detected by ll_tab being GONE.
        // Otherwise it returns to the hot-keyword view without clearing results.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回按钮
            if (ll_tab.getVisibility() == View.GONE) {// 显示热点关键字的界面，直接finish
                finish();
            } else {// 显示出过结果
                changeHotKeyAndResult(true);
            }
        }
        // true is returned for every key code, so the superclass never handles any key here.
        return true;
    }


    /**
     * From here on, static accessors give code holding an instance of this activity access to its
     * private views, lists, adapters, page counters and methods.
     */
    public static LoadDataProgress getLoadProgress(DynAdvanceSearch3012Act act) {
        return act.load;
    }

    /**
     * Delegates to the inherited checkResult with null as its third argument.
     */
    public static boolean verifyResult(DynAdvanceSearch3012Act act, String result, String errMsg) {
        return act.checkResult(result, errMsg, null);
    }

    /**
     * Sets the list that initHotKeyCell lays out, so it must be called before buildHotKeyCells.
     */
    public static void setHotKeyList(DynAdvanceSearch3012Act act, ArrayList<Dyn3012HotKeyVo> list) {
        act.hotKeyList = list;
    }

    /**
     * Sets the tabs. It must come before buildTabs and before any search, since startSearch only
     * opens a tab when tabList is non-empty.
     */
    public static void setTabList(DynAdvanceSearch3012Act act, ArrayList<Dyn3012TabVo> list) {
        act.tabList = list;
    }

    public static void buildHotKeyCells(DynAdvanceSearch3012Act act) {
        act.initHotKeyCell();
    }

    public static void buildHistoryCells(DynAdvanceSearch3012Act act) {
        act.initHistoryCell();
    }

    public static void buildTabs(DynAdvanceSearch3012Act act) {
        act.initTab();
    }

    public static void showHotKeyPanel(DynAdvanceSearch3012Act act, boolean isShow) {
        act.changeHotKeyAndResult(isShow);
    }

    public static void focusSearchInput(DynAdvanceSearch3012Act act) {
        act.openKeyBoard();
    }

    public static void applyListResult(DynAdvanceSearch3012Act act, ArrayList<? extends BaseReturnVo> dataList, LoadDataListView myList) {
        act.setListDataResult(dataList, myList);
    }

    /**
     * Despite its name, this only resends the hot-keyword request.
     */
    public static void reloadSearch(DynAdvanceSearch3012Act act) {
        act.getHotKey();
    }

    public static void fetchData(DynAdvanceSearch3012Act act, int tabType) {
        act.getData(tabType);
    }

    public static void refreshData(DynAdvanceSearch3012Act act, int tabType) {
        act.refData(tabType);
    }

    public static void handleItemClick(DynAdvanceSearch3012Act act, int tabType, int posi) {
        act.itemClick(tabType, posi);
    }

    public static EditText getKeywordEdit(DynAdvanceSearch3012Act act) {
        return act.et_keyword;
    }

    public static Button getClearButton(DynAdvanceSearch3012Act act) {
        return act.btn_clear;
    }

    public static ScrollView getHotKeyScrollView(DynAdvanceSearch3012Act act) {
        return act.scroll_hotkey;
    }

    public static LoadDataListView getNewsListView(DynAdvanceSearch3012Act act) {
        return act.list_news;
    }

    public static DynSearch3012NewsAdapter getNewsAdapter(DynAdvanceSearch3012Act act) {
        return act.newsAdapter;
    }

    /**
     * Adapter setters make an adapter known to startSearch, which notifies only adapters that are
     * not null.
     */
    public static void setNewsAdapter(DynAdvanceSearch3012Act act, DynSearch3012NewsAdapter adapter) {
        act.newsAdapter = adapter;
    }

    public static ArrayList<Dyn3012ReturnNewsVo> getNewsList(DynAdvanceSearch3012Act act) {
        return act.newsList;
    }

    public static int getNewsPage(DynAdvanceSearch3012Act act) {
        return act.currentPage_news;
    }

    /**
     * The page accessors are the only way a counter rises above 1. Once it does, changeTabStyle no
     * longer refetches that tab.
     */
    public static void nextNewsPage(DynAdvanceSearch3012Act act) {
        act.currentPage_news++;
    }

    public static LoadDataListView getProductListView(DynAdvanceSearch3012Act act) {
        return act.list_product;
    }

    public static DynSearch3012ProductAdapter getProductAdapter(DynAdvanceSearch3012Act act) {
        return act.productAdapter;
    }

    public static void setProductAdapter(DynAdvanceSearch3012Act act, DynSearch3012ProductAdapter adapter) {
        act.productAdapter = adapter;
    }

    public static ArrayList<Dyn3012ReturnProductVo> getProductList(DynAdvanceSearch3012Act act) {
        return act.productList;
    }

    public static int getProductPage(DynAdvanceSearch3012Act act) {
        return act.currentPage_product;
    }

    public static void nextProductPage(DynAdvanceSearch3012Act act) {
        act.currentPage_product++;
    }

    public static LoadDataListView getShopListView(DynAdvanceSearch3012Act act) {
        return act.list_shop;
    }

    public static DynSearch3012ShopAdapter getShopAdapter(DynAdvanceSearch3012Act act) {
        return act.shopAdapter;
    }

    public static void setShopAdapter(DynAdvanceSearch3012Act act, DynSearch3012ShopAdapter adapter) {
        act.shopAdapter = adapter;
    }

    public static ArrayList<Dyn3012ReturnShopVo> getShopList(DynAdvanceSearch3012Act act) {
        return act.shopList;
    }

    public static int getShopPage(DynAdvanceSearch3012Act act) {
        return act.currentPage_shop;
    }

    public static void nextShopPage(DynAdvanceSearch3012Act act) {
        act.currentPage_shop++;
    }

    public static LoadDataListView getTiebaListView(DynAdvanceSearch3012Act act) {
        return act.list_tieba;
    }

    public static DynSearch3012TiebaAdapter getTiebaAdapter(DynAdvanceSearch3012Act act) {
        return act.tiebaAdapter;
    }

    public static void setTiebaAdapter(DynAdvanceSearch3012Act act, DynSearch3012TiebaAdapter adapter) {
        act.tiebaAdapter = adapter;
    }

    public static ArrayList<Dyn3012ReturnTiebaVo> getTiebaList(DynAdvanceSearch3012Act act) {
        return act.tiebaList;
    }

    public static int getTiebaPage(DynAdvanceSearch3012Act act) {
        return act.currentPage_tieba;
    }

    public static void nextTiebaPage(DynAdvanceSearch3012Act act) {
        act.currentPage_tieba++;
    }

    public static LoadDataListView getPayListView(DynAdvanceSearch3012Act act) {
        return act.list_pay;
    }

    public static DynPayReadBuylistAdapter getPayAdapter(DynAdvanceSearch3012Act act) {
        return act.payAdapter;
    }

    public static void setPayAdapter(DynAdvanceSearch3012Act act, DynPayReadBuylistAdapter adapter) {
        act.payAdapter = adapter;
    }

    public static ArrayList<SortListItemVo> getPayList(DynAdvanceSearch3012Act act) {
        return act.payList;
    }

    public static int getPayPage(DynAdvanceSearch3012Act act) {
        return act.currentPage_payread;
    }

    public static void nextPayPage(DynAdvanceSearch3012Act act) {
        act.currentPage_payread++;
    }

    public static LoadDataListView getInfoListView(DynAdvanceSearch3012Act act) {
        return act.list_info;
    }

    public static InfoListAdapter getInfoAdapter(DynAdvanceSearch3012Act act) {
        return act.infoAdapter;
    }

    public static void setInfoAdapter(DynAdvanceSearch3012Act act, InfoListAdapter adapter) {
        act.infoAdapter = adapter;
    }

    public static ArrayList<InfoListBaseVo> getInfoList(DynAdvanceSearch3012Act act) {
        return act.infoList;
    }

    public static int getInfoPage(DynAdvanceSearch3012Act act) {
        return act.currentPage_info;
    }

    public static void nextInfoPage(DynAdvanceSearch3012Act act) {
        act.currentPage_info++;
    }

    public static LoadDataListView getServiceListView(DynAdvanceSearch3012Act act) {
        return act.list_service;
    }

    public static LiveServiceBaseAdapter getServiceAdapter(DynAdvanceSearch3012Act act) {
        return act.serviceAdapter;
    }

    public static void setServiceAdapter(DynAdvanceSearch3012Act act, LiveServiceBaseAdapter adapter) {
        act.serviceAdapter = adapter;
    }

    public static ArrayList<LiveServiceInfoVo> getServiceList(DynAdvanceSearch3012Act act) {
        return act.serviceList;
    }

    public static int getServicePage(DynAdvanceSearch3012Act act) {
        return act.currentPage_service;
    }

    public static void nextServicePage(DynAdvanceSearch3012Act act) {
        act.currentPage_service++;
    }

    public static LoadDataListView getServiceShopListView(DynAdvanceSearch3012Act act) {
        return act.list_serviceShop;
    }

    public static LiveServiceShopBaseAdapter getServiceShopAdapter(DynAdvanceSearch3012Act act) {
        return act.serviceShopAdapter;
    }

    public static void setServiceShopAdapter(DynAdvanceSearch3012Act act, LiveServiceShopBaseAdapter adapter) {
        act.serviceShopAdapter = adapter;
    }

    public static ArrayList<LiveServiceShopInfoVo> getServiceShopList(DynAdvanceSearch3012Act act) {
        return act.serviceShopList;
    }

    public static int getServiceShopPage(DynAdvanceSearch3012Act act) {
        return act.currentPage_serviceShop;
    }

    public static void nextServiceShopPage(DynAdvanceSearch3012Act act) {
        act.currentPage_serviceShop++;
    }

    /**
     * The context getters all return the same mContext, whatever tab their names mention.
     */
    public static Context getNewsContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }

    public static Context getProductContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }

    public static Context getShopContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }

    public static Context getTiebaContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }

    public static Context getPayContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }

    public static Context getInfoHostContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }

    public static Context getServiceShopContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }

    public static Context getServiceShopHostContext(DynAdvanceSearch3012Act act) {
        return act.mContext;
    }
}
