/*
 * Lists the released items of one subcategory, with paging, keyword search and filters. onCreate
 * reads the category, source and title from the intent. initWidget then wires the views and
 * listeners and requests the filter options and the first page. The handler passed to each request
 * and the listeners drive the screen through the static accessors. List data goes to setData and
 * checkResult. Filter data goes to setSearchDetailVo and setSearchFilter, which builds the
 * category dropdown and the filter popup. Every list request carries the current keyword, filter
 * list and page, so changing any of them and calling getDetail reloads to match.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.FilterSumbitVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo;
import cn.cyrenia.mcd.vo.inforelease.InfoSearchDetailVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.slideGridView.SpinerPopWindow;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.InfoSubCategoryHandler;
import unnamed.InfoSubCategorySourceListDismissListener;
import unnamed.InfoSubCategorySourceListFilterItemClickListener;
import unnamed.InfoSubCategorySourceListFootRefreshListener;
import unnamed.InfoSubCategorySourceListItemClickListener;
import unnamed.InfoSubCategorySourceListKeyListener;
import unnamed.InfoSubCategorySourceListRefreshListener;

/**
 * 信息类目下某一分类的信息列表：关键字搜索、三级分类单选与筛选
 * 列表(what 1)与搜索(what 3)都带当前的关键字与筛选条件；what 2取筛选条件
 */
public class InfoSubCategorySourceList extends BaseAct implements View.OnClickListener {

    /**
     * These are the request method names. GETLIST_WHAT and GETFILTER_WHAT tag the responses, and a
     * new search uses the literal 3 instead.
     */
    private final String METHOD_GETLIST = "getInfoReleaseList";
    private final String METHOD_GETFILTER = "getInfoSearchDetail";
    private final int GETLIST_WHAT = 1;
    private final int GETFILTER_WHAT = 2;

    private String categoryAppSub;
    private String sourceId;
    private String title;
    /**
     * Sent as keyword in every list request; setKeyWord changes it.
     */
    private String keyWord = "";
    /**
     * Set through setCount and parsed only in checkResult.
     */
    private String count;
    /**
     * The next page to request. It starts at 1, rises by one for each non-empty page in setData,
     * and goes back to 1 for a new search.
     */
    private int currentPage = 1;

    private LoadDataProgress load;
    private PullDownListView listView;
    private EditText et_search;
    private TextView tv_spinner;
    private ImageView iv_spinner;
    private View v_cover;
    private InfoListAdapter adapter;
    private InfoSubCategoryHandler handler;

    /**
     * This list is handed to the adapter by reference, so setData edits it in place and only
     * notifies the adapter.
     */
    private ArrayList<InfoListBaseVo> itemList = new ArrayList<InfoListBaseVo>();
    private InfoSearchDetailVo searchDetailVo;
    private ArrayList<InfoReleaseTemplateItemVo> categoryThree = new ArrayList<InfoReleaseTemplateItemVo>();
    /**
     * The id of the first third-level category, taken when the filter data arrives.
     */
    private String categoryThreeId;
    /**
     * The options of the first third-level category, which back the dropdown. The dropdown opens
     * only when this list is not empty.
     */
    private ArrayList<InfoReleaseTemplateOptionVo> list = new ArrayList<InfoReleaseTemplateOptionVo>();
    /**
     * Sent as filterList with every list request, so a filter stays applied through paging until
     * searchByFilter replaces it.
     */
    private ArrayList<FilterSumbitVo> submitList = new ArrayList<FilterSumbitVo>();
    /**
     * Both popups stay null until setSearchFilter runs, and onClick ignores their buttons until
     * then.
     */
    private SpinerPopWindow spinerPopWindow;
    private FilterPopupWindow filterPopupWindow;

    // 供Handler及监听器访问
    public static LoadDataProgress getLoad(InfoSubCategorySourceList a) {
        return a.load;
    }

    /**
     * Sets the page the next getDetail asks for. A value of 1 also makes the next setData clear
     * the list.
     */
    public static void resetCurrentPage(InfoSubCategorySourceList a, int page) {
        a.currentPage = page;
    }

