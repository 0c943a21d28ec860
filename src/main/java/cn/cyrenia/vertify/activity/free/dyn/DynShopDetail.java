/*
 * Shows one shop's detail page as a RelativeLayout that can sit inside an Activity or a page
 * group. Construction inflates the layout, binds views and listeners, and sends the detail request
 * for groupId through WebServicePool. Responses go to the ShopDetailHandler2 built around this
 * instance. The static accessors at the end give that handler and the scroll, touch and page
 * listeners access to the private state and to setData, which fills the header, activity rows,
 * coupons, comment tags and category bars, and on its first run creates the three ViewPager
 * fragments. Most controls exist twice, a plain copy and a "2" copy, and click handlers update
 * both so they stay in step. Every click is routed through the single onClick switch by view id.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.annotation.SuppressLint;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyCarsVo;
import cn.cyrenia.mcd.vo.free.DynShopDetailVo;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollAbleFragment;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.ScrollableLayout;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;
import cn.cyrenia.vertify.activity.buy.BuyDiscountActivity;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.activity.xmpp.xf.XfMsgCenter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ShopDetailHandler2;
import unnamed.ShopPageChangeListener;
import unnamed.ShopScrollListener;
import unnamed.ShopTouchListener;

/**
 * 商家详情页
 */
@SuppressLint({"InflateParams", "Recycle", "ClickableViewAccessibility"})
public class DynShopDetail extends RelativeLayout implements OnClickListener, ISelfViewDyn {
    // Holds the constructor's Context cast to FragmentActivity. Passing any other Context throws
    // ClassCastException before init runs. The cast is needed for getSupportFragmentManager,
    // finish and getWindowManager.
    private FragmentActivity context;
    private String groupId;
    private ElasticScrollView scrollView;//外部传入srollview
    private ILoadDataEndListener loadendListener;
    // Message codes passed to WebServicePool along with handler. The handler uses them to tell
    // apart detail (1), coupon receive (2) and follow or unfollow (5) responses.
    private final int GETDETAIL_WHAT = 1;
    private final int RECEIVE_COUPON_WHAT = 2;//领取优惠券

    private Display display;
    private LayoutInflater mInflater;
    // Web method name sent with every detail request from getDetail.
    private final String METHOD_GETDETAIL = "getProductGroupInfo_new";

    private final int WHAT_ADDCOLLECTION = 5; // 关注或取消关注

    // Created in init before the first request. All three request kinds deliver their results to
    // it.
    private ShopDetailHandler2 handler;

    ClientPersionInfo info;
    private DynShopDetailVo dynShopDetailVo;
    // Chooses how the back button leaves the page when the detail panel is not open: true calls
    // finish on the Activity, false calls pageGroup.pageBack on the main activity.
    private boolean isAct; // 是否以Activity方式打开，用于区分Activity与Page的返回方式

    // Mirrors the server's isCollection flag ("1" means followed). The fav click reads it to
    // choose save or delete. Outside code can change it through setCollection.
    private boolean isCollection = false; // 是否关注

    // Exactly three pages once setData has run: products, comments, detail, in that order. Index 0
    // is also the first scroll container given to mScrollLayout.
    private List<ScrollAbleFragment> list = new ArrayList<ScrollAbleFragment>();
    private ArrayList<String> titleList = new ArrayList<String>();

    // Registered from outside through setFragmentControl. While it is null, comment-filter clicks
    // change only the tag backgrounds.
    FragmentControl fragmentControl;
    // Registered through setFragmentControls. Category clicks in both bars and in the popup reach
    // it only when it is non-null.
    private FragmentControls fragmentControls;

    ViewPager viewPager;

    // Start value of the translationY animation when the panel slides down.
    private int marginTop = 0;

    // Starts as a copy of the server's sort info. setData pads it to at least 4 entries and
    // showPopupWindow pads it to a multiple of 4. Padding entries have an empty id and name.
    private ArrayList<BuyCarsVo> catrgoryList = new ArrayList<BuyCarsVo>(); // 分类列表
    private ArrayList<BuyCarsVo> carsVos;// 接口返回的分类数据
    // Rows of the category popup. Each LinearLayout holds four cells and is cleared before every
    // rebuild.
    private ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>();
    private LinearLayout ll_addRoot, ll_addRoot2;
    private LinearLayout ll_dynAct;
    private LinearLayout ll_msgCenter;
    private LinearLayout ll_shopCar;
    private View view_act, view_empty;
    private LinearLayout.LayoutParams layoutParams;
    // Pixel margins computed once from dp, so layout code can reuse them without converting again.
    private int margin_40 = PublicUtil.dip2px(40);
    private int margin_10 = PublicUtil.dip2px(10);
    private Button btn_back;
    private ImageView iv_msg, iv_fav, iv_down, iv_down2, iv_search, iv_search2, iv_more;
    private ImageView iv_activity;
    private ImageView iv_shoptypeUnder;
    private LinearLayout ll_search;
    private TextView tv_search;
    private RemoteImageView iv_bg, iv_head;
    private TextView tv_title, tv_notice;
    private TextView tv_commAll, tv_commAll2, tv_commNormal, tv_commNormal2, tv_commRecomand, tv_commRecomand2, tv_commUnsatisfy, tv_commUnsatisfy2;
    private TextView tv_actNum;
    TextView tv_commNum, tv_commNum2;
    private TextView tv_activity, tv_commExcept;
    private LinearLayout ll_commScore; //商家评分
    private LinearLayout ll_rootCommScore; //顶部评分
    private TextView tv_shopCommScore; //商家评论评分
    private TextView tv_commExceptUnder;
    private TextView tv_shopCommScoreUnder; //商家评论评分
    private TextView tv_shopType;
    private ImageView iv_shopType;
    private TextView tv_shopTypeUnder;
    private TextView tv_rootTitle;

    private LinearLayout ll_shopType, ll_shopTypeUnder;
    private RelativeLayout rel_up;
    private View rel_topTran;
    String type = "";
    private String commType = ""; // 评论类型
    // Set through setIsSticked. Chooses which tab bar copy the category popup drops down from.
    private Boolean isSticked = false;
    private LinearLayout ll_stickView;
    private LinearLayout ll_product, ll_comm, ll_detail, ll_tabBar, ll_topBar;
    LinearLayout ll_topLayout;
    private LinearLayout ll_product2, ll_comm2, ll_detail2, ll_tabBar2;
    LinearLayout ll_topLayout2;
    TextView tv_product, tv_comm, tv_detail;
    TextView tv_product2, tv_comm2, tv_detail2;
    View view_product, view_comm, view_detail;
    View view_product2, view_comm2, view_detail2;
    private ScrollableLayout mScrollLayout;
    private LinearLayout ll_down, ll_rootOpenhour, ll_rootMsg;
    // Index of the selected ViewPager page. onPageSelected writes it; it is read through
    // getCurrentPos.
    private int currentPos = 0;
    private int offsetDistance = 0;
    private View line_root, view_down, view_head, view_msg, line_coupon;
    private FrameLayout fl_root, fl_head;
    private TextView tv_openTime, tv_noticeUnder;
    private int nowY;
    // Guards fragment and adapter creation in setData, so a later setData call does not add a
    // second set of pages.
    private boolean isFirst = true; // 是否是第一次打开该页面
    // True while the panel is slid down to show shop details. In that state the back button slides
    // it up instead of leaving the page.
    private boolean isShowDetail = false; // 是否显示详情页 true：显示详情页 false：显示首页
    private LinearLayout ll_msg, ll_activity;
    // Tracks whether the "more" popup is on screen, so iv_more toggles between showing and
    // dismissing it.
    private boolean isShowMorePopWindow = false;
    private PopupWindow morePopWindow;

    private boolean isMoreClickShow;
    private View view_popRoot, ll_popBg;
    PopupWindow mPopWindow;

    private ScrollView scrollViewUnder;

    private LinearLayout ll_up;
    private LinearLayout ll_dynRoot;

    // Default upward slide distance, read and changed only through getMoveUpDistance and
    // setMoveUpDistance.
    private int moveUpDistance = 182; // 上滑距离
    private HorizontalScrollView couponScrollView;
    private LinearLayout ll_couponRoot;
    private View view_coupon;

    // Stored and read only through setScaleRate and getScaleRate.
    private float scaleRate;

    // Fields are assigned before init because init immediately sends the detail request, and that
    // request reads groupId and the user id.
    public DynShopDetail(Context context, String groupId, ElasticScrollView scrollView, boolean isAct) {
        super(context);
        this.context = (FragmentActivity) context;
        this.groupId = groupId;
        this.scrollView = scrollView;
        this.isAct = isAct;
        init();
    }

    /** 顶部分类栏的 tv **/
    ArrayList<TextView> topTvList = new ArrayList<TextView>();
    // Category TextViews of the sticky copy of the top bar. Its click handler loops over them to
    // reset their colors.
    ArrayList<TextView> topTvList2 = new ArrayList<TextView>();

