/*
 * Shows one shop's home screen, selected by the "shopId" extra: a header with logo, notice, rating
 * and favourite state, plus one pull-down list that shows either the shop's services or its
 * comments. Each of the four request kinds (header, service page, comment page, favourite toggle)
 * is a WebServicePool call that carries its own request code and the shared handler. The two tabs
 * share the list view and switch it between two adapters, and each tab keeps its own page counter,
 * row list and filter (type for services, commType for comments). The public static methods take
 * the activity as an argument and expose its fields and private steps to other classes, such as
 * the handler and list listeners built in initWidget. setDetailInfoVo must run before
 * applyHomeData, because setHomeData reads detailInfoVo without a null check.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.GetServiceShopCommList;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeListVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceTypeList;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.CommListDetailAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceDetailHomeAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveServiceDetailHomeFootRefreshListener;
import unnamed.LiveServiceDetailHomeHandler;
import unnamed.LiveServiceDetailHomeItemClickListener;
import unnamed.LiveServiceDetailHomeRefreshListener;

/**
 * 分销商家详情
 * 
 */
public class LiveServiceDetailHome extends BaseAct implements OnClickListener {
	/**
	 * Request codes passed to WebServicePool together with the handler, so responses for different
	 * requests can be told apart; COLLECTION_WHAT below continues the series with 4.
	 */
	private final int GETDETAIL_WHAT = 1, GETHOME_WHAT = 2,SHOPCOMMLIST_WHAT = 3;// 异步执行标识常量
	private final String METHOD_GETDETAIL = "getLiveShopServiceList",METHOD_GETHOME = "getLiveServiceShopHomePage",
			METHOD_SHOPCOMMLIST = "getServiceShopCommList";// 服务名
	private LiveServiceDetailHomeHandler handler;
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Next page to request for each tab. A page counter only moves forward in setData or
	 * setCommData when a page returned rows, and a tab switch or filter change sets it back to 1.
	 */
	private int currPage = 1, commCurrPage = 1;
	private LiveServiceDetailHomeAdapter adapter;
	private CommListDetailAdapter commAdapter;
	private ImageView btn_back, iv_down, iv_share;// 顶部菜单返回按钮
	// 集合店铺主页传过的值
	private LiveServiceDetailHomeVo detailInfoVo;
	private GetServiceShopCommList liveServiceCommVo;
	private TextView tv_ShopName, tv_notice, tv_IsCompany, tv_Fraction,
			tv_Expect, tv_all, tv_recomm, tv_normal, tv_pic, tv_nosatisfy, tv_CommNum, tv_comm, tv_reserve, tv_scoretxt;
	private LinearLayout ll_commRoot;

	private ImageView img_IsCompany, iv_collect;// 个人或企业标识,收藏

	private RemoteImageView ShopPci, iv_background;
	private View line_reserve, line_comm, vw_Line;

	/**
	 * shopId comes from the launching intent. commType "0" is the "all comments" filter that
	 * tv_all selects. isComm is "0" while the services tab is shown and "1" on the comments tab.
	 */
	private String shopId, commType = "0", isComm = "0";
	/**
	 * Service type id sent as "typeId" in getDetail; "" is the id of the "全部" entry that
	 * setHomeData puts first.
	 */
	String type = "";
	private final int COLLECTION_WHAT = 4;// 判断同步收藏状态
	private final String METHOD_COLLECTION = "liveServiceCollection";// 解析同步收藏数据
	private PullDownListView listView;
	private LinearLayout ll_shopDetail, ll_reserve, ll_comm, ll_reserveRoot;
	private LoadDataProgress load, listView_load;// 加载进度条

	/**
	 * Filled from detailInfoVo.getIsCollect() in setHomeData; onClick reads it to choose between
	 * operateType "1" and "0".
	 */
	private boolean isFav;// true：已收藏，false：未收藏
	private ArrayList<LiveServiceDetailHomeListVo> itemList = new ArrayList<LiveServiceDetailHomeListVo>();
	private ArrayList<CommListInfoVo> commList = new ArrayList<CommListInfoVo>();

	/**
	 * Total row counts as strings; they are parsed with FunctionPublic.str2int when the list
	 * footer is updated.
	 */
	private String count;// 返回总数量
	private String commCount;// 返回总数量

	/**
	 * Type buttons built for the popup; their click handler walks this list to reset the buttons'
	 * colours.
	 */
	ArrayList<TextView> tvList = new ArrayList<TextView>();
	/**
	 * Type buttons built for the inline filter row in setHomeData; their click handler resets all
	 * of them to grey before highlighting the tapped one.
	 */
	ArrayList<TextView> topTvList = new ArrayList<TextView>();
	private LinearLayout ll_root_add, ll_dynRoot;
	private LinearLayout ll_commTypeRoot, ll_reserve_typeRoot, ll_up;// 筛选分类容器
	/**
	 * A "全部" entry, then the server's service types, then blank padding entries added by
	 * setHomeData and again by showPopupWindow.
	 */
	ArrayList<LiveServiceTypeList> typeList = new ArrayList<LiveServiceTypeList>();