    /**
     * reloadDetail and reloadSearchDetail do the same thing. The what value only tags the
     * response.
     */
    public static void reloadDetail(InfoSubCategorySourceList a, int what) {
        a.getDetail(what);
    }

    public static void reloadSearchDetail(InfoSubCategorySourceList a, int what) {
        a.getDetail(what);
    }

    public static PullDownListView getListView(InfoSubCategorySourceList a) {
        return a.listView;
    }

    public static void setCount(InfoSubCategorySourceList a, String count) {
        a.count = count;
    }

    /**
     * Both apply methods go through setData, so the page-1 clearing rule covers list and search
     * results alike.
     */
    public static void applyData(InfoSubCategorySourceList a, ArrayList<InfoListBaseVo> list) {
        a.setData(list);
    }

    public static void applySearchData(InfoSubCategorySourceList a, ArrayList<InfoListBaseVo> list) {
        a.setData(list);
    }

    public static void runCheckResult(InfoSubCategorySourceList a) {
        a.checkResult();
    }

    public static void setSearchDetailVo(InfoSubCategorySourceList a, InfoSearchDetailVo vo) {
        a.searchDetailVo = vo;
    }

    public static void runSetSearchFilter(InfoSubCategorySourceList a) {
        a.setSearchFilter();
    }

    public static void showToast(InfoSubCategorySourceList a, String msg) {
        a.initToast(msg);
    }

    public static ImageView getIvSpinner(InfoSubCategorySourceList a) {
        return a.iv_spinner;
    }

    public static View getCover(InfoSubCategorySourceList a) {
        return a.v_cover;
    }

    public static SpinerPopWindow getSpinerPopWindow(InfoSubCategorySourceList a) {
        return a.spinerPopWindow;
    }

    public static TextView getTvSpinner(InfoSubCategorySourceList a) {
        return a.tv_spinner;
    }

    public static List<InfoReleaseTemplateOptionVo> getList(InfoSubCategorySourceList a) {
        return a.list;
    }

    public static List<FilterSumbitVo> getSubmitList(InfoSubCategorySourceList a) {
        return a.submitList;
    }

    public static List<InfoReleaseTemplateItemVo> getCategoryThree(InfoSubCategorySourceList a) {
        return a.categoryThree;
    }

    public static String getCategoryThreeId(InfoSubCategorySourceList a) {
        return a.categoryThreeId;
    }

    public static List<InfoListBaseVo> getItemList(InfoSubCategorySourceList a) {
        return a.itemList;
    }

    public static void setKeyWord(InfoSubCategorySourceList a, String keyWord) {
        a.keyWord = keyWord;
    }

