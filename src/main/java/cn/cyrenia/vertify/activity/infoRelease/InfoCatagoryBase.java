/*
 * An Android screen for one information category, chosen by the sourceId extra. The screen is a
 * pull-down list with an inflated header on top and a list of look-around items below. The header
 * holds background images, a flipping headline ticker, a paged grid of sub-categories with dot
 * indicators, and a banner that shows two items per page. On creation it builds the widgets and
 * sends a detail request and a look-around request, both tied to one handler. From outside the
 * class, the static helpers store baseVo and the lists and then call setData, refreshData or
 * checkResult. Clicks on headlines and banners open a target screen chosen by the item's dynamic
 * type code.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseBaseVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.slideGridView.GridViewAdapter;
import cn.cyrenia.mcd.widget.slideGridView.Model;
import cn.cyrenia.mcd.widget.slideGridView.ViewPagerAdapter;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoNineAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.InfoCatagoryBaseBannerCreator;
import unnamed.InfoCatagoryBaseBannerClickListener;
import unnamed.InfoCatagoryBaseBannerViewHolder;
import unnamed.InfoCatagoryBaseItemClickListener;
import unnamed.InfoCatagoryBasePageSelectedListener;
import unnamed.InfoCatagoryBasePageChangeListener;
import unnamed.InfoCatagoryBaseHandler;

/**
 * 信息类目通用模版
 *
 */
public class InfoCatagoryBase extends BaseAct implements View.OnClickListener {

    private ImageView iv_back;
    private RemoteImageView iv_bg;
    private RemoteImageView iv_headBg;
    private LinearLayout ll_headLine;
    private LinearLayout ll_refresh;
    private LinearLayout ll_search;
    private ViewFlipper mFlipper;
    private LinearLayout ll_release;
    private LinearLayout ll_location;
    private TextView tv_location;

    /**
     * Inflated from info_catagory_base_top and added as the list's header row, so it scrolls
     * together with the look-around items.
     */
    private View headView;
    /**
     * Only the refresh button shows this dialog; nothing in this class dismisses it.
     */
    private Dialog loadDialog;

    // 分页
    private ViewPager mPager;
    // 数据
    private List<Model> mDatas;
    // 每页条目数
    private int pageSize;
    // 记录当前页
    private int curIndex;
    // 页数
    private int pageCount;
    // 布局填充器
    private LayoutInflater inflater;
    // 多个GridView
    private List<View> mPagerList;
    // 显示指示点
    private LinearLayout mLlDot;
    /**
     * Category id from the launching intent; it is sent with both requests and passed on to the
     * search screen.
     */
    private String sourceId;

    /**
     * Null until setBaseVo is called; setData does nothing while it is null.
     */
    private InfoReleaseBaseVo baseVo;
    private PullDownListView listView;
    private LoadDataProgress load;

    private MZBannerView mzBannerView;
    // 头条轮播广告
    private ArrayList<InfoListBaseVo> headBannerList;
    /**
     * The adapter holds this list once it exists, so refreshData changes its contents in place and
     * never replaces the object.
     */
    private ArrayList<InfoListBaseVo> lookAroundList = new ArrayList<InfoListBaseVo>();

    /**
     * Both remote method names go to the same service constant; only the name tells the two
     * requests apart.
     */
    private final String METHOD_GETDETAIL = "infoReleaseCategoryDetail";
    private final String METHOD_GETDETAIL_REFRESH = "getInfoReleaseLookAroundList";
    /**
     * Passed to WebServicePool along with the handler, so a reply can be matched to its request: 1
     * for detail, 2 for look-around.
     */
    private final int GETDETAIL_WHAT = 1;
    private final int GETDETAIL_WHAT_REFRESH = 2;

    private InfoNineAdapter adapter;
    private InfoCatagoryBaseHandler handler;

    /**
     * Banner pages built by initBanner, each pairing up to two entries of headBannerList; it is
     * appended to and not cleared here.
     */
    private ArrayList<InfoListBaseVo> headBannerList_real = new ArrayList<>();

