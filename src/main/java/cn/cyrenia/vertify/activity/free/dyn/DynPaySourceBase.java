/*
 * An activity for a paid-reading resource: a header with a banner carousel and the source name
 * above a pull-down list of items shown in one of three layouts. onCreate builds the widgets,
 * takes the source id from a JSON extra or a plain sourceId extra, and then requests the first
 * page of detail data. The request carries a what code and the PayDataHandler, which is built with
 * this activity; static accessors let that handler and the refresh listeners read and set
 * payReadVo, bannerList and currentPage and call setData, checkResult and getDetail. setData and
 * checkResult read payReadVo, so it must be set before either one runs.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3016Vo;
import cn.cyrenia.mcd.vo.free.PayReadBaseVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.DynPaySourceCardAdapter;
import cn.cyrenia.vertify.adapter.DynPaySourceNineAdapter;
import cn.cyrenia.vertify.adapter.DynPaySourceSlideAdapter;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.PayBannerClickListener;
import unnamed.PayBannerCreator;
import unnamed.PayDataHandler;
import unnamed.PayFootRefreshListener;
import unnamed.PayPageChangeListener;
import unnamed.PayRefreshListener;

/**
 * 付费阅读原始容器（动态）
 */
public class DynPaySourceBase extends BaseAct implements View.OnClickListener {

    /**
     * The method name and what code sent with every detail request; the what code comes back with
     * the reply.
     */
    private final String METHOD_GETDETAIL = "getPayReadSource";
    private final int GETDETAIL_WHAT = 1;//获取基础数据

    private PullDownListView listView;
    private TempBaseAdapter adapter;
    private View headView;
    private MZBannerView mzBannerView;//自定义banner轮播
    private TextView tv_sourceName;//付费阅读资源名称

    private LoadDataProgress load;//正在加载

    private PayReadBaseVo payReadVo;//付费阅读基础信息
    private Button btn_back;
    private TextView tv_menuTitle;
    private RelativeLayout rel_topMenu;

    private PayDataHandler handler;
    private Dyn3016Vo tempvo;

    /**
     * The next page to ask for; while it is 1, the next setData replaces the list instead of
     * adding to it.
     */
    private int currentPage = 1;
    private String sourceId;//资源id
    private String pageName;