	/**
	 * Pixel sizes converted once from 40dp and 10dp, used for row height and right margin.
	 */
	private int margin_40 = PublicUtil.dip2px(40), margin_10 = PublicUtil.dip2px(10);
	/**
	 * Row containers shared by setHomeData and showPopupWindow; the popup clears the list before
	 * filling it again.
	 */
	private ArrayList<LinearLayout> linArray = new ArrayList<LinearLayout>();
	private View ll_popBg;
	PopupWindow mPopWindow;

	/**
	 * 详情信息返回操作
	 */
	private void checkResult() {
		// An empty list after a response gives a toast on every call, including page 1.
		if (itemList.size() == 0) {
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		if (itemList != null && itemList.size() > 0) {
			// Passes the server total and the number of rows loaded so far to the list footer;
			// with no rows, both are 0.
			listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
		} else {
			listView.onFootNodata(0, 0);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_commecial_detail_home);

		HQCHApplication.addActivity(this);// 添加Activity到stack
		// The activity expects to be launched with a "shopId" extra. With no extras at all,
		// getExtras returns null and getString throws.
		Bundle bundle = getIntent().getExtras();
		shopId = bundle.getString("shopId");
		// shopId has to be set before this call, because initWidget sends the first requests with
		// it.
		initWidget();
	}

	private void initWidget() {

		iv_share = (ImageView) findViewById(R.id.business_commecial_detail_imgBtnShare);
		iv_collect = (ImageView) findViewById(R.id.business_commecial_detail_collect);
		btn_back = (ImageView) findViewById(R.id.business_commecial_detail_Btnback);// 顶部菜单返回按钮

		ShopPci = (RemoteImageView) findViewById(R.id.business_commecial_detailMain_am_ShopLogo);// 店铺LOGO图片
		tv_ShopName = (TextView) findViewById(R.id.business_commecial_detail_ShopName);// 店铺名称
		tv_scoretxt = (TextView) findViewById(R.id.business_commecial_detailMain_am_Score1);

		tv_notice = (TextView) findViewById(R.id.business_commecial_detail_notice);// 店铺公告
		img_IsCompany = (ImageView) findViewById(R.id.business_commecial_detailMain_am_IsCompany);// 是否是企业标识
		tv_IsCompany = (TextView) findViewById(R.id.business_commecial_detailMain_am_IsCompanyName);// 是否是企业名称
		vw_Line = findViewById(R.id.business_commecial_detailMain_am_IsCompanyLine);// 分割线

		tv_Fraction = (TextView) findViewById(R.id.business_commecial_detailMain_am_Score11);// 分数
		tv_Expect = (TextView) findViewById(R.id.business_commecial_detailMain_am_Score2);// 超出预期文字

		tv_CommNum = (TextView) findViewById(R.id.business_commecial_detail_CommNum);// 评论量
		listView = (PullDownListView) findViewById(R.id.business_commecial_detail_am_listView);
		ll_reserveRoot = (LinearLayout) findViewById(R.id.business_commecial_detail_ll_reserveRoot);// 常规根容器的按钮

		iv_background = (RemoteImageView) findViewById(R.id.business_commecial_detailMain_am_iv_background);// 背景图
		ll_reserve = (LinearLayout) findViewById(R.id.business_commecial_detail_ll_reserve);
		ll_comm = (LinearLayout) findViewById(R.id.business_commecial_detail_ll_comm);
		iv_down = (ImageView) findViewById(R.id.business_commecial_detail_iv_down);// 筛选按钮
		ll_root_add = (LinearLayout) findViewById(R.id.business_commecial_detail_ll_reserveRoot_add);

		tv_comm = (TextView) findViewById(R.id.business_commecial_detail_tv_comm);
		tv_reserve = (TextView) findViewById(R.id.business_commecial_detail_tv_reserve);
		line_reserve = findViewById(R.id.business_commecial_detail_ll_fLine1);
		line_comm = findViewById(R.id.business_commecial_detail_ll_fLine2);
		ll_reserve_typeRoot = (LinearLayout) findViewById(R.id.business_commecial_detail_ll_reserve_typeRoot);// 筛选分类容器

		ll_commTypeRoot = (LinearLayout) findViewById(R.id.business_commecial_detail_ll_commtypeRoot);// 评论筛选分类容器
		tv_all = (TextView) findViewById(R.id.business_commecial_detail_tv_all);// 全部
		tv_recomm = (TextView) findViewById(R.id.business_commecial_detail_tv_recomm);// 推荐
		tv_normal = (TextView) findViewById(R.id.business_commecial_detail_tv_normal);// 一般
		tv_pic = (TextView) findViewById(R.id.business_commecial_detail_tv_pic);// 有图
		tv_nosatisfy = (TextView) findViewById(R.id.business_commecial_detail_tv_nosatisfy);// 不满意
		ll_commRoot = (LinearLayout) findViewById(R.id.business_commecial_detail_ll_commRoot);// 添加评论布局

		// All five comment-filter buttons are first reset to unselected, then "all" is marked,
		// matching the initial commType "0".
		setbtnColor();
		tv_all.setBackgroundResource(R.drawable.btn_bg_color_select);// 默认第一个按钮背景色

		ll_shopDetail = (LinearLayout) findViewById(R.id.business_commecial_detailMain_am_ll_shopDetail);

		// Without a location the screen shows a toast and closes. getDetail later sends
		// YYGYContants.LOCATION.
		if (YYGYContants.LOCATION_DETAIL == null) {
			initToast("您当前不支持定位,请进行相关设置");
			finish();
		}

		// Initial state is the services tab: the comment filter bar and comment underline are
		// hidden, and the services title and both underlines get the theme colour.
		ll_commTypeRoot.setVisibility(View.GONE);
		FunctionPublic.setTextColor(tv_reserve, HQCHApplication.PERSIONCENTER_TOP_COLOR);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, line_reserve);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, line_comm);
		line_comm.setVisibility(View.GONE);

