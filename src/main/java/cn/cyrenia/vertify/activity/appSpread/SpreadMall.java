/*
 * Shows the mall home screen: a product list under a header that holds a banner carousel, shortcut
 * entries and up to three recommended products. On creation it finds its views, attaches the
 * header and sends two web-service requests, one for the page detail and one for the look-around
 * list, both given the same MallHandler. The public static methods let code outside the class
 * store bannerList and recommandList, fill the header through applyData, fill the list through
 * applyProductList and reach the load view and dialog. Taps on the shortcuts, products and banners
 * open other mall screens with extras taken from the loaded data.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadMallBannerVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadProductListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.MallBannerCreator;
import unnamed.MallBannerPageClickListener;
import unnamed.MallBannerViewHolder;
import unnamed.MallPageChangeListener;
import unnamed.MallHandler;

/**
 * 商城
 */
public class SpreadMall extends BaseAct implements View.OnClickListener {

	// 商品列表
	private ArrayList<SpreadProductVo> productList = new ArrayList<>();
	// 本店推荐商品列表
	private ArrayList<SpreadProductVo> recommandList = new ArrayList<>();
	// Banner列表
	private ArrayList<SpreadMallBannerVo> bannerList;
	private SpreadProductListAdapter adapter;
	/**
	 * The activity itself, kept as a Context.
	 */
	private Context context = this;

	// 界面控件
	private MallHandler handler;
	/**
	 * Load-progress view, exposed only through getLoad.
	 */
	private LoadDataProgress load;
	private PullDownListView listView;
	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private View headView;
	private MZBannerView mzBannerView;
	private LayoutInflater lif;
	private LinearLayout ll_category;
	private LinearLayout ll_new;
	private LinearLayout ll_order;
	private LinearLayout ll_recommand;
	private LinearLayout ll_dayrecommand;
	private LinearLayout ll_empty;
	private LinearLayout ll_refresh;
	private RemoteImageView iv_product1;
	private LinearLayout ll_product1;
	private TextView tv_productName1;
	private TextView tv_productMsg1;
	private RemoteImageView iv_product2;
	private LinearLayout ll_product2;
	private TextView tv_productName2;
	private TextView tv_productMsg2;
	private RemoteImageView iv_product3;
	private LinearLayout ll_product3;
	private TextView tv_productName3;
	private TextView tv_productMsg3;

	// 全局常量
	private final int GETDETAIL_WHAT = 1;// 获取详情
	/**
	 * Web method names for the two requests. They share the handler, endpoint and body and differ
	 * only in this name and their what code (1 for detail, 2 for look-around).
	 */
	private final String METHOD_GETDETAIL = "spreadMall";// 获取详情WEBMETHOD
	private final int LOOKAROUND_WHAT = 2;// 本店随便逛逛
	private final String METHOD_LOOKAROUND = "spreadLookAroundList"; // 本店随便逛逛

	// 供外部回调类访问的方法
	public static LoadDataProgress getLoad(SpreadMall mall) {
		return mall.load;
	}

	/**
	 * Replaces the field with the given object and returns it. setData and the product taps read
	 * the field each time, so they use whatever list was set last, including null.
	 */
	public static ArrayList setRecommandList(SpreadMall mall, ArrayList recommandList) {
		mall.recommandList = recommandList;
		return recommandList;
	}

	/**
	 * The what argument is not used; the detail request is always sent with GETDETAIL_WHAT.
	 */
	public static void requestDetail(SpreadMall mall, int what) {
		mall.getDetail(mall.GETDETAIL_WHAT);
	}

	public static void toast(SpreadMall mall, String message) {
		mall.initToast(message);
	}

	/**
	 * bannerList stays null until this is called, and setData hands the field to the banner view
	 * as it stands.
	 */
	public static ArrayList setBannerList(SpreadMall mall, ArrayList bannerList) {
		mall.bannerList = bannerList;
		return bannerList;
	}

	public static void applyData(SpreadMall mall) {
		mall.setData();
	}