    /**
     * The adapter is built over this list and is later only notified, so setData changes the list
     * in place.
     */
    private ArrayList<SortListItemVo> itemList = new ArrayList<SortListItemVo>();
    /**
     * Replaced from outside through setBannerList; if it is empty when setData runs, the header is
     * removed.
     */
    private ArrayList<SortListItemVo> bannerList = new ArrayList<SortListItemVo>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_payread_source);

        // initWidget must run first, because getDetail needs the sourceId and the handler that it
        // sets.
        initWidget();

        getDetail(GETDETAIL_WHAT);
    }

    private void initWidget() {
        listView = (PullDownListView) findViewById(R.id.pd_list);
        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        btn_back = (Button) findViewById(R.id.btn_topmenuleft);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        load = (LoadDataProgress) findViewById(R.id.loadDataProgress);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headView = inflater.inflate(R.layout.plugin_payread_source_head, null);
        mzBannerView = (MZBannerView) headView.findViewById(R.id.mzbannerview);
        handler = new PayDataHandler(this, null);
        tv_sourceName = (TextView) headView.findViewById(R.id.tv_sourceName);
        tv_menuTitle = (TextView) findViewById(R.id.tv_topmenuTitle);

        btn_back.setOnClickListener(this);
        // The header is added here, before any adapter is set on the list.
        listView.addHeaderView(headView);//listview的头部 广告banner
        getSystemService(Context.WINDOW_SERVICE);

        listView.setonRefreshListener(new PayRefreshListener(this), true);
        listView.setonFootRefreshListener(new PayFootRefreshListener(this));//底部刷新事件

        // The JSON extra takes priority and also gives the page title; a bare sourceId leaves the
        // title at its default.
        String json = getIntent().getStringExtra("json");
        String tempsourceId = getIntent().getStringExtra("sourceId");
        if (json != null) {
            tempvo = (Dyn3016Vo) JsonParserUtil.parseJson2Vo(json, Dyn3016Vo.class);
            sourceId = tempvo.getReadSourceId();
            pageName = tempvo.getShowName();
        } else if (tempsourceId != null) {
            sourceId = tempsourceId;
        } else {
            // Without either extra, the activity shows an error toast and finishes.
            initToast(R.string.app_error, Toast.LENGTH_SHORT);
            finish();
        }

        // Falls back to a fixed title when no page name came from the JSON extra.
        if (StringUtil.isNotNull(pageName)) {
            tv_menuTitle.setText(pageName + "");
        } else {
            tv_menuTitle.setText("付费阅览");
        }
    }


    /**
     * 获取当前付费阅读基础数据
     */
    private void getDetail(int what) {
        // The request body holds the app id, the member id from getInfo, the source id, a page
        // size of 20 and the current page.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("appId", "APP_ID_PLACEHOLDER");
        maps.put("memberId", getInfo().getUserId());
        maps.put("sourceId", sourceId);
        maps.put("pageSize", 20);
        maps.put("currPage", currentPage);

        // The request does not block here; the reply reaches the handler tagged with what.
        WebServicePool webServicePool = new WebServicePool(what, handler, "json", map2Json(maps), "http://ws.backend.example", YYGYContants.PAY_READ_BASE, METHOD_GETDETAIL);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 设置数据
     */
    private void setData(ArrayList<SortListItemVo> data) {
        // When page 1 comes back, the list is cleared, so a refresh replaces the old items.
        if (currentPage == 1) {
            itemList.clear();
        }

        //在同步设置banner
        if (bannerList.size() != 0) {
            // The banner is set up again on every reply while bannerList is not empty; this also
            // reads payReadVo for the source name.
            initBanner();
            mzBannerView.setPages(bannerList, new PayBannerCreator(this));
            tv_sourceName.setText(payReadVo.getSourceName() + "");

            //开始自动播放
            mzBannerView.start();
        } else {
            listView.removeHeaderView(headView);
        }

        //合并数据显示在listview上
        if (data != null && data.size() > 0) {
            itemList.addAll(data);
            currentPage++;
        }

        // The adapter is picked once from layoutType: 1 gives the slide layout, 2 the nine-grid
        // and 3 the card layout; later replies only notify it.
        if (adapter == null) {//首次请求
            switch (FunctionPublic.str2int(payReadVo.getLayoutType())) {
                case 1:
                    adapter = new DynPaySourceSlideAdapter(this, itemList, "1");
                    break;
                case 2:
                    adapter = new DynPaySourceNineAdapter(this, itemList, "1", "1");
                    break;
                case 3:
                    adapter = new DynPaySourceCardAdapter(this, itemList, "1");
                    break;
            }

            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topmenuleft:
                finish();
                break;
        }
    }

    /**
     * 初始化banner自定义轮播
     */
    private void initBanner() {
        mzBannerView.setBannerPageClickListener(new PayBannerClickListener(this));
        mzBannerView.addPageChangeLisnter(new PayPageChangeListener(this));
        mzBannerView.setIndicatorVisible(true);
    }


    /**
     * 用于数据请求完成后做的效果
     */
    private void checkResult() {
        // After a reply, an empty list gives a "no content" toast.
        if (itemList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }

        //需要判断是否可以继续加载
        if (itemList != null && itemList.size() > 0) {
            // The footer gets the server total and the loaded count, for example 45 and 40; with
            // an empty list both are 0.
            listView.onFootNodata(FunctionPublic.str2int(payReadVo.getPayReadSortCount()), itemList.size());
        } else {
            listView.onFootNodata(0, 0);
        }

    }


    /**
     * These static accessors give the handler and the listeners access to private state and steps.
     */
    public static PullDownListView getListView(DynPaySourceBase base) {
        return base.listView;
    }

    public static LoadDataProgress getLoad(DynPaySourceBase base) {
        return base.load;
    }

    public static PayReadBaseVo getPayReadVo(DynPaySourceBase base) {
        return base.payReadVo;
    }

    public static void setPayReadVo(DynPaySourceBase base, PayReadBaseVo payReadVo) {
        base.payReadVo = payReadVo;
    }

    public static ArrayList<SortListItemVo> getBannerList(DynPaySourceBase base) {
        return base.bannerList;
    }

    public static void setBannerList(DynPaySourceBase base, ArrayList<SortListItemVo> bannerList) {
        base.bannerList = bannerList;
    }

    public static void applyData(DynPaySourceBase base, ArrayList<SortListItemVo> data) {
        base.setData(data);
    }

    public static void runCheckResult(DynPaySourceBase base) {
        base.checkResult();
    }

    public static void loadDetail(DynPaySourceBase base, int what) {
        base.getDetail(what);
    }

    /**
     * Sets the page that the next getDetail requests, for example 1 before a refresh.
     */
    public static void resetCurrentPage(DynPaySourceBase base, int page) {
        base.currentPage = page;
    }

    public static void showErrorToast(DynPaySourceBase base, int msgRes, int time) {
        base.initToast(msgRes, time);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner carousel stops and starts again with the activity's pause and resume.
        mzBannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mzBannerView.start();
    }
}