    private ArrayList<InfoListBaseVo> bannerList;//广告位
    private ArrayList<InfoListBaseVo> headLineList;//头条滚动
    /**
     * Lets the anonymous headline listeners use the activity as Context, where this would mean the
     * listener itself.
     */
    InfoCatagoryBase context = this;

    // 供外部回调类访问的静态方法
    public static InfoReleaseBaseVo setBaseVo(InfoCatagoryBase base, InfoReleaseBaseVo baseVo) {
        // Each static setter here stores the value into the given activity and returns it
        // unchanged, so the caller can assign and use it in one expression.
        base.baseVo = baseVo;
        return baseVo;
    }

    public static LoadDataProgress getLoad(InfoCatagoryBase base) {
        return base.load;
    }

    public static ArrayList<InfoListBaseVo> setHeadBannerList(InfoCatagoryBase base, ArrayList<InfoListBaseVo> headBannerList) {
        base.headBannerList = headBannerList;
        return headBannerList;
    }

    /**
     * The what argument is ignored; the request always goes out with GETDETAIL_WHAT, so its reply is
     * routed as a detail reply.
     */
    public static void requestDetail(InfoCatagoryBase base, int what) {
        base.getDetail(base.GETDETAIL_WHAT);
    }

    public static void showToast(InfoCatagoryBase base, String msg) {
        base.initToast(msg);
    }

    public static int setCurIndex(InfoCatagoryBase base, int curIndex) {
        base.curIndex = curIndex;
        return curIndex;
    }

    public static InfoReleaseBaseVo getBaseVo(InfoCatagoryBase base) {
        return base.baseVo;
    }

    public static ArrayList<InfoListBaseVo> setHeadLineList(InfoCatagoryBase base, ArrayList<InfoListBaseVo> headLineList) {
        base.headLineList = headLineList;
        return headLineList;
    }

    public static ArrayList<InfoListBaseVo> setBannerList(InfoCatagoryBase base, ArrayList<InfoListBaseVo> bannerList) {
        base.bannerList = bannerList;
        return bannerList;
    }

    /**
     * Needs setBaseVo and setHeadBannerList first, because setData reads baseVo's lists and
     * initBanner reads headBannerList without null checks.
     */
    public static void applyData(InfoCatagoryBase base) {
        base.setData();
    }

    public static Dialog getLoadDialog(InfoCatagoryBase base) {
        return base.loadDialog;
    }

    /**
     * The list must not be null, since refreshData passes it to addAll.
     */
    public static void applyLookAround(InfoCatagoryBase base, ArrayList<InfoListBaseVo> list) {
        base.refreshData(list);
    }

    public static void applyCheckResult(InfoCatagoryBase base) {
        // Reports on whatever lookAroundList holds at the time of the call, which is the result of
        // the last refreshData.
        base.checkResult();
    }

    public static int getCurIndex(InfoCatagoryBase base) {
        return base.curIndex;
    }

    public static int getPageSize(InfoCatagoryBase base) {
        return base.pageSize;
    }

    public static String getSourceId(InfoCatagoryBase base) {
        return base.sourceId;
    }

    public static LinearLayout getDotLayout(InfoCatagoryBase base) {
        // Null until initCategoryBanner has run, because only that method looks up the dot row.
        return base.mLlDot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_catagory_base);
        // Eight sub-categories per grid page; initCategoryBanner derives the page count from this,
        // and every GridViewAdapter receives it.
        pageSize = 8;//一页8个类目

        curIndex = 0;

        // The id from the intent is needed by both requests and by search; when the extra is
        // absent, a toast is shown and finish is called.
        sourceId = getIntent().getStringExtra("sourceId");

        if (sourceId == null) {
            initToast("初始化异常！");
            finish();
        }