		btn_back.setOnClickListener(this);
		iv_collect.setOnClickListener(this);
		iv_share.setOnClickListener(this);
		ll_reserve.setOnClickListener(this);
		ll_comm.setOnClickListener(this);
		iv_down.setOnClickListener(this);
		tv_all.setOnClickListener(this);
		tv_recomm.setOnClickListener(this);
		tv_normal.setOnClickListener(this);
		tv_pic.setOnClickListener(this);
		tv_nosatisfy.setOnClickListener(this);
		ll_shopDetail.setOnClickListener(this);

		// 初始化 WebService
		handler = new LiveServiceDetailHomeHandler(this,null);
		loadDialog = this.createLoadingDialog(R.string.getdataing);
		load = (LoadDataProgress) findViewById(R.id.base_loadprogress);
		this.listView_load = (LoadDataProgress) findViewById(R.id.base_listview_loadprogress);

		// 初始化列表
		this.initListView();

		// 获取定制数据
		this.getHome(GETHOME_WHAT);
		this.getDetail(GETDETAIL_WHAT);// 取得定制数据

	}

	private void setbtnColor() {

		// Only resets backgrounds. Each caller then marks the one selected button.
		tv_all.setBackgroundResource(R.drawable.btn_bg_color_noclick);
		tv_recomm.setBackgroundResource(R.drawable.btn_bg_color_noclick);
		tv_normal.setBackgroundResource(R.drawable.btn_bg_color_noclick);
		tv_pic.setBackgroundResource(R.drawable.btn_bg_color_noclick);
		tv_nosatisfy.setBackgroundResource(R.drawable.btn_bg_color_noclick);
	}

	/**
	 * Function:初始化列表 Description: 1.入参： 2.返回值:
	 */
	@SuppressLint("SimpleDateFormat")
	private void initListView() {
		// isComm is still "0" when this runs from initWidget, so the item click listener is
		// attached here. It is not removed when the list later shows comments.
		if ("0".equals(isComm)) {
			listView.setOnItemClickListener(new LiveServiceDetailHomeItemClickListener(this));
		}
		listView.setonRefreshListener(new LiveServiceDetailHomeRefreshListener(this), true);// 刷新监听
		listView.setonFootRefreshListener(new LiveServiceDetailHomeFootRefreshListener(this));// 刷新监听
	}

	/**
	 * Function:设置定制列表数据 Description: 1.入参： 2.返回值:
	 */
	private void setData(ArrayList<LiveServiceDetailHomeListVo> list) {
		// The comment rows are dropped and their adapter refreshed, so that adapter does not keep
		// stale rows while the list shows services.
		commList.clear();
		if (commAdapter != null) {
			commAdapter.notifyDataSetChanged();
		}
		// Page 1 replaces the list and later pages append to it. currPage advances only when rows
		// arrive: after pages 1 and 2 each return 20 rows, currPage is 3, and an empty page 3
		// leaves it at 3.
		if (currPage == 1)
			itemList.clear();
		if (list != null && list.size() > 0) {
			itemList.addAll(list);
			currPage++;
		}

		// The adapter is set again even when it already exists, because the list may be showing
		// commAdapter after a tab switch.
		if (adapter == null) {
			adapter = new LiveServiceDetailHomeAdapter(this, itemList);
			listView.setAdapter(adapter);
		} else {
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged(); // 刷新数据
		}
	}

	/**
	 * 取得定制数据
	 * 
	 * @param what
	 */
	private void getDetail(int what) {
		// Builds the service-page request from the current type filter, currPage and location,
		// with 20 rows per page. The result goes to the handler under the given code.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");// 应用Id
		paramsMap.put("memberId", getInfo().getUserId());// 会员Id
		paramsMap.put("shopId", shopId);
		paramsMap.put("typeId", type);
		paramsMap.put("currPage", currPage);// 当前页
		paramsMap.put("location", YYGYContants.LOCATION);
		paramsMap.put("pageSize", 20);
		String jsonString = this.map2Json(paramsMap);

		WebServicePool pool = new WebServicePool(what, handler, "json", jsonString, "http://ws.service.example", YYGYContants.LIVESERVICE_BASE,
				METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	public void getHome(int what) {
		// Header request without paging; its response supplies the data setHomeData shows.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");// 应用Id
		paramsMap.put("memberId", getInfo().getUserId());// 会员Id
		paramsMap.put("shopId", shopId);

		String jsonString = this.map2Json(paramsMap);

		WebServicePool pool = new WebServicePool(what, this.handler, "json", jsonString, "http://ws.service.example", YYGYContants.LIVESERVICE_BASE,
				METHOD_GETHOME);
		pool.doRequest(pool);
	}

	public void getCommList(int what) {
		// Comment-page request: no memberId is sent, and the filter is the current commType with
		// commCurrPage at 20 rows per page.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");// 应用Id
		paramsMap.put("shopId", shopId);
		paramsMap.put("type", commType);
		paramsMap.put("currPage", commCurrPage);// 当前页
		paramsMap.put("pageSize", 20);

		String jsonString = this.map2Json(paramsMap);

		WebServicePool pool = new WebServicePool(what, this.handler, "json", jsonString, "http://ws.service.example", YYGYContants.LIVESERVICE_BASE,
				METHOD_SHOPCOMMLIST);
		pool.doRequest(pool);
	}

	/**
	 * 商家收藏
	 * 
	 * @param what
	 * @param operateType
	 *            1：收藏,0:取消收藏
	 */
	private void collectionShop(int what,
			String operateType) {
		// Neither isFav nor the icon is changed here; setFav and getCollectView let other classes
		// update them.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");// 应用Id
		paramsMap.put("memberId", getInfo().getUserId());// 会员Id
		paramsMap.put("type", "2");
		paramsMap.put("operateType", operateType);
		paramsMap.put("shopId", shopId);
		String jsonString = this.map2Json(paramsMap);

		WebServicePool pool = new WebServicePool(what, handler, "json", jsonString, "http://ws.service.example", YYGYContants.LIVESERVICE_BASE,
				METHOD_COLLECTION);
		pool.doRequest(pool);

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business_commecial_detail_Btnback: // 顶部菜单左边按钮被点击，“常规按钮”

			finish();
			break;
		case R.id.business_commecial_detail_collect: // 顶部菜单右边按钮被点击，“收藏按钮”

			// 判断用户是否登录
			if (getInfo().getUserId() == null) {
				Intent intent = new Intent(this, YYGYContants.getLoginClass());// 启动登录模块
				startActivity(intent);
				return;
			}
			if (isFav) {
				// 如果是TRUE：已收藏,取消收藏：没有收藏，收藏
				collectionShop(COLLECTION_WHAT, "0");
			} else {
				collectionShop(COLLECTION_WHAT, "1");
			}
			break;
		// detailInfoVo is forwarded as an extra, so it is null if the header response has not been
		// applied yet.
		case R.id.business_commecial_detailMain_am_ll_shopDetail:
			// 商家信息被点击
			Intent intent = new Intent(this, ShopDetail.class);// 启动商家详情
			intent.putExtra("shopId", shopId);
			intent.putExtra("detailInfoVo", detailInfoVo);

			startActivity(intent);
			break;
		// Restores the services tab look, then restarts from page 1 with the current type filter.
		// isComm is switched after the request is queued.
		case R.id.business_commecial_detail_ll_reserve: // 预定切换

			FunctionPublic.setTextColor(tv_reserve, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			FunctionPublic.setTextColor(tv_CommNum, "535353");
			FunctionPublic.setTextColor(tv_comm, "878787");
			line_comm.setVisibility(View.GONE);
			line_reserve.setVisibility(View.VISIBLE);
			ll_reserve_typeRoot.setVisibility(View.VISIBLE);
			ll_commTypeRoot.setVisibility(View.GONE);

			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			isComm = "0";
			break;
		// Comments tab: titles and underline are swapped, the comment filter bar is shown, and
		// comments reload from page 1 with the current commType.
		case R.id.business_commecial_detail_ll_comm: // 评论切换

			FunctionPublic.setTextColor(tv_CommNum, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			FunctionPublic.setTextColor(tv_comm, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			FunctionPublic.setTextColor(tv_reserve, "666666");
			line_comm.setVisibility(View.VISIBLE);
			line_reserve.setVisibility(View.GONE);
			ll_reserve_typeRoot.setVisibility(View.GONE);
			ll_commTypeRoot.setVisibility(View.VISIBLE);

			commCurrPage = 1;
			getCommList(SHOPCOMMLIST_WHAT);
			isComm = "1";
			break;
		case R.id.business_commecial_detail_iv_down:// 下拉列表

			showPopupWindow();
			break;
		// Each filter button marks itself, sets its commType code ("0" all, "1" recommended, "2"
		// normal, "4" with pictures, "3" not satisfied) and reloads comments from page 1.
		case R.id.business_commecial_detail_tv_all:// 全部

			setbtnColor();
			tv_all.setBackgroundResource(R.drawable.btn_bg_color_select);
			commType = "0";
			commCurrPage = 1;
			getCommList(SHOPCOMMLIST_WHAT);
			break;
		case R.id.business_commecial_detail_tv_recomm:// 推荐

			setbtnColor();
			tv_recomm.setBackgroundResource(R.drawable.btn_bg_color_select);
			commType = "1";
			commCurrPage = 1;
			getCommList(SHOPCOMMLIST_WHAT);
			break;
		case R.id.business_commecial_detail_tv_normal:// 一般

			setbtnColor();
			tv_normal.setBackgroundResource(R.drawable.btn_bg_color_select);
			commType = "2";
			commCurrPage = 1;
			getCommList(SHOPCOMMLIST_WHAT);

			break;
		case R.id.business_commecial_detail_tv_pic:// 有图

			setbtnColor();
			tv_pic.setBackgroundResource(R.drawable.btn_bg_color_select);
			commType = "4";
			commCurrPage = 1;
			getCommList(SHOPCOMMLIST_WHAT);
			break;
		case R.id.business_commecial_detail_tv_nosatisfy:// 不满意

			setbtnColor();
			tv_nosatisfy.setBackgroundResource(R.drawable.btn_bg_color_select);
			commType = "3";
			commCurrPage = 1;
			getCommList(SHOPCOMMLIST_WHAT);
			break;
		// These ids belong to the popup's views, which only get this listener after
		// showPopupWindow has created mPopWindow, so mPopWindow is set whenever these cases run.
		case R.id.popupwindow_ll_up:
			mPopWindow.dismiss();
			break;
		case R.id.popupwindow_ll_popBg:
			mPopWindow.dismiss();
			break;
		default:

			break;
		}
	}

	/**
	 * 动态设置字段
	 * 
	 * @param list
	 */
	private void setHomeData(ArrayList<LiveServiceTypeList> list) {
		// 设置logo
		this.ShopPci.setImageUrl(detailInfoVo.getIconUrl());

		// detailInfoVo has to be set before this method runs; every field below is read from it
		// without a null check.
		this.iv_background.setImageUrl(detailInfoVo.getPicUrl());
		// 设置公告
		if (StringUtil.isNull(detailInfoVo.getNotice())) {
			tv_notice.setText("暂无公告");
		} else {
			tv_notice.setText("" + detailInfoVo.getNotice());
		}    
		
		// The comment count goes in parentheses next to the comments tab title, e.g. "(12)".
		tv_CommNum.setText("(" + detailInfoVo.getCommCount() + ")");

		// Shop type "1" shows the enterprise badge and "2" the individual badge. Any other value
		// hides the badge icon, its text and the divider line.
		if ("1".equals(detailInfoVo.getShopType())) {// 企业商家

			img_IsCompany.setImageResource(R.drawable.com_icon);
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_IsCompany);
			tv_IsCompany.setText("企业认证");
		} else if ("2".equals(detailInfoVo.getShopType())) {// 个人商家
			img_IsCompany.setImageResource(R.drawable.person_icon);
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_IsCompany);
			tv_IsCompany.setText("个人工商户");
		} else {
			img_IsCompany.setVisibility(View.GONE);
			tv_IsCompany.setVisibility(View.GONE);
			vw_Line.setVisibility(View.GONE);
		}
		// 判断是否收藏，如果==1---图片替换为已收藏的图片
		if ("1".equals(detailInfoVo.getIsCollect())) {
			isFav = true;
			iv_collect.setImageResource(R.drawable.collect_red);
		} else {
			isFav = false;
			iv_collect.setImageResource(R.drawable.collect);
		}
		// 判断是否含有评论功能,如果==1---展示评论界面

		if ("1".equals(detailInfoVo.getIsShowComment())) {
			ll_comm.setVisibility(View.VISIBLE);
			ll_commRoot.setVisibility(View.VISIBLE);
		} else {
			ll_comm.setVisibility(View.GONE);
			ll_commRoot.setVisibility(View.GONE);
		}
		tv_ShopName.setText("" + detailInfoVo.getName());
		tv_Fraction.setText("" + detailInfoVo.getCommScore());

		// The score picks a rating label: 4.9 gives "超出预期" and 4.2 gives "不错".
		if (detailInfoVo.getCommScore() >= 4.8) {
			tv_Expect.setText("超出预期");
		} else if (detailInfoVo.getCommScore() >= 4.5 && detailInfoVo.getCommScore() <= 4.7) {
			tv_Expect.setText("极好");
		} else if (detailInfoVo.getCommScore() >= 4.0 && detailInfoVo.getCommScore() <= 4.4) {
			tv_Expect.setText("不错");
		} else if (detailInfoVo.getCommScore() >= 3 && detailInfoVo.getCommScore() <= 3.9) {
			tv_Expect.setText("一般");
		} else if (detailInfoVo.getCommScore() >= 2 && detailInfoVo.getCommScore() <= 2.9) {
			tv_Expect.setText("较差");
		} else if (detailInfoVo.getCommScore() <= 1.9) {
			tv_Expect.setText("很差");
		}

		// Runs after the bands so that a score of 0, which also matches the "≤ 1.9" band, shows
		// "暂无评论" instead and the numeric score views are hidden.
		if (detailInfoVo.getCommScore() == 0) {
			tv_Expect.setText("暂无评论");
			tv_Fraction.setVisibility(View.GONE);
			tv_scoretxt.setVisibility(View.GONE);
		}

		// A "全部" entry with id "" is put first, so tapping it sends typeId "" to getDetail.
		LiveServiceTypeList l = new LiveServiceTypeList();
		l.setServiceTypeId("");
		l.setServiceTypeName("全部");
		typeList.add(l);

		typeList.addAll(list);

		// Pads to at least four entries with blank names. With one server type the list is "全部"
		// plus one type (two entries), and two blanks are added to reach four.
		while (typeList.size() < 4) {
			LiveServiceTypeList l1 = new LiveServiceTypeList();
			l1.setServiceTypeId("");
			l1.setServiceTypeName("");
			typeList.add(l1);
		}
		if (typeList != null && typeList.size() > 0) {
			ll_root_add.removeAllViews();
			int lennum = 0;
			for (int i = 0; i < typeList.size(); i++) {
				LiveServiceTypeList temp = typeList.get(i);
				// Index 0 starts the first row, and indices 4, 7, 10… start later rows. Row 0
				// therefore holds entries 0–3 and each later row holds three.
				if (i > 3 && i % 3 == 1) {
					lennum++;
					LinearLayout linearLayout = new LinearLayout(mContext);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setGravity(Gravity.CENTER_VERTICAL);
					LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, margin_40);
					linearLayout.setLayoutParams(lp);
					linArray.add(linearLayout);
				} else if (lennum == 0 && linArray.size() == 0) {
					LinearLayout linearLayout = new LinearLayout(mContext);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setGravity(Gravity.CENTER_VERTICAL);
					LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, margin_40);
					linearLayout.setLayoutParams(lp);
					linArray.add(linearLayout);
				}

				TextView tvTemp = new TextView(mContext);
				tvTemp.setGravity(Gravity.CENTER);
				FunctionPublic.setTextStyle(tvTemp, temp.getServiceTypeName(), "14", "666666", "0");
				// Each label is wrap-content wide with weight 1, 27dp high and a 10dp right
				// margin.
				layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, PublicUtil.dip2px(27), 1);
				layoutParams.setMargins(0, 0, margin_10, 0);
				tvTemp.setLayoutParams(layoutParams);
				// The type id is kept in the tag; the click handler reads it back as the new type
				// filter, greys every inline label, colours the tapped one and reloads services
				// from page 1.
				tvTemp.setTag(temp.getServiceTypeId() + "");
				topTvList.add(tvTemp);

				tvTemp.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						type = (String) v.getTag();
						for (int ii = 0; ii < topTvList.size(); ii++) {
							FunctionPublic.setTextColor(topTvList.get(ii), "666666");
						}
						FunctionPublic.setTextColor((TextView) v, HQCHApplication.PERSIONCENTER_TOP_COLOR);

						currPage = 1;
						getDetail(GETDETAIL_WHAT);
					}
				});
				linArray.get(lennum).addView(tvTemp);

			}

		}
		// This loop runs once, for lennum 0, so only the first row (entries 0–3) is attached to
		// ll_root_add. Any later rows are built but not attached here.
		int lennum;
		for (lennum = 0; lennum <= 0; lennum++) {

			ll_root_add.addView(linArray.get(0));
		}

	}

	private void showPopupWindow() {
		// The popup is built on first use only. Later calls show the same window without
		// rebuilding it, so its labels reflect typeList at that first call.
		if (mPopWindow == null) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.l_popipwindow_service_typelist, null);
			mPopWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			mPopWindow.setContentView(contentView);

			ll_up = (LinearLayout) contentView.findViewById(R.id.popupwindow_ll_up);
			ll_dynRoot = (LinearLayout) contentView.findViewById(R.id.popupwindow_ll_popBg);
			ll_popBg = contentView.findViewById(R.id.popupwindow_ll_popBg);

			ll_up.setOnClickListener(this);
			ll_popBg.setOnClickListener(this);
			// Drops the rows from setHomeData from the list, so the popup rows start again at
			// index 0. The first inline row stays attached to ll_root_add.
			linArray.clear();
			ll_dynRoot.removeAllViews();
			// 补齐空白项，使每行为4个
			int it = 4 - typeList.size() % 4;

			for (int i = 0; i < it; i++) {
				LiveServiceTypeList l = new LiveServiceTypeList();
				l.setServiceTypeId("");
				l.setServiceTypeName("");
				typeList.add(l);
			}

			if (typeList != null && typeList.size() > 0) {
				int lennum = 0;
				for (int i = 0; i < typeList.size(); i++) {
					final LiveServiceTypeList temp = typeList.get(i);
					// (i + 1) % 4 == 1 holds when i is 4, 8, 12…, so every popup row holds exactly
					// four labels.
					if (i > 3 && (i + 1) % 4 == 1) {
						lennum++;
						LinearLayout linearLayout = new LinearLayout(mContext);
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout.setGravity(Gravity.CENTER_VERTICAL);
						LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(40));
						linearLayout.setLayoutParams(lp);
						linArray.add(linearLayout);
					} else if (lennum == 0 && linArray.size() == 0) {
						LinearLayout linearLayout = new LinearLayout(mContext);
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout.setGravity(Gravity.CENTER_VERTICAL);
						LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, PublicUtil.dip2px(40));
						linearLayout.setLayoutParams(lp);
						linArray.add(linearLayout);
					}

					TextView tvTemp = new TextView(mContext);
					tvTemp.setGravity(Gravity.CENTER);
					FunctionPublic.setTextStyle(tvTemp, temp.getServiceTypeName(), "14", "666666", "0");
					// Zero width with weight 1 gives the four labels in a row equal widths.
					LinearLayout.LayoutParams layoutParams = new LayoutParams(0, PublicUtil.dip2px(30), 1);
					tvTemp.setLayoutParams(layoutParams);
					tvTemp.setBackgroundResource(R.drawable.tag_socket);
					tvTemp.setTag(temp.getServiceTypeId() + "");

					// Blank padding entries get the empty-tag background and no click listener, so
					// tapping them does nothing.
					if (StringUtil.isNull(temp.getServiceTypeName())) {
						tvTemp.setBackgroundResource(R.drawable.tag_socket_isnull);
					} else {
						tvTemp.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// The popup closes, every non-blank popup label is reset, services
								// reload from page 1 with the tapped type, and the tapped label is
								// then drawn as selected with white text.
								type = (String) v.getTag();
								mPopWindow.dismiss();

								for (int ii = 0; ii < tvList.size(); ii++) {
									if (StringUtil.isNotNull(tvList.get(ii).getText().toString())) {
										tvList.get(ii).setBackgroundResource(R.drawable.tag_socket);
										FunctionPublic.setTextColor(tvList.get(ii), "666666");
									}
								}

								currPage = 1;
								getDetail(GETDETAIL_WHAT);

								v.setBackgroundResource(R.drawable.tag_socket_select);
								FunctionPublic.setTextColor((TextView) v, "ffffff");

							}
						});
					}
					linArray.get(lennum).addView(tvTemp);
					tvList.add(tvTemp);

					((LinearLayout.LayoutParams) tvTemp.getLayoutParams()).setMargins(0, 0, margin_10, 0);

				}
			}
			for (int i = 0; i < linArray.size(); i++) {

				ll_dynRoot.addView(linArray.get(i));
			}

			// Both branches anchor the popup directly below the services header container.
			mPopWindow.showAsDropDown(ll_reserveRoot);

		} else {
			mPopWindow.showAsDropDown(ll_reserveRoot);
		}
	}

	private void setCommData(ArrayList<CommListInfoVo> list) {
		// Showing comments empties the service list first. The service adapter is refreshed only
		// if a service page has been shown before.
		itemList.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// The per-filter counts come from liveServiceCommVo, so they only appear once
		// setLiveServiceCommVo has stored it; the "all" button's text is never changed here.
		if (liveServiceCommVo != null) {
			tv_recomm.setText("推荐" + "(" + this.liveServiceCommVo.getRecommendedCount() + ")");
			tv_normal.setText("一般" + "(" + this.liveServiceCommVo.getNormalCount() + ")");
			tv_pic.setText("有图 " + "(" + this.liveServiceCommVo.getPicCount() + ")");
			tv_nosatisfy.setText("不满意 " + "(" + this.liveServiceCommVo.getUnsatisfyCount() + ")");

		}

		// Same paging rule as setData: page 1 replaces the rows, and commCurrPage advances only
		// when a page returns rows.
		if (commCurrPage == 1)
			commList.clear();
		if (list != null && list.size() > 0) {
			commList.addAll(list);
			commCurrPage++;
		}

		if (commAdapter == null) {
			commAdapter = new CommListDetailAdapter(this, commList);
			listView.setAdapter(commAdapter);
		} else {
			listView.setAdapter(commAdapter);
			commAdapter.notifyDataSetChanged(); // 刷新数据
		}
		// Unlike the service list, this method updates the footer itself, using commCount as the
		// total.
		if (commList.size() == 0) {
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		if (commList != null && commList.size() > 0) {
			listView.onFootNodata(FunctionPublic.str2int(commCount), commList.size());
		} else {
			listView.onFootNodata(0, 0);

		}
	}

	// 供商家首页的handler和监听器调用
	public static PullDownListView getListView(LiveServiceDetailHome owner) {
		return owner.listView;
	}

	public static LoadDataProgress getLoad(LiveServiceDetailHome owner) {
		return owner.load;
	}

	public static LoadDataProgress getListViewLoad(LiveServiceDetailHome owner) {
		return owner.listView_load;
	}

	public static void setCount(LiveServiceDetailHome owner, String count) {
		owner.count = count;
	}

	public static void setCommCount(LiveServiceDetailHome owner, String commCount) {
		owner.commCount = commCount;
	}

	/**
	 * setData does not update the list footer; updateFootState runs the no-argument checkResult
	 * for that.
	 */
	public static void applyListData(LiveServiceDetailHome owner, ArrayList<LiveServiceDetailHomeListVo> list) {
		owner.setData(list);
	}

	public static void updateFootState(LiveServiceDetailHome owner) {
		owner.checkResult();
	}

	public static LiveServiceDetailHomeVo getDetailInfoVo(LiveServiceDetailHome owner) {
		return owner.detailInfoVo;
	}

	public static void setDetailInfoVo(LiveServiceDetailHome owner, LiveServiceDetailHomeVo detailInfoVo) {
		owner.detailInfoVo = detailInfoVo;
	}

	/**
	 * Calls setHomeData, which reads detailInfoVo, so setDetailInfoVo has to have run first.
	 */
	public static void applyHomeData(LiveServiceDetailHome owner, ArrayList<LiveServiceTypeList> list) {
		owner.setHomeData(list);
	}

	public static GetServiceShopCommList getLiveServiceCommVo(LiveServiceDetailHome owner) {
		return owner.liveServiceCommVo;
	}

	public static void setLiveServiceCommVo(LiveServiceDetailHome owner, GetServiceShopCommList vo) {
		owner.liveServiceCommVo = vo;
	}

	/**
	 * The filter counts are read from liveServiceCommVo inside setCommData, so
	 * setLiveServiceCommVo should come first for them to appear.
	 */
	public static void applyCommData(LiveServiceDetailHome owner, ArrayList<CommListInfoVo> list) {
		owner.setCommData(list);
	}

	/**
	 * Delegates to the three-argument checkResult that this class does not declare, which is a
	 * different method from the no-argument checkResult above.
	 */
	public static boolean isResultValid(LiveServiceDetailHome owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	public static boolean isFavorite(LiveServiceDetailHome owner) {
		return owner.isFav;
	}

	/**
	 * Only the flag changes; the icon is updated separately through getCollectView.
	 */
	public static void setFav(LiveServiceDetailHome owner, boolean isFav) {
		owner.isFav = isFav;
	}

	public static ImageView getCollectView(LiveServiceDetailHome owner) {
		return owner.iv_collect;
	}

	public static String getIsComm(LiveServiceDetailHome owner) {
		return owner.isComm;
	}

	/**
	 * Reloads with the current currPage and type; call resetPage with 1 first to start again from
	 * page 1.
	 */
	public static void reloadDetail(LiveServiceDetailHome owner, int what) {
		owner.getDetail(what);
	}

	public static void resetPage(LiveServiceDetailHome owner, int currPage) {
		owner.currPage = currPage;
	}

	public static void resetCommPage(LiveServiceDetailHome owner, int commCurrPage) {
		owner.commCurrPage = commCurrPage;
	}

	/**
	 * Returns the list object held by the activity, the same one the service adapter displays.
	 */
	public static ArrayList<LiveServiceDetailHomeListVo> getItemList(LiveServiceDetailHome owner) {
		return owner.itemList;
	}
}