	public static Dialog getLoadDialog(SpreadMall mall) {
		return mall.loadDialog;
	}

	/**
	 * Copies the given products into the list the adapter is bound to, creating the adapter on the
	 * first call.
	 */
	public static void applyProductList(SpreadMall mall, ArrayList list) {
		mall.refreshData(list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.spread_mall);
		HQCHApplication.addActivity(this);
		initWidget();
	}

	private void initWidget() {
		this.listView = (PullDownListView) findViewById(R.id.spread_mall_listview);
		this.load = (LoadDataProgress) findViewById(R.id.loadDataProgress);
		this.rel_topMenu = (RelativeLayout) findViewById(R.id.spread_mall_rel_topMenu);
		this.btn_back = (Button) findViewById(R.id.spread_mall_btn_back);
		// The handler must exist before the requests at the end of initWidget, because each
		// WebServicePool is built with it.
		this.handler = new MallHandler(this,null);
		this.lif = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The dialog is kept in the inherited loadDialog field; the refresh tap shows it and
		// getLoadDialog exposes it.
		this.loadDialog = this.createLoadingDialog(R.string.wait);

		// The header is inflated without a parent and is attached to the list below, not to the
		// activity layout.
		headView = lif.inflate(R.layout.spread_mall_head_view, null);
		this.mzBannerView = (MZBannerView) headView.findViewById(R.id.spread_mall_head_view_bannerview);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);// 背景颜色设置
		this.tv_productName1 = (TextView) headView.findViewById(R.id.spread_mall_head_view_tv_productname1);
		this.tv_productName2 = (TextView) headView.findViewById(R.id.spread_mall_head_view_tv_productname2);
		this.tv_productName3 = (TextView) headView.findViewById(R.id.spread_mall_head_view_tv_productname3);
		this.tv_productMsg1 = (TextView) headView.findViewById(R.id.spread_mall_head_view_tv_productmsg1);
		this.tv_productMsg2 = (TextView) headView.findViewById(R.id.spread_mall_head_view_tv_productmsg2);
		this.tv_productMsg3 = (TextView) headView.findViewById(R.id.spread_mall_head_view_tv_productmsg3);
		this.iv_product1 = (RemoteImageView) headView.findViewById(R.id.spread_mall_head_view_riv_product1);
		this.iv_product2 = (RemoteImageView) headView.findViewById(R.id.spread_mall_head_view_riv_product2);
		this.iv_product3 = (RemoteImageView) headView.findViewById(R.id.spread_mall_head_view_riv_product3);
		this.ll_product1 = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_product1);
		this.ll_product2 = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_product2);
		this.ll_product3 = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_product3);
		this.ll_new = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_new);
		this.ll_category = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_category);
		this.ll_recommand = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_recommand);
		this.ll_order = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_order);
		this.ll_refresh = (LinearLayout) headView.findViewById(R.id.spread_mall_ll_refresh);
		this.ll_empty = (LinearLayout) headView.findViewById(R.id.spread_mall_ll_empty);
		this.ll_dayrecommand = (LinearLayout) headView.findViewById(R.id.spread_mall_head_view_ll_dayrecommand);

		// The header is attached here, before refreshData first sets an adapter on the list.
		this.listView.addHeaderView(headView);

		this.btn_back.setOnClickListener(this);
		this.ll_new.setOnClickListener(this);
		this.ll_recommand.setOnClickListener(this);
		this.ll_category.setOnClickListener(this);
		this.ll_order.setOnClickListener(this);
		this.ll_refresh.setOnClickListener(this);
		this.ll_product1.setOnClickListener(this);
		this.ll_product2.setOnClickListener(this);
		this.ll_product3.setOnClickListener(this);

		// The requests go out last, after every view is found and every listener is set, so any
		// data that comes back finds the header ready.
		getDetail(GETDETAIL_WHAT);
		getLookAroundProduct(LOOKAROUND_WHAT);
	}

	/**
	 * 获取首页详情
	 * 
	 * @param what
	 */
	private void getDetail(int what) {
		// The request body has two keys, the app id and the current user's id, and is sent as JSON
		// through map2Json.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", this.getInfo().getUserId());

		// The what code and handler go with the request so its result can be routed back; the last
		// argument picks the web method.
		WebServicePool pool = new WebServicePool(what, this.handler, "json", map2Json(map), "http://ws.shop.example", YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	/**
	 * 获取本店随便逛逛
	 * 
	 * @param what
	 */
	private void getLookAroundProduct(int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", this.getInfo().getUserId());

		WebServicePool pool = new WebServicePool(what, this.handler, "json", map2Json(map), "http://ws.shop.example", YYGYContants.APP_SPREAD_BASE, METHOD_LOOKAROUND);
		pool.doRequest(pool);
	}

	/**
	 * 更新界面数据
	 * 
	 * @param list
	 */
	private void refreshData(ArrayList<SpreadProductVo> list) {
		// The list is cleared and refilled rather than replaced, because the adapter keeps a
		// reference to this same productList object. A null argument leaves it empty.
		if (productList.size() > 0)
			productList.clear();
		if (list != null && list.size() >= 0) {
			productList.addAll(list);// 添加解析的数据到productList中
		}
		// The adapter is built once on the first result. Later results only call
		// notifyDataSetChanged, which is enough because the contents changed in place.
		if (adapter == null) {
			adapter = new SpreadProductListAdapter(this, productList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();// 数据集变化后,通知adapter
		}
		listView.onFootNodata(0, 0);
	}

	/**
	 * 设置头部数据
	 */
	private void setData() {
		// Each header slot is filled only if the list reaches it. For example, with two items
		// slots 1 and 2 are updated and slot 3 keeps its earlier text and image.
		if (recommandList != null && recommandList.size() > 0) {
			this.tv_productName1.setText(recommandList.get(0).getProductName());
			this.iv_product1.setImageUrl(recommandList.get(0).getPicUrl());
			this.tv_productMsg1.setText(recommandList.get(0).getProductMsg());
		}
		if (recommandList != null && recommandList.size() >= 2) {
			this.tv_productName2.setText(recommandList.get(1).getProductName());
			this.iv_product2.setImageUrl(recommandList.get(1).getPicUrl());
			this.tv_productMsg2.setText(recommandList.get(1).getProductMsg());
		}
		if (recommandList != null && recommandList.size() >= 3) {
			this.tv_productName3.setText(recommandList.get(2).getProductName());
			this.iv_product3.setImageUrl(recommandList.get(2).getPicUrl());
			this.tv_productMsg3.setText(recommandList.get(2).getProductMsg());
		}
		// The empty view is shown when the list is null or has no items.
		if(recommandList == null || recommandList.size() == 0){
			this.ll_empty.setVisibility(View.VISIBLE);
		}
		// 设置banner图
		initBanner();
		// Pages are built by MallBannerCreator from bannerList, and auto-play starts right after.
		mzBannerView.setPages(bannerList, new MallBannerCreator(this));
		mzBannerView.start();
	}
	
	/**
	 * 初始化banner设置
	 */
	private void initBanner() {
		// Registers the click and page-change listeners and turns the indicator on. It runs on
		// every setData call.
		mzBannerView.setBannerPageClickListener(new MallBannerPageClickListener(this));
		mzBannerView.addPageChangeLisnter(new MallPageChangeListener(this));
		mzBannerView.setIndicatorVisible(true); // 设置指示器是否可见
	}

	@Override
	public void onClick(View v) {
		// Views are matched by resource id. Ids not listed fall through to the default and do
		// nothing.
		switch (v.getId()) {
		case R.id.spread_mall_btn_back:
			this.finish();
			break;
		case R.id.spread_mall_head_view_ll_category:
			startActivity(new Intent(SpreadMall.this, SpreadMallCategory.class));
			break;
		case R.id.spread_mall_head_view_ll_new:
			Intent intent = new Intent(SpreadMall.this, SpreadProductList.class);
			// The shortcut entries pass fixed negative category ids with a display name: "-2" here
			// and "-1" for the recommend entry.
			intent.putExtra("categoryId", "-2");
			intent.putExtra("categoryName", "新人专享");
			startActivity(intent);
			break;
		case R.id.spread_mall_head_view_ll_order:
			startActivity(new Intent(SpreadMall.this, SpreadOrderList.class));
			break;
		case R.id.spread_mall_head_view_ll_recommand:
			intent = new Intent(SpreadMall.this, SpreadProductList.class);
			intent.putExtra("categoryId", "-1");
			intent.putExtra("categoryName", "新品推荐");
			startActivity(intent);
			break;
		case R.id.spread_mall_ll_refresh:
			// The wait dialog is shown before only the look-around list is requested again; the
			// page detail is not reloaded.
			this.loadDialog.show();
			getLookAroundProduct(LOOKAROUND_WHAT);
			break;
		case R.id.spread_mall_head_view_ll_product1:
			// The size checks match those in setData, so a slot opens a product only if setData
			// could have filled it. An empty or null list makes the tap do nothing.
			if(recommandList !=null && recommandList.size()>0)
			{
				intent = new Intent(SpreadMall.this, SpreadWebView.class);
				intent.putExtra("title",recommandList.get(0).getProductName());
				intent.putExtra("url",recommandList.get(0).getProductUrl());
				intent.putExtra("productId",recommandList.get(0).getProductId());
				intent.putExtra("isProduct","1");
				startActivity(intent);
			}
			break;
		case R.id.spread_mall_head_view_ll_product2:
			if(recommandList !=null && recommandList.size()>=2)
			{
				intent = new Intent(SpreadMall.this, SpreadWebView.class);
				intent.putExtra("title",recommandList.get(1).getProductName());
				intent.putExtra("url",recommandList.get(1).getProductUrl());
				intent.putExtra("productId",recommandList.get(1).getProductId());
				intent.putExtra("isProduct","1");
				startActivity(intent);
			}
			break;
		case R.id.spread_mall_head_view_ll_product3:
			if(recommandList !=null && recommandList.size()>=3)
			{
				intent = new Intent(SpreadMall.this, SpreadWebView.class);
				intent.putExtra("title",recommandList.get(2).getProductName());
				intent.putExtra("url",recommandList.get(2).getProductUrl());
				intent.putExtra("productId",recommandList.get(2).getProductId());
				intent.putExtra("isProduct","1");
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Click listener for one banner page. It holds the page's data and a Context so it can start
	 * an activity on tap.
	 */
	public static class BannerClick implements View.OnClickListener {

		final MallBannerViewHolder holder;
		final SpreadMallBannerVo bannerVo;
		final Context context;

		public BannerClick(MallBannerViewHolder mallBannerViewHolder, SpreadMallBannerVo spreadMallBannerVo, Context context) {
			this.holder = mallBannerViewHolder;
			this.bannerVo = spreadMallBannerVo;
			this.context = context;
		}

		@Override
		public void onClick(View view) {
			Intent intent;
			// The banner type picks the target. "1" opens the product list with typeId as
			// categoryId, "2" opens the web view with typeId as productId and the product's title
			// and URL, and any other type does nothing.
			if ("1".equals(this.bannerVo.getType())) {
				intent = new Intent(this.context, SpreadProductList.class);
				intent.putExtra("categoryId", this.bannerVo.getTypeId());
				this.context.startActivity(intent);
			} else if ("2".equals(this.bannerVo.getType())) {
				intent = new Intent(this.context, SpreadWebView.class);
				intent.putExtra("title", this.bannerVo.getProductName());
				intent.putExtra("url", this.bannerVo.getProductUrl());
				intent.putExtra("productId", this.bannerVo.getTypeId());
				intent.putExtra("isProduct", "1");
				this.context.startActivity(intent);
			}
		}
	}
}