    public static EditText getEtSearch(InfoSubCategorySourceList a) {
        return a.et_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_sub_category_source_list);
        categoryAppSub = getIntent().getStringExtra("categoryAppSub");
        sourceId = getIntent().getStringExtra("sourceId");
        title = getIntent().getStringExtra("title");
        initWidget();
    }

    private void initWidget() {
        RelativeLayout rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        ((TextView) findViewById(R.id.tv_menuTitle)).setText(title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_spinner = (TextView) findViewById(R.id.tv_spinner);
        iv_spinner = (ImageView) findViewById(R.id.iv_spinner);
        v_cover = findViewById(R.id.v_cover);
        load = (LoadDataProgress) findViewById(R.id.load);
        listView = (PullDownListView) findViewById(R.id.listView);
        findViewById(R.id.ll_spinner).setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);

        handler = new InfoSubCategoryHandler(this, null);
        et_search.setOnKeyListener(new InfoSubCategorySourceListKeyListener(this));
        listView.setonRefreshListener(new InfoSubCategorySourceListRefreshListener(this), true);
        listView.setonFootRefreshListener(new InfoSubCategorySourceListFootRefreshListener(this));
        listView.setOnItemClickListener(new InfoSubCategorySourceListItemClickListener(this));

        // The filter request goes out before the first list request. Each reply comes back through
        // handler tagged 2 or 1.
        getFilter(GETFILTER_WHAT);
        getDetail(GETLIST_WHAT);
    }

    /**
     * 信息列表(含关键字与筛选条件)，what 1为列表，what 3为新的搜索
     */
    private void getDetail(int what) {
        // For example, the body for the second page of a search holds the keyword as typed,
        // filterList as the current submitList, currPage 2 and pageSize 20.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "10800619");
        map.put("memberId", getInfo().getUserId());
        map.put("sourceId", sourceId);
        map.put("categoryAppSub", categoryAppSub);
        map.put("keyword", keyWord);
        map.put("filterList", submitList);
        map.put("currPage", currentPage);
        map.put("pageSize", 20);
        // The map is turned into JSON by map2Json and sent with handler and the what tag.
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETLIST);
        pool.doRequest(pool);
    }

    /**
     * 筛选条件：三级分类与可筛选的模板项
     */
    private void getFilter(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "10800619");
        map.put("sourceId", sourceId);
        map.put("categoryAppSub", categoryAppSub);
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETFILTER);
        pool.doRequest(pool);
    }

    private void setData(ArrayList<InfoListBaseVo> list) {
        // Page 1 means a fresh load, so the old rows are dropped before the new ones are added.
        if (currentPage == 1) {
            itemList.clear();
        }
        if (list != null && list.size() > 0) {
            itemList.addAll(list);
            // The page advances only when rows came back. For example, at page 3 an empty reply
            // keeps currentPage at 3, so the next request asks for page 3 again.
            currentPage++;
        }
        // The adapter is created on the first result and reused after that.
        if (adapter == null) {
            adapter = new InfoListAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void checkResult() {
        if (itemList.size() == 0) {
            initToast("暂无内容");
        }
        // count is parsed to a number and passed along with the loaded row count, for example 45
        // and 40 after two pages of 20.
        listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
    }

    /**
     * 三级分类放进单选下拉，其余模板项放进筛选弹窗
     */
    private void setSearchFilter() {
        // Without third-level categories the dropdown list stays empty and categoryThreeId stays
        // null.
        if (searchDetailVo.getCategoryThree() != null && searchDetailVo.getCategoryThree().size() > 0) {
            categoryThree = searchDetailVo.getCategoryThree();
            categoryThreeId = categoryThree.get(0).getId();
            tv_spinner.setText(categoryThree.get(0).getName());
            // The dropdown lists the options of the first category only.
            list.addAll(categoryThree.get(0).getInfoReleaseTemplateOptionsList());
        }
        // The dropdown and the filter popup share one dismiss-listener class.
        spinerPopWindow = new SpinerPopWindow(this, list, new InfoSubCategorySourceListFilterItemClickListener(this));
        spinerPopWindow.setOnDismissListener(new InfoSubCategorySourceListDismissListener(this));
        // A null filter list from the response becomes an empty list inside FilterPopupWindow.
        filterPopupWindow = new FilterPopupWindow(this, searchDetailVo.getFilterList());
        filterPopupWindow.setOnDismissListener(new InfoSubCategorySourceListDismissListener(this));
    }

    /**
     * 筛选弹窗确定：以选中的选项重新搜索
     */
    void searchByFilter(List<FilterSumbitVo> filters) {
        // The new filters replace the old ones, and the page goes back to 1 so setData clears the
        // current rows. The keyword stays as it is.
        submitList.clear();
        submitList.addAll(filters);
        currentPage = 1;
        load.show(R.string.loaddata, true, true, "255");
        // The what value 3 tags the reply as a new search rather than the first list load.
        getDetail(3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_spinner:
                // The dropdown opens only after the filter data has arrived, and only if the first
                // category had options. v_cover is shown behind either popup.
                if (spinerPopWindow != null && list.size() > 0) {
                    v_cover.setVisibility(View.VISIBLE);
                    spinerPopWindow.showAsDropDown(v);
                }
                break;
            case R.id.tv_filter:
                if (filterPopupWindow != null) {
                    v_cover.setVisibility(View.VISIBLE);
                    filterPopupWindow.showAsDropDown(v);
                }
                break;
            default:
                break;
        }
    }
}