        initWidget();
    }

    /**
     * 初始化控件
     *
     */
    private void initWidget() {
        loadDialog = createLoadingDialog(R.string.isload);

        LayoutInflater layoutInflater = (LayoutInflater) InfoCatagoryBase.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because addHeaderView attaches it to the list below.
        headView = layoutInflater.inflate(R.layout.info_catagory_base_top, null);

        iv_bg = (RemoteImageView) headView.findViewById(R.id.ivrl_img_bg);
        iv_headBg = (RemoteImageView) headView.findViewById(R.id.ivrl_img_headBg);
        mFlipper = (ViewFlipper) headView.findViewById(R.id.icb_vf);
        iv_back = (ImageView) headView.findViewById(R.id.ivrl_iv_back);
        // These two views are looked up in the activity layout, unlike the other views, which come
        // from headView.
        ll_location = (LinearLayout) findViewById(R.id.ll_location);
        tv_location = (TextView) findViewById(R.id.tv_location);
        ll_release = (LinearLayout) headView.findViewById(R.id.ll_release);
        ll_search = (LinearLayout) headView.findViewById(R.id.ll_search);
        ll_headLine = (LinearLayout) headView.findViewById(R.id.ll_headLine);

        ll_refresh = (LinearLayout) headView.findViewById(R.id.ll_refresh);

        mzBannerView = (MZBannerView) headView.findViewById(R.id.banner);

        listView = (PullDownListView) findViewById(R.id.lv_contentList);
        // The header is added here; the adapter is set later, only in refreshData, once a
        // look-around reply is applied.
        listView.addHeaderView(headView);

        load = (LoadDataProgress) findViewById(R.id.load);

        // Must exist before the two requests below, since each request is given this handler to
        // report back to.
        handler = new InfoCatagoryBaseHandler(this, null);

        ll_release.setOnClickListener(this);
        iv_headBg.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_refresh.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        // The location text is read from the shared constant once at creation and is not updated
        // on resume.
        tv_location.setText(YYGYContants.LOCATION_NAME);


        // The two requests go out back to back; nothing here orders their replies, which are told
        // apart by the what code.
        getDetail(GETDETAIL_WHAT);

        getDetailRefresh(GETDETAIL_WHAT_REFRESH);

    }

    /**
     * 获取基本信息接口
     *
     */
    private void getDetail(int what) {
        // The body holds the app id, the member id from getInfo and the category id, and map2Json
        // turns it into JSON.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("sourceId", sourceId);

        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
        // doRequest is passed the pool itself as its argument.
        pool.doRequest(pool);
    }

    /**
     * Same body as getDetail but calls METHOD_GETDETAIL_REFRESH; the refresh button also uses it,
     * so a refresh reloads only the look-around list.
     */
    private void getDetailRefresh(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("sourceId", sourceId);

        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL_REFRESH);
        pool.doRequest(pool);
    }

    /**
     * 刷新view
     *
     */
    private void refreshData(ArrayList<InfoListBaseVo> list) {
        // Clearing and then calling addAll keeps the adapter bound to the same list; an empty
        // input leaves the list empty.
        if (lookAroundList.size() > 0) {
            lookAroundList.clear();
        }
        lookAroundList.addAll(list);
        // The first call creates and binds the adapter; later calls only tell it that the data
        // changed.
        if (adapter == null) {
            adapter = new InfoNineAdapter(this, lookAroundList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取到基本数据后设置详情页
     *
     */
    private void setData() {
        if (baseVo != null) {
            // This code only ever hides the banner and headline: any value other than "1",
            // including null, hides them, and a later "1" does not show them again.
            if (!"1".equals(baseVo.getShowGallery()))//头部轮播广告没有设置
                mzBannerView.setVisibility(View.GONE);

            if (!"1".equals(baseVo.getShowHeadLine())) {
                ll_headLine.setVisibility(View.GONE);
            }

            iv_bg.setImageUrl(baseVo.getTopBgUrl());
            iv_headBg.setImageUrl(baseVo.getHeadLinePic());

            // Order matters: initBanner must fill headBannerList_real before setPages hands it to
            // the banner, and start runs after the pages are set.
            initHeadLine();
            initCategoryBanner();

            initBanner();

            mzBannerView.setPages(headBannerList_real, new InfoCatagoryBaseBannerCreator(this));
            mzBannerView.start();
        }
    }

    /**
     * 初始化滚动的View
     */
    private void initHeadLine() {
        // Adds one text row per headline to the flipper without removing earlier rows, so each
        // call appends.
        for (int i = 0; i < baseVo.getHeadLineList().size(); i++) {
            // A final copy of i so the click listener can read this row's entry when it fires.
            final int index = i;
            View view = LayoutInflater.from(this).inflate(R.layout.info_release_head_text_item, null);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_text.setText(baseVo.getHeadLineList().get(i).getTitle() + "");
            tv_text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Type "2" opens the dynamic detail screen, "5" the product detail, "10" the
                    // form submit screen with jumpType 1, and "13" the info detail; any other
                    // value does nothing. The banner click classes below use the same mapping.
                    if ("2".equals(baseVo.getHeadLineList().get(index).getDynamicType())) {
                        Intent intent = new Intent(context, DynMsgDetail.class);
                        // The dynamic detail screen receives a DynMsgListReturnVo carrying only
                        // the id, wrapped in a bundle under the key bund, plus type 2.
                        DynMsgListReturnVo vo = new DynMsgListReturnVo();
                        vo.setId(baseVo.getHeadLineList().get(index).getDynamicId());
                        intent.putExtra("type", 2);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("vo", vo);
                        intent.putExtra("bund", bundle);
                        startActivity(intent);
                    } else if ("5".equals(baseVo.getHeadLineList().get(index).getDynamicType())) {
                        Intent intent = new Intent(context, BuyProductDetail.class);
                        intent.putExtra("id", baseVo.getHeadLineList().get(index).getDynamicId());
                        startActivity(intent);
                    } else if ("10".equals(baseVo.getHeadLineList().get(index).getDynamicType())) {
                        Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
                        intent.putExtra("jumpType", 1);
                        intent.putExtra("formId", baseVo.getHeadLineList().get(index).getDynamicId());
                        startActivity(intent);
                    } else if ("13".equals(baseVo.getHeadLineList().get(index).getDynamicType())) {
                        Intent intent = new Intent(context, InfoReleaseDetail.class);
                        intent.putExtra("infoReleaseId", baseVo.getHeadLineList().get(index).getDynamicId());
                        startActivity(intent);
                    }
                }
            });
            mFlipper.addView(view);
        }
    }

    private void initDatas() {
        // A new list each call: one Model per sub-category, with name, picture URL and sub id,
        // kept in server order.
        mDatas = new ArrayList<Model>();

        for (int i = 0; i < baseVo.getCategoryAppSubList().size(); i++) {
            String picUrl = baseVo.getCategoryAppSubList().get(i).getPicUrl();
            mDatas.add(new Model(baseVo.getCategoryAppSubList().get(i).getName(), picUrl, baseVo.getCategoryAppSubList().get(i).getCategoryAppSubId()));
        }
    }

    /**
     * 初始化信息类目
     */
    private void initCategoryBanner() {
        // 初始化view
        mPager = (ViewPager) findViewById(R.id.id_vp);
        mLlDot = (LinearLayout) findViewById(R.id.id_ll_dot);
        // 获取数据
        initDatas();
        inflater = LayoutInflater.from(this);
        // Multiplying by 1.0 forces floating-point division before rounding up. For example, 17
        // items at 8 per page give ceil(2.125) = 3 pages, integer division would give 2, and 0
        // items give 0 pages.
        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {// 每一页创建一个GridView并示配数据
            // Inflated with the pager as parent so layout params apply, but not attached; the view
            // reaches the pager through ViewPagerAdapter.
            GridView gv = (GridView) inflater.inflate(R.layout.slidegridview, mPager, false);
            // Every page adapter gets the full mDatas list, along with its own page index and the
            // page size.
            gv.setAdapter(new GridViewAdapter(this, mDatas, i, pageSize));
            mPagerList.add(gv);
            // 添加item点击监听
            gv.setOnItemClickListener(new InfoCatagoryBaseItemClickListener(this));
        }
        // 设置ViewPager适配器
        mPager.setAdapter(new ViewPagerAdapter(mPagerList));
        // 设置下标
        setOvalLayout();
    }


    /**
     * 设置圆点
     */
    public void setOvalLayout() {
        // One dot per grid page, appended to whatever the dot row already holds.
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        if (mLlDot.getChildCount() != 0) {
            mLlDot.getChildAt(0).findViewById(R.id.v_dot)
                    .setBackgroundResource(R.drawable.dot_focused);

            mPager.setOnPageChangeListener(new InfoCatagoryBasePageSelectedListener(this));
        }
    }

    private void initBanner() {
        // The click and page listeners are registered before the pages are built and set in
        // setData.
        mzBannerView.setBannerPageClickListener(new InfoCatagoryBaseBannerClickListener(this));
        mzBannerView.addPageChangeLisnter(new InfoCatagoryBasePageChangeListener(this));
        mzBannerView.setIndicatorVisible(true);

        // Pairs source items two per banner page, with the page count being size/2 rounded up. For
        // example, 5 items give 3 pages: items 0–1, items 2–3, and item 4 alone.
        for (int i = 0; i < (headBannerList.size() % 2 == 1 ? (headBannerList.size() / 2 + 1) : headBannerList.size() / 2); i++) {
            InfoListBaseVo item = new InfoListBaseVo();
            item.setDynamicId(headBannerList.get(i * 2).getDynamicId());
            item.setDynamicType(headBannerList.get(i * 2).getDynamicType());
            item.setTitle(headBannerList.get(i * 2).getTitle());
            item.setDynamicId(headBannerList.get(i * 2).getDynamicId());
            item.setPicUrl(headBannerList.get(i * 2).getPicUrl());

            // When the last page has no partner, its second slot is set to null, and
            // RightBannerClick treats a null second id as having no target.
            if ((i * 2 + 1) < headBannerList.size()) {
                item.setDynamicId2(headBannerList.get(i * 2 + 1).getDynamicId());
                item.setDynamicType2(headBannerList.get(i * 2 + 1).getDynamicType());
                item.setTitle2(headBannerList.get(i * 2 + 1).getTitle());
                item.setDynamicId2(headBannerList.get(i * 2 + 1).getDynamicId());
                item.setPicUrl2(headBannerList.get(i * 2 + 1).getPicUrl());
            } else {
                item.setDynamicId2(null);
                item.setDynamicType2(null);
                item.setTitle2(null);
                item.setDynamicId2(null);
                item.setPicUrl2(null);
            }
            headBannerList_real.add(item);
        }
    }

    private void checkResult() {
        // An empty list shows a short "no content" toast through the application instance.
        if (lookAroundList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }

        if (lookAroundList != null && lookAroundList.size() > 0) {
            // onFootNodata receives the current size twice, or 0 and 0 when the list is empty.
            listView.onFootNodata(lookAroundList.size(), lookAroundList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The dispatch goes by view id; ids that are not listed fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.ivrl_iv_back://返回

                finish();

                break;
            case R.id.ll_release://发布信息

                // The release screen is opened without the sourceId extra, unlike the search
                // screen below.
                Intent intent = new Intent(InfoCatagoryBase.this, InfoCategoryNine.class);
                startActivity(intent);
                break;

            case R.id.ll_search://搜索

                Intent intent1 = new Intent(InfoCatagoryBase.this, InfoReleaseSearchAll.class);
                intent1.putExtra("sourceId", sourceId);
                startActivity(intent1);

                break;

            case R.id.ll_location://当前位置地图

                startActivity(new Intent(InfoCatagoryBase.this, LocationCurrentAddress.class));
                break;

            case R.id.ll_refresh://刷新

                // Shows the loading dialog, then requests only the look-around list; the detail
                // and header are not reloaded.
                loadDialog.show();
                getDetailRefresh(GETDETAIL_WHAT_REFRESH);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's auto-scroll while the screen is paused, and onResume restarts it.
        mzBannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, before setData has given the banner pages; setData
        // calls start again after setPages.
        mzBannerView.start();
    }

    /**
     * 轮播图第一项的点击跳转
     *
     */
    public static class LeftBannerClick implements View.OnClickListener {

        final InfoCatagoryBaseBannerViewHolder holder;
        final InfoListBaseVo item;
        final Context context;

        /**
         * Handles the first slot of a banner page by reading the item's primary dynamic fields.
         */
        public LeftBannerClick(InfoCatagoryBaseBannerViewHolder holder, InfoListBaseVo item, Context context) {
            this.holder = holder;
            this.item = item;
            this.context = context;
        }

        /**
         * Uses the same type-to-screen mapping as the headline listener, but starts the activity
         * through the stored Context.
         */
        public void onClick(View v) {
            if ("2".equals(item.getDynamicType())) {
                Intent intent = new Intent(context, DynMsgDetail.class);
                DynMsgListReturnVo vo = new DynMsgListReturnVo();
                vo.setId(item.getDynamicId());
                intent.putExtra("type", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vo", vo);
                intent.putExtra("bund", bundle);
                context.startActivity(intent);
            } else if ("5".equals(item.getDynamicType())) {
                Intent intent = new Intent(context, BuyProductDetail.class);
                intent.putExtra("id", item.getDynamicId());
                context.startActivity(intent);
            } else if ("10".equals(item.getDynamicType())) {
                Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
                intent.putExtra("jumpType", 1);
                intent.putExtra("formId", item.getDynamicId());
                context.startActivity(intent);
            } else if ("13".equals(item.getDynamicType())) {
                Intent intent = new Intent(context, InfoReleaseDetail.class);
                intent.putExtra("infoReleaseId", item.getDynamicId());
                context.startActivity(intent);
            }
        }
    }

    /**
     * 轮播图第二项的点击跳转
     *
     */
    public static class RightBannerClick implements View.OnClickListener {

        final InfoCatagoryBaseBannerViewHolder holder;
        final InfoListBaseVo item;
        final Context context;

        /**
         * Handles the second slot of a banner page by reading the item's dynamic fields with the 2
         * suffix.
         */
        public RightBannerClick(InfoCatagoryBaseBannerViewHolder holder, InfoListBaseVo item, Context context) {
            this.holder = holder;
            this.item = item;
            this.context = context;
        }

        public void onClick(View v) {
            // A null second id marks a page that holds only one item, and the click is then
            // ignored.
            if (item.getDynamicId2() != null) {
                if ("2".equals(item.getDynamicType2())) {
                    Intent intent = new Intent(context, DynMsgDetail.class);
                    DynMsgListReturnVo vo = new DynMsgListReturnVo();
                    vo.setId(item.getDynamicId2());
                    intent.putExtra("type", 2);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("vo", vo);
                    intent.putExtra("bund", bundle);
                    context.startActivity(intent);
                } else if ("5".equals(item.getDynamicType2())) {
                    Intent intent = new Intent(context, BuyProductDetail.class);
                    intent.putExtra("id", item.getDynamicId2());
                    context.startActivity(intent);
                } else if ("10".equals(item.getDynamicType2())) {
                    Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
                    intent.putExtra("jumpType", 1);
                    intent.putExtra("formId", item.getDynamicId2());
                    context.startActivity(intent);
                } else if ("13".equals(item.getDynamicType2())) {
                    Intent intent = new Intent(context, InfoReleaseDetail.class);
                    intent.putExtra("infoReleaseId", item.getDynamicId2());
                    context.startActivity(intent);
                }
            }

        }
    }
}