    /** 分类 head **/
    ArrayList<TextView> tvList = new ArrayList<TextView>();
    // Iterated together with tvList when a popup category is chosen, to reset text color and
    // background.
    private ArrayList<TextView> tvList2 = new ArrayList<TextView>();

    // Containers of the comment-type tags. Only their child TextViews take clicks.
    LinearLayout ll_commTag, ll_commTag2;

    @Override
    public void init() {

        // Must run first: later steps use the display, the inflater and the user info.
        display = context.getWindowManager().getDefaultDisplay();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        info = new ClientPersionInfo(context);

        // Inflated with a null root, so the root's XML layout params are dropped. addView supplies
        // MATCH_PARENT params instead.
        View cview = mInflater.inflate(2130903190, null);
        this.addView(cview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        viewPager = cview.findViewById(R.id.vp_page);

        tv_product = cview.findViewById(R.id.tv_pro);
        tv_comm = cview.findViewById(R.id.tv_comm);
        tv_detail = cview.findViewById(R.id.tv_detail);

        tv_product2 = cview.findViewById(R.id.tv_pro2);
        tv_comm2 = cview.findViewById(R.id.tv_comm2);
        tv_detail2 = cview.findViewById(R.id.tv_detail2);

        rel_topTran = cview.findViewById(R.id.rel_topTran);
        ll_commScore = cview.findViewById(R.id.ll_commScore);
        ll_rootCommScore = cview.findViewById(R.id.ll_rootCommScore);
        iv_head = cview.findViewById(R.id.iv_head);

        iv_bg = cview.findViewById(R.id.iv_bg);
        ll_product = cview.findViewById(R.id.ll_pro);
        ll_comm = cview.findViewById(R.id.ll_comm);
        ll_detail = cview.findViewById(R.id.ll_detail);

        ll_product2 = cview.findViewById(R.id.ll_pro2);
        ll_comm2 = cview.findViewById(R.id.ll_comm2);
        ll_detail2 = cview.findViewById(R.id.ll_detail2);
        ll_rootOpenhour = cview.findViewById(R.id.ll_rootOpenHour);

        view_product = cview.findViewById(R.id.view_pro);
        view_comm = cview.findViewById(R.id.view_comm);
        view_detail = cview.findViewById(R.id.view_detail);

        view_product2 = cview.findViewById(R.id.view_pro2);
        view_comm2 = cview.findViewById(R.id.view_comm2);
        view_detail2 = cview.findViewById(R.id.view_detail2);
        line_root = cview.findViewById(R.id.line_root);

        mScrollLayout = cview.findViewById(R.id.scrollableLayout);
        fl_root = cview.findViewById(R.id.fl_root);
        // Built before getDetail at the end of init so the response has a receiver. The second
        // argument is null.
        handler = new ShopDetailHandler2(this, null);

        ll_down = cview.findViewById(R.id.ll_down);
        ll_addRoot = cview.findViewById(R.id.ll_addRoot);
        ll_addRoot2 = cview.findViewById(R.id.ll_addRoot2);
        view_down = cview.findViewById(R.id.view_down);

        rel_up = cview.findViewById(R.id.rel_up);
        fl_head = cview.findViewById(R.id.fl_head);
        ll_msg = cview.findViewById(R.id.ll_msg);
        ll_activity = cview.findViewById(R.id.ll_activity);

        tv_rootTitle = cview.findViewById(R.id.tv_rootTitle);
        iv_down = cview.findViewById(R.id.iv_down);
        iv_down2 = cview.findViewById(R.id.iv_down2);
        iv_shoptypeUnder = cview.findViewById(R.id.iv_shoptypeUnder);
        iv_shopType = cview.findViewById(R.id.iv_shopType);
        iv_activity = cview.findViewById(R.id.iv_activity);
        scrollViewUnder = cview.findViewById(R.id.scrollViewUnder);
        ll_shopTypeUnder = cview.findViewById(R.id.ll_shopTypeUnder);
        ll_shopType = cview.findViewById(R.id.ll_shopType);
        ll_tabBar = cview.findViewById(R.id.ll_tabBar);
        ll_topLayout = cview.findViewById(R.id.ll_topLayout);

        ll_tabBar2 = cview.findViewById(R.id.ll_tabBar2);
        ll_topLayout2 = cview.findViewById(R.id.ll_topLayout2);
        ll_stickView = cview.findViewById(R.id.ll_stickView);
        ll_topBar = cview.findViewById(R.id.ll_topBar);
        btn_back = cview.findViewById(R.id.btn_back);
        iv_search = cview.findViewById(R.id.iv_search);
        iv_search2 = cview.findViewById(R.id.iv_search2);
        iv_msg = cview.findViewById(R.id.iv_msg);
        iv_fav = cview.findViewById(R.id.iv_fav);
        iv_more = cview.findViewById(R.id.iv_more);
        ll_search = cview.findViewById(R.id.ll_search);
        tv_search = cview.findViewById(R.id.tv_search);
        ll_couponRoot = cview.findViewById(R.id.ll_couponRoot);
        couponScrollView = cview.findViewById(R.id.couponScrollView);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ll_commTag = cview.findViewById(R.id.ll_commTag);
        ll_commTag2 = cview.findViewById(R.id.ll_commTag2);
        tv_commAll = cview.findViewById(R.id.tv_commAll);
        tv_commRecomand = cview.findViewById(R.id.tv_commRecomand);
        tv_commNormal = cview.findViewById(R.id.tv_commNormal);
        tv_commUnsatisfy = cview.findViewById(R.id.tv_commUnsatisfy);

        tv_commAll2 = cview.findViewById(R.id.tv_commAll2);
        tv_commRecomand2 = cview.findViewById(R.id.tv_commRecomand2);
        tv_commNormal2 = cview.findViewById(R.id.tv_commNormal2);
        tv_commUnsatisfy2 = cview.findViewById(R.id.tv_commUnsatisfy2);

        tv_commNum = cview.findViewById(R.id.tv_commNum);
        tv_commNum2 = cview.findViewById(R.id.tv_commNum2);
        tv_actNum = cview.findViewById(R.id.tv_actNum);
        tv_openTime = cview.findViewById(R.id.tv_openTime);
        tv_noticeUnder = cview.findViewById(R.id.tv_noticeUnder);

        tv_title = cview.findViewById(R.id.tv_title);
        tv_titleUnder = cview.findViewById(R.id.tv_rootTitle);
        tv_notice = cview.findViewById(R.id.tv_notice);
        tv_activity = cview.findViewById(R.id.tv_activity);
        tv_shopType = cview.findViewById(R.id.tv_shopType);
        tv_shopCommScore = cview.findViewById(R.id.tv_shopCommScore);
        tv_commExcept = cview.findViewById(R.id.tv_commExcept);
        tv_commExceptUnder = cview.findViewById(R.id.tv_commExceptUnder);
        tv_shopCommScoreUnder = cview.findViewById(R.id.tv_shopCommScoreUnder);
        tv_shopTypeUnder = cview.findViewById(R.id.tv_shopTypeUnder);
        line_coupon = cview.findViewById(R.id.line_coupon);
        ll_dynAct = cview.findViewById(R.id.ll_dynAct);
        view_msg = cview.findViewById(R.id.view_msg);
        view_head = cview.findViewById(R.id.view_head);
        ll_rootMsg = cview.findViewById(R.id.ll_rootMsg);

        // All tab, tag, search and header controls report to onClick below, which dispatches on
        // the view id.
        ll_product.setOnClickListener(this);
        ll_comm.setOnClickListener(this);
        ll_detail.setOnClickListener(this);

        ll_product2.setOnClickListener(this);
        ll_comm2.setOnClickListener(this);
        ll_detail2.setOnClickListener(this);

        rel_up.setOnClickListener(this);
        ll_down.setOnClickListener(this);
        view_down.setOnClickListener(this);
        rel_topTran.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        tv_commAll.setOnClickListener(this);
        tv_commRecomand.setOnClickListener(this);
        tv_commNormal.setOnClickListener(this);
        tv_commUnsatisfy.setOnClickListener(this);

        tv_commAll2.setOnClickListener(this);
        tv_commRecomand2.setOnClickListener(this);
        tv_commNormal2.setOnClickListener(this);
        tv_commUnsatisfy2.setOnClickListener(this);

        tv_commAll.setOnClickListener(this);
        tv_commNormal.setOnClickListener(this);
        tv_commRecomand.setOnClickListener(this);
        tv_commUnsatisfy.setOnClickListener(this);

        tv_commAll2.setOnClickListener(this);
        tv_commNormal2.setOnClickListener(this);
        tv_commRecomand2.setOnClickListener(this);
        tv_commUnsatisfy2.setOnClickListener(this);

        iv_search.setOnClickListener(this);
        iv_search2.setOnClickListener(this);

        ll_search.setOnClickListener(this);
        ll_dynAct.setOnClickListener(this);

        iv_msg.setOnClickListener(this);
        iv_fav.setOnClickListener(this);
        iv_more.setOnClickListener(this);

        view_head.setOnClickListener(this);
        view_msg.setOnClickListener(this);

        // The compact header row starts fully transparent. translateAnimation sets its alpha to 1
        // and fades it in when the panel slides down.
        ll_rootMsg.setAlpha(0);

        // This adds MyPagerChangeListener, and a few lines below setOnPageChangeListener installs
        // ShopPageChangeListener. The support ViewPager calls the single listener and every added
        // listener, so both receive page events.
        viewPager.addOnPageChangeListener(new MyPagerChangeListener());
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates a page or loses its scroll position.
        viewPager.setOffscreenPageLimit(3);
        // Sent during construction. The page stays unpopulated until the handler gets the response
        // and setData runs.
        getDetail(GETDETAIL_WHAT);

        viewPager.setOnPageChangeListener(new ShopPageChangeListener(this));
        rel_up.setOnTouchListener(new ShopTouchListener(this));
        mScrollLayout.setOnScrollListener(new ShopScrollListener(this));

        //设置字体颜色
        FunctionPublic.setTextColor(tv_product, HQCHApplication.PERSIONCENTER_TOP_COLOR);
        // Page 0 is the initial page, so its title and underline start in the theme color to
        // match.
        FunctionPublic.setTextColor(tv_product2, HQCHApplication.PERSIONCENTER_TOP_COLOR);

        //设置背景颜色
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, view_product);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, view_comm);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, view_detail);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, view_product2);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, view_comm2);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, view_detail2);
    }

    // Keeps both tab bars in step with the pager whenever a page is selected, whether by swipe or
    // by setCurrentItem from a tab click.
    private class MyPagerChangeListener implements OnPageChangeListener {

        @SuppressWarnings("deprecation")
        @Override
        public void onPageSelected(int arg0) {
            // Published through getCurrentPos for the scroll and touch helpers.
            currentPos = arg0;

            switch (arg0) {
                // Products page: its title takes the theme color, the other two use "333333", and
                // only its underline stays visible, in both bars.
                case 0:
                    ll_product.setVisibility(View.VISIBLE);
                    ll_comm.setVisibility(View.VISIBLE);

                    ll_detail.setVisibility(View.VISIBLE);
                    ll_product2.setVisibility(View.VISIBLE);
                    ll_comm2.setVisibility(View.VISIBLE);
                    ll_detail2.setVisibility(View.VISIBLE);

                    FunctionPublic.setTextColor(tv_product, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                    FunctionPublic.setTextColor(tv_comm, "333333");
                    FunctionPublic.setTextColor(tv_detail, "333333");

                    FunctionPublic.setTextColor(tv_product2, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                    FunctionPublic.setTextColor(tv_comm2, "333333");
                    FunctionPublic.setTextColor(tv_detail2, "333333");

                    view_product.setVisibility(View.VISIBLE);
                    view_comm.setVisibility(View.GONE);
                    view_detail.setVisibility(View.GONE);

                    view_product2.setVisibility(View.VISIBLE);
                    view_comm2.setVisibility(View.GONE);
                    view_detail2.setVisibility(View.GONE);
                    break;
                // Comments page: the same treatment as case 0, shifted to the middle tab.
                case 1:
                    ll_product.setVisibility(View.VISIBLE);
                    ll_comm.setVisibility(View.VISIBLE);

                    ll_detail.setVisibility(View.VISIBLE);
                    ll_product2.setVisibility(View.VISIBLE);
                    ll_comm2.setVisibility(View.VISIBLE);
                    ll_detail2.setVisibility(View.VISIBLE);

                    FunctionPublic.setTextColor(tv_product, "333333");
                    FunctionPublic.setTextColor(tv_comm, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                    FunctionPublic.setTextColor(tv_detail, "333333");

                    FunctionPublic.setTextColor(tv_product2, "333333");
                    FunctionPublic.setTextColor(tv_comm2, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                    FunctionPublic.setTextColor(tv_detail2, "333333");

                    view_product.setVisibility(View.GONE);
                    view_comm.setVisibility(View.VISIBLE);
                    view_detail.setVisibility(View.GONE);

                    view_product2.setVisibility(View.GONE);
                    view_comm2.setVisibility(View.VISIBLE);
                    view_detail2.setVisibility(View.GONE);

                    break;
                // Detail page: the third title is highlighted and only the third underline is
                // shown, in both bars.
                case 2:
                    ll_product.setVisibility(View.VISIBLE);
                    ll_comm.setVisibility(View.VISIBLE);

                    ll_detail2.setVisibility(View.VISIBLE);
                    ll_product2.setVisibility(View.VISIBLE);
                    ll_comm2.setVisibility(View.VISIBLE);
                    ll_detail2.setVisibility(View.VISIBLE);


                    FunctionPublic.setTextColor(tv_product, "333333");
                    FunctionPublic.setTextColor(tv_comm, "333333");
                    FunctionPublic.setTextColor(tv_detail, HQCHApplication.PERSIONCENTER_TOP_COLOR);

                    FunctionPublic.setTextColor(tv_product2, "333333");
                    FunctionPublic.setTextColor(tv_comm2, "333333");
                    FunctionPublic.setTextColor(tv_detail2, HQCHApplication.PERSIONCENTER_TOP_COLOR);

                    view_product.setVisibility(View.GONE);
                    view_comm.setVisibility(View.GONE);
                    view_detail.setVisibility(View.VISIBLE);

                    view_product2.setVisibility(View.GONE);
                    view_comm2.setVisibility(View.GONE);
                    view_detail2.setVisibility(View.VISIBLE);
                    break;

                // The adapter holds three pages, so no other index is expected.
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    // 调用接口
    private void getDetail(int what) {
        // Builds the request body from appId, the current member id (which may be null when logged
        // out) and groupId, serializes it with map2Json, and hands it to WebServicePool under the
        // given what code. The result returns asynchronously through handler, not to this method.
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("appId", "YOUR_APP_ID");
        paramMap.put("memberId", info.getUserId());
        paramMap.put("groupId", groupId);

        String jsonLogin = PublicUtil.map2Json(paramMap);
        // 提交到接口处理
        WebServicePool xxPool = new WebServicePool(what, handler, "json", jsonLogin,
                "http://ws.service.example", YYGYContants.DYN_SUBURL_PRODUCT, METHOD_GETDETAIL);
        xxPool.doRequest(xxPool);
    }

    final void getCoupon(int what, String couponId, int couponMode) {
        // A logged-out user is sent to the login screen and no request is sent. Coupon cards reach
        // this branch because they offer "领取" to anyone without a user id.
        if (info.getUserId() == null) {
            Intent intent = new Intent(context, YYGYContants.getLoginClass());
            context.startActivity(intent);
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            String jsonLogin;
            paramMap.put("memberId", info.getUserId());
            paramMap.put("appId", "YOUR_APP_ID");
            paramMap.put("couponId", couponId);
            // couponMode is sent as isPlatForm. The coupon click handler in setData always passes
            // 1.
            paramMap.put("isPlatForm", couponMode);
            jsonLogin = PublicUtil.map2Json(paramMap);

            // 提交到接口处理
            WebServicePool xxPool = new WebServicePool(what, handler, "json", jsonLogin,
                    "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "receiveCoupon");
            xxPool.doRequest(xxPool);
        }

    }

    private void addShopCollection(int what, String shopId, boolean isAdd) {
        // Same login gate as getCoupon: no user id opens login and sends nothing.
        if (info.getUserId() == null) {
            Intent intent = new Intent(context, YYGYContants.getLoginClass());
            context.startActivity(intent);
        } else {

            Map<String, Object> paramMap = new HashMap<String, Object>();
            String jsonLogin;

            paramMap.put("appId", "YOUR_APP_ID");
            paramMap.put("memberId", info.getUserId());

            paramMap.put("shopId", shopId);
            jsonLogin = PublicUtil.map2Json(paramMap);
            String methodName;
            // isAdd picks the web method: true saves the shop as followed, false deletes the
            // follow. The iv_fav click passes the inverse of isCollection. This method does not
            // change isCollection or the icon.
            if (isAdd) {
                methodName = "saveShopCollection";
            } else {
                methodName = "deleteShopCollection";
            }
            // 提交到接口处理
            WebServicePool xxPool = new WebServicePool(what, handler, "json", jsonLogin,
                    "http://ws.service.example", YYGYContants.DYN_SUBURL_MEMBER, methodName);
            xxPool.doRequest(xxPool);
        }
    }

    // Looked up with the same id as tv_rootTitle, so both fields refer to one TextView.
    private TextView tv_titleUnder;

    // 参数设置具体内容
    private void setData() {

        //显示是否关注
        if ("1".equals(dynShopDetailVo.getIsCollection())) {
            // setData reads dynShopDetailVo on every line, so setDynShopDetailVo must run before
            // fillDetailData. The follow flag sets both the local state and the icon, and any
            // value other than "1" counts as not followed.
            isCollection = true;
            iv_fav.setImageResource(2130837828);
        } else {
            isCollection = false;
            iv_fav.setImageResource(2130837837);
        }

        // The background uses the shop picture blurred by BlurTransformation. fit() waits for
        // iv_bg to be measured, and the same drawable is shown while loading and on error.
        Picasso.with(context).load(dynShopDetailVo.getPicUrl()).error(2130837679)
                .placeholder(2130837679).fit().centerCrop()
                .transform(new BlurTransformation(context)).into(iv_bg);

        // The shop icon is center-cropped and given rounded corners of dip2px(4).
        Picasso.with(context).load(dynShopDetailVo.getShopIcon()).error(2130837679)
                .placeholder(2130837679).fit().centerCrop().transform(new RoundTransform(PublicUtil.dip2px(4)))
                .into(iv_head);

        tv_title.setText(dynShopDetailVo.getShopName() + "");
        tv_titleUnder.setText(dynShopDetailVo.getShopName() + "");
        tv_noticeUnder.setText(dynShopDetailVo.getShopNotice() + "");
        // A notice with content shows as "公告：" plus the text. Otherwise both notice views show a
        // "no notice" text.
        if (StringUtil.isNotNull(dynShopDetailVo.getShopNotice())) {
            tv_notice.setText("公告：" + dynShopDetailVo.getShopNotice());
            tv_noticeUnder.setText(dynShopDetailVo.getShopNotice() + "");
        } else {
            tv_notice.setText("公告：暂无公告");
            tv_noticeUnder.setText("暂无公告");
        }

        // With activities present, the summary shows the count (3 activities gives "3个优惠") and the
        // first activity's title. The icon is chosen by type "1", "2" or "3"; any other type
        // leaves the icon from the layout.
        if (dynShopDetailVo.getActivityList() != null && dynShopDetailVo.getActivityList().size() > 0) {
            tv_actNum.setText(dynShopDetailVo.getActivityList().size() + "个优惠");
            tv_activity.setText(dynShopDetailVo.getActivityList().get(0).getActiveTitle() + "");
            if ("1".equals(dynShopDetailVo.getActivityList().get(0).getActiveType())) {
                iv_activity.setImageResource(2130837807);
            } else if ("2".equals(dynShopDetailVo.getActivityList().get(0).getActiveType())) {
                iv_activity.setImageResource(2130837928);
            } else if ("3".equals(dynShopDetailVo.getActivityList().get(0).getActiveType())) {
                iv_activity.setImageResource(2130837803);
            }

            if (dynShopDetailVo.getActivityList().size() > 0) {
                rel_topTran.setVisibility(View.VISIBLE);
                // The row list is cleared before rebuilding, so repeated setData calls do not pile
                // up duplicate activity rows.
                ll_dynAct.removeAllViews();
                for (int i = 0; i < dynShopDetailVo.getActivityList().size(); i++) {
                    // Inflated with ll_dynAct as parent but not attached, so the row keeps its XML
                    // layout params until addView.
                    view_act = mInflater.inflate(2130903188, ll_dynAct, false);
                    TextView tv_act = view_act.findViewById(R.id.tv_icon);
                    ImageView iv_act = view_act.findViewById(2131101028);
                    tv_act.setText(dynShopDetailVo.getActivityList().get(i).getActiveTitle());
                    if ("1".equals(dynShopDetailVo.getActivityList().get(i).getActiveType())) {
                        iv_act.setImageResource(2130837807);
                    } else if ("2".equals(dynShopDetailVo.getActivityList().get(i).getActiveType())) {
                        iv_act.setImageResource(2130837928);
                    } else if ("3".equals(dynShopDetailVo.getActivityList().get(i).getActiveType())) {
                        iv_act.setImageResource(2130837803);
                    }
                    ll_dynAct.addView(view_act);
                }
            }

        } else {
            // Without activities, the tap area that opens the panel, the activity rows and the
            // summary strip are all hidden.
            rel_topTran.setVisibility(View.GONE);
            ll_dynAct.setVisibility(View.GONE);
            ll_activity.setVisibility(ll_comm.GONE);
        }

        if (dynShopDetailVo.getCouponList().size() > 0) {
            // Each coupon becomes a card in the horizontal scroller, and old cards are removed
            // first.
            ll_couponRoot.removeAllViews();
            for (int i = 0; i < dynShopDetailVo.getCouponList().size(); i++) {
                // Copied into a final local so the click listener created in this iteration can
                // capture it.
                final int position = i;
                view_coupon = mInflater.inflate(2130903189, ll_couponRoot, false);
                ViewGroup.MarginLayoutParams params;
                ViewGroup.LayoutParams layoutParams = view_coupon.getLayoutParams();


                //根据父布局的LayoutParam 的来动态设置子控件的margin
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    // Inflation with a parent usually yields MarginLayoutParams. Otherwise the
                    // params are wrapped so setMargins below can add 10 dp on each side.
                    params = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    params = new ViewGroup.MarginLayoutParams(layoutParams);
                }

                params.setMargins(PublicUtil.dip2px(10), 0, PublicUtil.dip2px(10), 0);
                view_coupon.setLayoutParams(params);
                RelativeLayout rel_coupon = view_coupon.findViewById(R.id.rel_coupon);
                TextView tv_price = view_coupon.findViewById(R.id.tv_price);
                TextView tv_couponName = view_coupon.findViewById(R.id.tv_couponName);
                TextView tv_time = view_coupon.findViewById(R.id.tv_time);
                TextView tv_receive = view_coupon.findViewById(R.id.tv_receive);
                // For example, price 5, condition 50 and time T display as "¥5", "满50可用" and
                // "T前使用".
                tv_price.setText("¥" + dynShopDetailVo.getCouponList().get(i).getCouponPrice());
                tv_couponName.setText("满" + dynShopDetailVo.getCouponList().get(i).getCouponCondition() + "可用");
                tv_time.setText(dynShopDetailVo.getCouponList().get(i).getCouponTime() + "前使用");

                // Stock above 0, or no logged-in user, shows "领取". Exactly 0 with a user shows
                // "使用" on a changed background. A negative parsed value keeps the card's default
                // text and background.
                if (FunctionPublic.str2int(dynShopDetailVo.getCouponList().get(i).getCouponNumber()) > 0 || info.getUserId() == null) { // 如果库存大于0
                    tv_receive.setText("领取");
                } else {
                    if (FunctionPublic.str2int(dynShopDetailVo.getCouponList().get(i).getCouponNumber()) == 0) {//已领取
                        rel_coupon.setBackgroundResource(2130837799);
                        tv_receive.setText("使用");
                    }
                }


                // The click re-reads the coupon from dynShopDetailVo instead of using the label.
                // Receivable or logged-out leads to getCoupon, which sends logged-out users to
                // login; otherwise it opens ShopSearchAct for this groupId.
                tv_receive.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (FunctionPublic.str2int(dynShopDetailVo.getCouponList().get(position).getCouponNumber()) > 0
                                || info.getUserId() == null) { //可以领取
                            String couponId = dynShopDetailVo.getCouponList().get(position).getCouponId();

                            getCoupon(RECEIVE_COUPON_WHAT, couponId, 1);
                        } else { //使用
                            Intent intent = new Intent(context, ShopSearchAct.class);
                            intent.putExtra("groupId", groupId);
                            context.startActivity(intent);
                        }
                    }
                });
                ll_couponRoot.addView(view_coupon);
            }
        } else {
            // No coupons hides the scroller and its divider line. The card container is left as it
            // was.
            couponScrollView.setVisibility(View.GONE);
            line_coupon.setVisibility(View.GONE);
        }

        // Shop type "1" and "2" each set a certification label and badge on both header copies.
        // Any other value hides both badges.
        if ("1".equals(dynShopDetailVo.getShopType())) {
            tv_shopType.setText("企业认证");
            tv_shopTypeUnder.setText("企业认证");
            iv_shopType.setImageResource(2130837795);
            iv_shoptypeUnder.setImageResource(2130837795);
            ll_shopTypeUnder.setVisibility(View.VISIBLE);
            ll_shopType.setVisibility(View.VISIBLE);
        } else if ("2".equals(dynShopDetailVo.getShopType())) {
            tv_shopType.setText("商家认证");
            tv_shopTypeUnder.setText("商家认证");
            iv_shopType.setImageResource(2130837879);
            iv_shoptypeUnder.setImageResource(2130837879);
            ll_shopTypeUnder.setVisibility(View.VISIBLE);
            ll_shopType.setVisibility(View.VISIBLE);
        } else {
            ll_shopType.setVisibility(View.GONE);
            ll_shopTypeUnder.setVisibility(View.GONE);
        }

        // Maps the score to a rating word on both copies: 4.9 gives "超出预期", 4.6 "极好", 4.2 "不错",
        // 3.5 "一般", 2.5 "较差", 1.0 "很差".
        if (dynShopDetailVo.getCommScore() >= 4.8) {
            tv_commExcept.setText("超出预期");
            tv_commExceptUnder.setText("超出预期");
        } else if (dynShopDetailVo.getCommScore() >= 4.5 && dynShopDetailVo.getCommScore() <= 4.7) {
            tv_commExcept.setText("极好");
            tv_commExceptUnder.setText("极好");
        } else if (dynShopDetailVo.getCommScore() >= 4.0 && dynShopDetailVo.getCommScore() <= 4.4) {
            tv_commExcept.setText("不错");
            tv_commExceptUnder.setText("不错");
        } else if (dynShopDetailVo.getCommScore() >= 3 && dynShopDetailVo.getCommScore() <= 3.9) {
            tv_commExcept.setText("一般");
            tv_commExceptUnder.setText("一般");
        } else if (dynShopDetailVo.getCommScore() >= 2 && dynShopDetailVo.getCommScore() <= 2.9) {
            tv_commExcept.setText("较差");
            tv_commExceptUnder.setText("较差");
        } else if (dynShopDetailVo.getCommScore() <= 1.9) {
            tv_commExcept.setText("很差");
            tv_commExceptUnder.setText("很差");
        }

        // Each tag label joins its name with the server count, for example "全部(12)". Both tag rows
        // get the same text.
        tv_commAll.setText("全部(" + dynShopDetailVo.getCommCount() + ")");
        tv_commAll2.setText("全部(" + dynShopDetailVo.getCommCount() + ")");

        tv_commNormal.setText("一般(" + dynShopDetailVo.getNormalCount() + ")");
        tv_commNormal2.setText("一般(" + dynShopDetailVo.getNormalCount() + ")");

        tv_commRecomand.setText("推荐(" + dynShopDetailVo.getRecommendedCount() + ")");
        tv_commRecomand2.setText("推荐(" + dynShopDetailVo.getRecommendedCount() + ")");

        tv_commUnsatisfy.setText("不满意(" + dynShopDetailVo.getUnsatisfyCount() + ")");
        tv_commUnsatisfy2.setText("不满意(" + dynShopDetailVo.getUnsatisfyCount() + ")");


        // Runs after the rating chain. A score of 0 would have matched "很差" above (0 ≤ 1.9); this
        // branch hides both score rows and replaces that word with "暂无评论".
        if (dynShopDetailVo.getCommScore() == 0) {
            ll_commScore.setVisibility(View.GONE);
            ll_rootCommScore.setVisibility(View.GONE);
            tv_commExcept.setText("暂无评论");
            tv_commExceptUnder.setText("暂无评论");
        } else {
            ll_commScore.setVisibility(View.VISIBLE);
            ll_rootCommScore.setVisibility(View.VISIBLE);
            tv_shopCommScore.setText(dynShopDetailVo.getCommScore() + "");
            tv_shopCommScoreUnder.setText(dynShopDetailVo.getCommScore() + "");

        }

        // The comment count appears in parentheses and is capped for display. "1200" parses above
        // 999 and shows "(999+)", while "85" shows "(85)".
        tv_commNum.setText("(" + dynShopDetailVo.getCommCount() + ")");
        tv_commNum2.setText("(" + dynShopDetailVo.getCommCount() + ")");
        if (FunctionPublic.str2int(dynShopDetailVo.getCommCount()) > 999) {
            tv_commNum.setText("(999+)");
            tv_commNum2.setText("(999+)");
        }

        // Without opening hours, the hours row and its divider are hidden. Otherwise the text is
        // set and the divider is shown.
        if (StringUtil.isNotNull(dynShopDetailVo.getOpenHour())) {
            tv_openTime.setText(dynShopDetailVo.getOpenHour() + "");
            line_root.setVisibility(View.VISIBLE);
        } else {
            line_root.setVisibility(View.GONE);
            ll_rootOpenhour.setVisibility(View.GONE);
        }

        carsVos = dynShopDetailVo.getSortInfo();

        catrgoryList.addAll(carsVos);
        // Pads with blank entries so the bars always have at least four cells. Two server
        // categories get two blanks, giving four.
        while (catrgoryList.size() < 4) { // 不足4个时补空项

            BuyCarsVo vo = new BuyCarsVo();
            vo.setId("");
            vo.setName("");
            catrgoryList.add(vo);

        }

        // Runs only on the first setData: it creates the products, comments and detail fragments,
        // builds the adapter on the Activity's support FragmentManager and selects page 0. isFirst
        // then blocks a second adapter.
        if (isFirst) {
            list.add(ShopProductFragment.newInstance(mScrollLayout, this,
                    dynShopDetailVo.getStyle_tabPosition(), dynShopDetailVo.getSys_moduleType(), catrgoryList, groupId));
            list.add(ShopCommFragment.newInstance(this, groupId));
            list.add(ShopDetailFragment.newInstance(context, dynShopDetailVo, groupId, isAct));

            // The adapter gets titles "1", "2" and "3". The visible tab names come from the tab
            // TextViews in the layout.
            titleList.add("1");
            titleList.add("2");
            titleList.add("3");
            MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                    context.getSupportFragmentManager(), list, titleList);
            viewPager.setAdapter(myFragmentPagerAdapter);

            // The scrollable layout follows the products list first. Later switches are left to
            // the page-change helpers.
            mScrollLayout.getHelper().setCurrentScrollableContainer(list.get(0));

            viewPager.setCurrentItem(0);

            isFirst = false;

        }

        // Style "1" shows the horizontal category bar. Any other value hides it and the category
        // popup can only open from the sticky copy.
        if ("1".equals(dynShopDetailVo.getStyle_tabPosition())) {
            linArray.clear();
            ll_topLayout.setVisibility(View.VISIBLE);
            iv_down.setOnClickListener(this);
            if (catrgoryList != null && catrgoryList.size() > 0) {
                ll_addRoot.removeAllViews();

                for (int i = 0; i < catrgoryList.size(); i++) {

                    BuyCarsVo vo = catrgoryList.get(i);
                    final TextView tv_cars = new TextView(context);
                    tv_cars.setGravity(Gravity.CENTER);
                    if (i == 0) {
                        // The first category starts in the theme color and the rest in "666666",
                        // at 14 sp through setTextStyle.
                        FunctionPublic.setTextStyle(tv_cars, vo.getName(), "14", HQCHApplication.PERSIONCENTER_TOP_COLOR, "0");
                    } else {
                        FunctionPublic.setTextStyle(tv_cars, vo.getName(), "14", "666666", "0");
                    }
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, PublicUtil.dip2px(27), 1);
                    // Each cell gets a right margin of 20 dp, margin_10 twice, plus weight 1
                    // within the row.
                    layoutParams.setMargins(0, 0, margin_10 + (margin_10), 0);
                    tv_cars.setLayoutParams(layoutParams);
                    // The tag holds the category id; padding entries carry an empty id. The click
                    // handler passes the tag on as the selected category.
                    tv_cars.setTag(vo.getId() + "");

                    topTvList.add(tv_cars);

                    // A click resets every cell in this bar to black_333333, colors the clicked
                    // one with the theme color and asks fragmentControls to load that category. A
                    // padding cell passes "".
                    tv_cars.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (topTvList != null && topTvList.size() > 0) {
                                for (int i = 0; i < topTvList.size(); i++) {
                                    topTvList.get(i).setTextColor(context.getResources().getColor(R.color.black_333333));
                                }

                                TextView tv = (TextView) v;
                                FunctionPublic.setTextColor(tv, HQCHApplication.PERSIONCENTER_TOP_COLOR);

                            }

                            String currentCategoryId = (String) v.getTag();
                            if (fragmentControls != null) {
                                fragmentControls.getData(currentCategoryId);
                            }
                        }
                    });


                    ll_addRoot.addView(tv_cars);

                }

            }
        } else {
            ll_topLayout.setVisibility(View.GONE);
        }

        // Builds the sticky copy of the category bar from the same list. Unlike the first bar, no
        // cell starts highlighted, and iv_down2 opens the popup through its own listener instead
        // of onClick.
        if ("1".equals(dynShopDetailVo.getStyle_tabPosition())) {
            ll_addRoot2.removeAllViews();
            ll_topLayout2.setVisibility(View.VISIBLE);
            iv_down2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow("categoryClick");
                }
            });
            if (catrgoryList != null && catrgoryList.size() > 0) {
                for (int i = 0; i < catrgoryList.size(); i++) {

                    BuyCarsVo vo = catrgoryList.get(i);
                    final TextView tv_cars = new TextView(context);
                    tv_cars.setGravity(Gravity.CENTER);
                    FunctionPublic.setTextStyle(tv_cars, vo.getName(), "14", "666666", "0");
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, PublicUtil.dip2px(27), 1);
                    layoutParams.setMargins(0, 0, margin_10 + (margin_10), 0);
                    tv_cars.setLayoutParams(layoutParams);
                    tv_cars.setTag(vo.getId() + "");
                    topTvList2.add(tv_cars);
                    tv_cars.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (topTvList2 != null && topTvList2.size() > 0) {
                                for (int i = 0; i < topTvList2.size(); i++) {
                                    topTvList2.get(i).setTextColor(getResources().getColor(R.color.black_333333));
                                }

                                TextView tv = (TextView) v;
                                FunctionPublic.setTextColor(tv, HQCHApplication.PERSIONCENTER_TOP_COLOR);

                            }

                            String currentCategoryId = (String) v.getTag();
                            if (fragmentControls != null) {
                                fragmentControls.getData(currentCategoryId);
                            }
                        }
                    });

                    ll_addRoot2.addView(tv_cars);

                }

            }
        } else {
            ll_topLayout2.setVisibility(View.GONE);
        }


    }

    // The ISelfViewDyn lifecycle hooks are empty here. This view keeps no resources that need
    // pausing or releasing.
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    // Always false; no state or branching in this class depends on it.
    @Override
    public boolean isOnMethod() {

        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {

    }

    // Always false, so the host gets no cached-view signal from this page.
    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not consumed here and goes to the host to handle. Other keys use the default
        // RelativeLayout handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // When the details panel is down, back slides it up first. Only a second press
                // leaves the page, by Activity finish or pageGroup.pageBack depending on isAct.
                if (isShowDetail) {
                    translateAnimation("up");
                } else {
                    if (isAct) {
                        context.finish();
                    } else {
                        HQCHApplication.mainActivity.pageGroup.pageBack();
                    }
                }

                break;
            case R.id.ll_pro:
            case R.id.ll_pro2:
                // setCurrentItem fires onPageSelected when the page changes, and that recolors
                // both bars. The explicit recoloring here touches only the first bar.
                viewPager.setCurrentItem(0);
                FunctionPublic.setTextColor(tv_product, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                FunctionPublic.setTextColor(tv_comm, "333333");
                FunctionPublic.setTextColor(tv_detail, "333333");
                view_product.setVisibility(View.VISIBLE);
                view_comm.setVisibility(View.GONE);
                view_detail.setVisibility(View.GONE);
                break;
            case R.id.ll_comm:
            case R.id.ll_comm2:
                viewPager.setCurrentItem(1);
                FunctionPublic.setTextColor(tv_product, "333333");
                FunctionPublic.setTextColor(tv_comm, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                FunctionPublic.setTextColor(tv_detail, "333333");
                view_product.setVisibility(View.GONE);
                view_comm.setVisibility(View.VISIBLE);
                view_detail.setVisibility(View.GONE);
                break;
            case R.id.ll_detail:
            case R.id.ll_detail2:
                viewPager.setCurrentItem(2);
                FunctionPublic.setTextColor(tv_product, "333333");
                FunctionPublic.setTextColor(tv_comm, "333333");
                FunctionPublic.setTextColor(tv_detail, HQCHApplication.PERSIONCENTER_TOP_COLOR);
                view_product.setVisibility(View.GONE);
                view_comm.setVisibility(View.GONE);
                view_detail.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_down:
            case R.id.view_down:
            case R.id.rel_topTran:
                // Opening the activity strip, the pull-down area, the header or the message row
                // all slide the panel down to show the shop details.
                translateAnimation("down");

                break;
            case R.id.view_msg:
            case R.id.view_head:
                translateAnimation("down");
                break;
            case R.id.ll_dynAct:
                // Opens the discount screen for this shop, passing groupId.
                Intent intent = new Intent(context, BuyDiscountActivity.class);
                intent.putExtra("groupId", groupId);
                context.startActivity(intent);
                break;
            case R.id.tv_commAll:
            case R.id.tv_commAll2:
                // Comment-type tags act as a radio group across both rows. The chosen tag gets one
                // background and the others another, and commType is sent to the comment fragment:
                // "0" all, "1" recommended, "2" normal, "3" unsatisfied.
                tv_commAll.setBackgroundResource(2130838259);
                tv_commAll2.setBackgroundResource(2130838259);

                tv_commNormal.setBackgroundResource(2130838255);
                tv_commNormal2.setBackgroundResource(2130838255);

                tv_commRecomand.setBackgroundResource(2130838255);
                tv_commRecomand2.setBackgroundResource(2130838255);

                tv_commUnsatisfy.setBackgroundResource(2130838255);
                tv_commUnsatisfy2.setBackgroundResource(2130838255);
                commType = "0";
                if (fragmentControl != null) {
                    fragmentControl.getCommData(commType);
                }

                break;
            case R.id.tv_commNormal:
            case R.id.tv_commNormal2:

                tv_commAll.setBackgroundResource(2130838255);
                tv_commAll2.setBackgroundResource(2130838255);

                tv_commNormal.setBackgroundResource(2130838259);
                tv_commNormal2.setBackgroundResource(2130838259);

                tv_commRecomand.setBackgroundResource(2130838255);
                tv_commRecomand2.setBackgroundResource(2130838255);

                tv_commUnsatisfy.setBackgroundResource(2130838255);
                tv_commUnsatisfy2.setBackgroundResource(2130838255);
                commType = "2";
                if (fragmentControl != null) {
                    fragmentControl.getCommData(commType);
                }
                break;
            case R.id.tv_commRecomand:
            case R.id.tv_commRecomand2:

                tv_commAll.setBackgroundResource(2130838255);
                tv_commAll2.setBackgroundResource(2130838255);

                tv_commNormal.setBackgroundResource(2130838255);
                tv_commNormal2.setBackgroundResource(2130838255);

                tv_commRecomand.setBackgroundResource(2130838259);
                tv_commRecomand2.setBackgroundResource(2130838259);

                tv_commUnsatisfy.setBackgroundResource(2130838255);
                tv_commUnsatisfy2.setBackgroundResource(2130838255);
                commType = "1";

                if (fragmentControl != null) {
                    fragmentControl.getCommData(commType);
                }
                break;
            case R.id.tv_commUnsatisfy:
            case R.id.tv_commUnsatisfy2:

                tv_commAll.setBackgroundResource(2130838255);
                tv_commAll2.setBackgroundResource(2130838255);

                tv_commNormal.setBackgroundResource(2130838255);
                tv_commNormal2.setBackgroundResource(2130838255);

                tv_commRecomand.setBackgroundResource(2130838255);
                tv_commRecomand2.setBackgroundResource(2130838255);
                tv_commUnsatisfy.setBackgroundResource(2130838259);
                tv_commUnsatisfy2.setBackgroundResource(2130838259);
                commType = "3";
                if (fragmentControl != null) {
                    fragmentControl.getCommData(commType);
                }
                break;
            case R.id.iv_down:
                // The first bar's arrow goes through onClick; the sticky bar's arrow calls
                // showPopupWindow directly.
                showPopupWindow("categoryClick");

                break;
            case R.id.iv_more:
                // Toggles the "more" popup. morePopWindow is non-null in the else branch because
                // isShowMorePopWindow only becomes true after the popup is built.
                if (!isShowMorePopWindow) {
                    showPopupWindow("");
                } else {
                    morePopWindow.dismiss();
                    isShowMorePopWindow = false;
                }
                break;
            case R.id.iv_msg: // 客服

                // The service check comes first. A shop whose serviceOpenState is not "1" shows a
                // long toast and returns even for logged-in users.
                if (! "1".equals(dynShopDetailVo.getServiceOpenState())){
                    Toast.makeText(context,"该商家没有开启客服功能",Toast.LENGTH_LONG).show();
                    return;
                }

                if (info.getUserId() == null) {
                    Intent intent4 = new Intent(context, YYGYContants.getLoginClass());
                    context.startActivity(intent4);
                }else{
                    // Copies the shop's service id, avatar, JID user name and nickname into a
                    // ServerInfoVo passed to the chat screen, marked as opened from a page.
                    ServerInfoVo serverInfoVo = new ServerInfoVo();
                    serverInfoVo.setId(dynShopDetailVo.getServiceId());
                    serverInfoVo.setServiceHeadFace(dynShopDetailVo.getServiceHeadFace());
                    serverInfoVo.setServerJid(dynShopDetailVo.getServiceJIDUserName());
                    serverInfoVo.setServiceName(dynShopDetailVo.getServiceUserNickName());
                    Intent intent3 = new Intent(context, XChatAct.class);
                    intent3.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FORM_PAGE);
                    intent3.putExtra(XChatAct.SERVER_INFO_PARAM,serverInfoVo);
                    context.startActivity(intent3);
                }
                break;
            case R.id.ll_search: // 搜索
            case R.id.iv_search:
            case R.id.iv_search2: {

                // All three search controls open the shop search for this groupId.
                Intent intent1 = new Intent(context, ShopSearchAct.class);
                intent1.putExtra("groupId", groupId);
                context.startActivity(intent1);
                break;

            }

            case R.id.iv_fav: // 关注
                if (info.getUserId() == null) {
                    Intent intent4 = new Intent(context, YYGYContants.getLoginClass());
                    context.startActivity(intent4);
                } else {
                    // Sends the opposite of the current state: followed leads to delete, not
                    // followed leads to save. The visible state changes only when outside code
                    // updates it.
                    if (isCollection) {
                        addShopCollection(WHAT_ADDCOLLECTION, groupId, false);
                    } else {
                        addShopCollection(WHAT_ADDCOLLECTION, groupId, true);
                    }
                }

                break;

            //分类弹窗
            case R.id.ll_up:
            case R.id.ll_dynRoot:
            case R.id.ll_aloneFoot:
                // These ids belong to the category popup layout, and those views get this listener
                // only inside showPopupWindow, so mPopWindow exists when these cases run.
                mPopWindow.dismiss();
                break;

            //更多
            case R.id.view_popRoot:
                // The background of the "more" popup closes it and clears the toggle flag, so the
                // next iv_more click opens it again.
                morePopWindow.dismiss();
                isShowMorePopWindow = false;

                break;

            //购物车
            case R.id.ll_shopCar:
                // Both entries of the "more" popup close it before moving on, and each requires
                // login before opening its screen.
                morePopWindow.dismiss();
                isMoreClickShow = false;

                if (info.getUserId() == null) {
                    Intent intent4 = new Intent(context, YYGYContants.getLoginClass());
                    context.startActivity(intent4);
                } else {
                    Intent intent5 = new Intent(context, BuyCarNew.class);
                    context.startActivity(intent5);
                }

                break;

            //消息中心
            case R.id.ll_msgCenter:
                morePopWindow.dismiss();
                isMoreClickShow = false;

                if (info.getUserId() == null) {
                    Intent intent4 = new Intent(context, YYGYContants.getLoginClass());
                    context.startActivity(intent4);
                } else {
                    Intent intent5 = new Intent(context, XfMsgCenter.class);
                    context.startActivity(intent5);
                }

                break;

            default:
                break;
        }
    }

    /**
     * 平移动画
     */
    private void translateAnimation(String direct) {
        // Slides the product panel and header between the overview and the details view. "down"
        // opens the details and "up" returns; any other string does nothing.
        WindowManager wManager = context.getWindowManager();

        if ("down".equals(direct)) {
            // The panel moves from marginTop to its full height, which pushes it below its own
            // bottom edge and uncovers the detail content beneath.
            ObjectAnimator mover = ObjectAnimator.ofFloat(mScrollLayout, "translationY",
                    marginTop, mScrollLayout.getHeight());
            mover.setDuration(500);
            mover.start();

            //头部往右平移
            ObjectAnimator mover2 = ObjectAnimator.ofFloat(fl_head, "translationX", 0,
                    wManager.getDefaultDisplay().getWidth() / 2 - PublicUtil.dip2px(55));
            mover2.setDuration(500);
            mover2.start();
            ll_activity.setVisibility(View.GONE);
            tv_rootTitle.setVisibility(View.VISIBLE);

            isShowDetail = true;

            // Alphas are reset to 1 first because the view alpha multiplies the animation alpha.
            // ll_rootMsg starts at 0 from init and would stay invisible during its fade-in
            // otherwise.
            ll_msg.setAlpha(1f);
            ll_activity.setAlpha(1f);
            ll_rootMsg.setAlpha(1f);

            AlphaAnimation anim1 = new AlphaAnimation(1.0f, 0.0f);
            anim1.setDuration(500);
            // With fillAfter the faded end state stays on screen, but only as drawing. The views'
            // visibility and alpha properties are not changed by the animation.
            anim1.setFillAfter(true);

            ll_msg.startAnimation(anim1);
            ll_activity.startAnimation(anim1);

            AlphaAnimation anim2 = new AlphaAnimation(0.0f, 1.0f);
            anim2.setDuration(500);
            anim2.setFillAfter(true);

            ll_rootMsg.startAnimation(anim2);


        } else if ("up".equals(direct)) {
            // Scrolls the detail content back to the top before it is covered, so the next slide
            // down starts at its beginning.
            scrollViewUnder.fullScroll(ScrollView.FOCUS_UP);
            // Runs the reverse path: the panel slides from its full height back to 0 and the
            // header back from the offset to 0, both over 500 ms.
            ObjectAnimator mover = ObjectAnimator.ofFloat(mScrollLayout, "translationY",
                    mScrollLayout.getHeight(), 0);
            mover.setDuration(500);
            mover.start();

            ObjectAnimator mover2 = ObjectAnimator.ofFloat(fl_head, "translationX",
                    wManager.getDefaultDisplay().getWidth() / 2 - PublicUtil.dip2px(55), 0);
            mover2.setDuration(500);
            mover2.start();

            // The two rows hidden or faded for the details view are made visible again, and the
            // root title is hidden.
            ll_msg.setVisibility(View.VISIBLE);
            ll_activity.setVisibility(View.VISIBLE);
            tv_rootTitle.setVisibility(View.GONE);
            isShowDetail = false;

            ll_msg.setAlpha(1f);
            ll_activity.setAlpha(1f);
            ll_rootMsg.setAlpha(1f);

            // The fades run in reverse order: the message and activity rows fade in and the
            // compact header row fades out.
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);//创建500毫秒的透明度动画
            anim.setFillAfter(true);

            ll_msg.startAnimation(anim);
            ll_activity.startAnimation(anim);

            AlphaAnimation anim2 = new AlphaAnimation(1.0f, 0.0f);
            anim2.setDuration(500);
            anim2.setFillAfter(true);

            ll_rootMsg.startAnimation(anim2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void setLoadendListener(ILoadDataEndListener loadendListener) {
        // Kept so the helpers can fetch it through getLoadendListener.
        this.loadendListener = loadendListener;
    }

    public void setFragmentControl(FragmentControl fragmentControl) {
        // Setting this to null makes comment-tag clicks change only the tag backgrounds.
        this.fragmentControl = fragmentControl;
    }

    public void setFragmentControls(FragmentControls fragmentControls) {
        this.fragmentControls = fragmentControls;
    }

    final void showPopupWindow(String type) {
        // "categoryClick" rebuilds a full-screen category grid on every call. Any other value
        // shows the cached "more" popup instead.
        if ("categoryClick".equals(type)) {

            View contentView = LayoutInflater.from(context).inflate(2130903415, null);
            mPopWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true); // 显示满屏

            mPopWindow.setContentView(contentView);

            // The close row and footer send clicks to onClick, which dismisses mPopWindow.
            ll_up = (LinearLayout) contentView.findViewById(R.id.ll_up);
            ll_dynRoot = (LinearLayout) contentView.findViewById(R.id.ll_dynRoot);
            ll_popBg = contentView.findViewById(R.id.ll_aloneFoot);
            ll_up.setOnClickListener(DynShopDetail.this);
            ll_popBg.setOnClickListener(DynShopDetail.this);

            // 每行显示4个
            linArray.clear();
            ll_dynRoot.removeAllViews();

            // Pads catrgoryList to a multiple of 4 so every row is full. Size 6 gives 4 − 2 = 2
            // blanks, making 8; size 8 gives 4, which is reset to 0. The padding stays in the list
            // after the popup closes.
            int needIndex = 4 - catrgoryList.size() % 4; // 需要填充的条目数
            if (needIndex == 4) {
                needIndex = 0;
            }
            for (int i = 0; i < needIndex; i++) { // 补全4的倍数
                BuyCarsVo vo = new BuyCarsVo();
                vo.setId("");
                vo.setName("");
                catrgoryList.add(vo);
            }
            linArray.clear();
            if (catrgoryList != null && catrgoryList.size() > 0) {
                // k is the index of the row receiving the next cell. The first cell creates row 0.
                // Indices 4, 8, 12… satisfy (i + 1) % 4 == 1 and open a new row: i = 4 gives 5 % 4
                // = 1 and k = 1.
                int k = 0;
                for (int i = 0; i < catrgoryList.size(); i++) {
                    BuyCarsVo vo = catrgoryList.get(i);

                    // 一行显示4个，多了换行显示
                    if (i > 3 && ((i + 1) % 4 == 1)) { // 从第5个开始算，5 % 4 == 1行
                        k++;
                        LinearLayout ll = new LinearLayout(context);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        ll.setGravity(Gravity.CENTER_VERTICAL);
                        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PublicUtil.dip2px(40)));
                        linArray.add(ll);
                    } else if (k == 0 && linArray.size() == 0) {
                        LinearLayout ll = new LinearLayout(context);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        ll.setGravity(Gravity.CENTER_VERTICAL);
                        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PublicUtil.dip2px(40)));
                        linArray.add(ll);

                    }

                    final TextView tv_cars = new TextView(context);
                    tv_cars.setGravity(Gravity.CENTER);
                    FunctionPublic.setTextStyle(tv_cars, vo.getName(), "12", "666666", "0");
                    // Zero width with weight 1 splits each row into four equal cells, 30 dp tall
                    // inside 40 dp rows.
                    tv_cars.setLayoutParams(new LinearLayout.LayoutParams(0, PublicUtil.dip2px(30), 1));
                    tv_cars.setBackgroundResource(2130837753);
                    tv_cars.setTag(vo.getId() + "");
                    // Padding entries get a different background and no click listener, so empty
                    // cells cannot be selected.
                    if (StringUtil.isNull(vo.getName())) {
                        tv_cars.setBackgroundResource(2130838507);
                    } else {
                        tv_cars.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Selection resets every recorded popup cell to black text on the
                                // tab shape, then marks the clicked cell with white text on the
                                // selected background. The category id is sent on and the popup
                                // closes.
                                if (tvList != null && tvList.size() > 0) {
                                    for (int i = 0; i < tvList.size(); i++) {
                                        tvList.get(i).setTextColor(getResources().getColor(R.color.black_333333));
                                        tvList.get(i).setBackgroundResource(R.drawable.shape_tabshop);
                                    }
                                    for (int i = 0; i < tvList2.size(); i++) {
                                        tvList2.get(i).setTextColor(getResources().getColor(R.color.black_333333));
                                        tvList2.get(i).setBackgroundResource(R.drawable.shape_tabshop);
                                    }
                                    TextView tv = (TextView) v;
                                    tv.setTextColor(getResources().getColor(R.color.white));
                                    tv.setBackgroundResource(R.drawable.dyn_shop_btn_select_bg_white);
                                }

                                String currentCategoryId = (String) v.getTag();
                                if (fragmentControls != null) {
                                    fragmentControls.getData(currentCategoryId);
                                }

                                mPopWindow.dismiss();
                            }
                        });
                    }

                    // Adds the cell to the current row and records it in tvList so later
                    // selections can reset it.
                    linArray.get(k).addView(tv_cars);
                    tvList.add(tv_cars);
                    // Changes the params object the cell already holds, so the 10 dp right margin
                    // takes effect at the next layout pass.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_cars.getLayoutParams();
                    params.setMargins(0, 0, margin_10, 0);
                }
            }
            // Rows are attached only after every cell is in place.
            for (int i = 0; i < linArray.size(); i++) {
                ll_dynRoot.addView(linArray.get(i));
            }

            // 显示PopupWindow
            if (isSticked) {
                PublicUtil.showAsDropDown(mPopWindow, ll_tabBar2, 0, 0);
            } else {
                PublicUtil.showAsDropDown(mPopWindow, ll_tabBar, 0, 0);
            }

        } else {


            // The "more" popup is built once and cached. Later calls just show it again, so its
            // listeners are bound only once.
            if (morePopWindow == null) {
                View contentView = LayoutInflater.from(context).inflate(2130903414, null);
                morePopWindow = new PopupWindow(contentView,
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true); // 显示满屏

                morePopWindow.setContentView(contentView);

                view_empty = contentView.findViewById(R.id.view_empty);
                view_popRoot = contentView.findViewById(R.id.view_popRoot);
                ll_shopCar = (LinearLayout) contentView.findViewById(R.id.ll_shopCar);
                ll_msgCenter = (LinearLayout) contentView.findViewById(R.id.ll_msgCenter);
                ll_shopCar.setOnClickListener(DynShopDetail.this);
                ll_msgCenter.setOnClickListener(DynShopDetail.this);
                view_popRoot.setOnClickListener(DynShopDetail.this);

                // view_empty is shown only on API 24 and above.
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    view_empty.setVisibility(View.VISIBLE);
                } else {
                    view_empty.setVisibility(View.GONE);
                }

                PublicUtil.showAsDropDown(morePopWindow, ll_topBar, 0, 0);

            } else {
                PublicUtil.showAsDropDown(morePopWindow, ll_topBar, 0, 0);

            }
            // Set on both paths, so the next iv_more click dismisses instead of showing again.
            isShowMorePopWindow = true;
        }

    }


    /** 评论页：按评论类型("0"全部 "1"推荐 "2"一般 "3"不满意)重新加载 */
    public interface FragmentControl {
        /**
         * Receives the commType set by onClick: "0", "1", "2" or "3".
         */
        void getCommData(String type);
    }

    /** 商品页：按分类重新加载，按滚动距离显示顶部占位 */
    public interface FragmentControls {
        /**
         * sortId is the tag of the clicked category cell, which is "" for a padding entry in
         * either top bar.
         */
        void getData(String sortId);

        /**
         * Declared for products-page implementers and takes a height in pixels.
         */
        void setViewVisiable(int height);
    }

    // Static accessors that take the instance give the handler and the scroll, touch and page
    // listeners, which receive this view, access to private fields and methods.
    public static Button getBtnBack(DynShopDetail shop) {
        return shop.btn_back;
    }

    public static int getCurrentPos(DynShopDetail shop) {
        return shop.currentPos;
    }

    public static DynShopDetailVo getDynShopDetailVo(DynShopDetail shop) {
        return shop.dynShopDetailVo;
    }

    public static FrameLayout getFlHead(DynShopDetail shop) {
        return shop.fl_head;
    }

    public static FragmentActivity getFragmentContext(DynShopDetail shop) {
        return shop.context;
    }

    public static FragmentControls getFragmentControls(DynShopDetail shop) {
        return shop.fragmentControls;
    }

    public static ImageView getIvFav(DynShopDetail shop) {
        return shop.iv_fav;
    }

    public static ImageView getIvMore(DynShopDetail shop) {
        return shop.iv_more;
    }

    public static ImageView getIvMsg(DynShopDetail shop) {
        return shop.iv_msg;
    }

    public static ImageView getIvSearch(DynShopDetail shop) {
        return shop.iv_search;
    }

    public static ImageView getIvSearch2(DynShopDetail shop) {
        return shop.iv_search2;
    }

    public static List<ScrollAbleFragment> getList(DynShopDetail shop) {
        return shop.list;
    }

    public static LinearLayout getLlActivity(DynShopDetail shop) {
        return shop.ll_activity;
    }

    public static LinearLayout getLlMsg(DynShopDetail shop) {
        return shop.ll_msg;
    }

    public static LinearLayout getLlRootMsg(DynShopDetail shop) {
        return shop.ll_rootMsg;
    }

    public static LinearLayout getLlSearch(DynShopDetail shop) {
        return shop.ll_search;
    }

    public static LinearLayout getLlStickView(DynShopDetail shop) {
        return shop.ll_stickView;
    }

    public static LinearLayout getLlTopBar(DynShopDetail shop) {
        return shop.ll_topBar;
    }

    public static ILoadDataEndListener getLoadendListener(DynShopDetail shop) {
        return shop.loadendListener;
    }

    public static int getMoveUpDistance(DynShopDetail shop) {
        return shop.moveUpDistance;
    }

    public static View getRelTopTran(DynShopDetail shop) {
        return shop.rel_topTran;
    }

    public static float getScaleRate(DynShopDetail shop) {
        return shop.scaleRate;
    }

    public static ScrollableLayout getScrollLayout(DynShopDetail shop) {
        return shop.mScrollLayout;
    }

    public static TextView getTvRootTitle(DynShopDetail shop) {
        return shop.tv_rootTitle;
    }

    public static TextView getTvSearch(DynShopDetail shop) {
        return shop.tv_search;
    }

    public static boolean isCollection(DynShopDetail shop) {
        return shop.isCollection;
    }

    // Updates only the follow flag that the fav click reads. The icon is changed separately
    // through getIvFav.
    public static void setCollection(DynShopDetail shop, boolean value) {
        shop.isCollection = value;
    }

    public static void setCurrentPos(DynShopDetail shop, int value) {
        shop.currentPos = value;
    }

    // Must be called before fillDetailData, because setData reads every displayed value from this
    // object.
    public static void setDynShopDetailVo(DynShopDetail shop, DynShopDetailVo value) {
        shop.dynShopDetailVo = value;
    }

    // Affects only where the next category popup is anchored.
    public static void setIsSticked(DynShopDetail shop, boolean value) {
        shop.isSticked = value;
    }

    public static void setMoveUpDistance(DynShopDetail shop, int value) {
        shop.moveUpDistance = value;
    }

    public static void setNowY(DynShopDetail shop, int value) {
        shop.nowY = value;
    }

    public static void setScaleRate(DynShopDetail shop, float value) {
        shop.scaleRate = value;
    }

    // Changes only what the back button does. No animation runs and no view moves.
    public static void setShowDetail(DynShopDetail shop, boolean value) {
        shop.isShowDetail = value;
    }

    // Passes "down" or "up" straight to translateAnimation; any other string does nothing.
    public static void animateTranslate(DynShopDetail shop, String direct) {
        shop.translateAnimation(direct);
    }

    // Each call re-renders from the current dynShopDetailVo. Fragments are created on the first
    // call only.
    public static void fillDetailData(DynShopDetail shop) {
        shop.setData();
    }

    // Sends another detail request under the given what code. The response comes back through the
    // same handler.
    public static void requestDetail(DynShopDetail shop, int what) {
        shop.getDetail(what);
    }
}
