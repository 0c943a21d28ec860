/*
 * Product detail screen. onCreate reads the product id from the intent, wires the views and click
 * targets, and requests getProductDetail. Every request here shares one ProductDetailHandler, and
 * the what code (1 detail, 2 add to cart, 3 buy now, 4 collect) tells the replies apart.
 * showProduct fills the page and stores the product, which addCar and collect need before they
 * send anything. The static helpers expose private state and members to the handler and listener
 * classes, each of which is given this activity.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.WebView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyProductVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.ProductDetailHandler;
import unnamed.ProductImageAdapter;
import unnamed.ProductSpinnerListener;
import unnamed.UrlRedirectClient;

/**
 * 商品详情：图片、规格、数量，加入购物车、立即购买、收藏、评论
 */
public class BuyProductDetail extends BaseAct implements View.OnClickListener {
	private static final int GET_DETAIL_WHAT = 1;
	/**
	 * The public request codes are compared again in onCarSaved and are visible to the outside
	 * handler class.
	 */
	public static final int ADD_CAR_WHAT = 2;
	public static final int BUY_NOW_WHAT = 3;
	public static final int COLLECT_WHAT = 4;

	private String id;
	private BuyProductVo product;
	/**
	 * Starts empty so getImageUrls never returns null before the detail arrives.
	 */
	private String[] imageUrls = new String[0];
	/**
	 * Sent as an empty string when the product has no standards.
	 */
	private String standardId = "";
	/**
	 * Quantity to order. It never drops below 1 because onClick clamps it with Math.max.
	 */
	private int number = 1;

	private LoadDataProgress load;
	private Gallery gallery;
	private LinearLayout ll_points;
	private TextView tv_title, tv_price, tv_oriPrice, tv_sold, tv_number, tv_store, tv_comment;
	private RadioGroup rg_standard;
	private Button btn_collect, btn_addcar, btn_buy;
	private WebView webview;
	private ProductDetailHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_product_detail);
		id = getIntent().getStringExtra("id");
		loadDialog = createLoadingDialog(R.string.loading);
		handler = new ProductDetailHandler(this);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		load = (LoadDataProgress) findViewById(R.id.load);
		gallery = (Gallery) findViewById(R.id.gallery);
		ll_points = (LinearLayout) findViewById(R.id.ll_points);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_oriPrice = (TextView) findViewById(R.id.tv_oriPrice);
		tv_sold = (TextView) findViewById(R.id.tv_sold);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_store = (TextView) findViewById(R.id.tv_store);
		tv_comment = (TextView) findViewById(R.id.tv_comment);
		rg_standard = (RadioGroup) findViewById(R.id.rg_standard);
		btn_collect = (Button) findViewById(R.id.btn_collect);
		btn_addcar = (Button) findViewById(R.id.btn_addcar);
		btn_buy = (Button) findViewById(R.id.btn_buy);
		webview = (WebView) findViewById(R.id.webview);
		webview.setWebViewClient(new UrlRedirectClient(this));
		gallery.setOnItemSelectedListener(new ProductSpinnerListener(this));
		// One listener (this) serves all of these views, and onClick dispatches on the view id.
		for (int viewId : new int[] {R.id.btn_back, R.id.btn_minus, R.id.btn_plus, R.id.btn_collect, R.id.btn_addcar, R.id.btn_buy, R.id.btn_car, R.id.tv_comment}) {
			findViewById(viewId).setOnClickListener(this);
		}
		// The loading view stays visible until showProduct hides it.
		load.show(R.string.loading);
		requestData(this, GET_DETAIL_WHAT);
	}

	/** 显示服务端返回的商品 */
	public void showProduct(BuyProductVo vo) {
		// Storing vo here unlocks addCar and collect, which both return early while product is
		// null.
		product = vo;
		load.hidden();
		tv_title.setText(vo.getTitle());
		tv_price.setText(YYGYContants.moneyFlag + vo.getPrice());
		tv_oriPrice.setText(YYGYContants.moneyFlag + vo.getOriPrice());
		tv_sold.setText("已售" + vo.getSoldCount());
		tv_store.setText("库存" + vo.getStock());
		tv_comment.setText("评论(" + vo.getCommentCount() + ")");
		// The collection flag is the string "1" when collected. Any other value, including null,
		// reads as not collected.
		btn_collect.setText("1".equals(vo.getIsCollection()) ? "已收藏" : "收藏");
		// 虚拟商品只能立即购买
		btn_addcar.setVisibility("1".equals(vo.getIsVirtual()) ? View.GONE : View.VISIBLE);
		// The picture list becomes an array that both the gallery adapter and getImageUrls use.
		imageUrls = vo.getPics().toArray(new String[0]);
		gallery.setAdapter(new ProductImageAdapter(this, this, imageUrls));
		// Old dots are removed first so a repeated showProduct does not stack them. There is one
		// dot per image, and the first is marked selected.
		ll_points.removeAllViews();
		for (int i = 0; i < imageUrls.length; i++) {
			ImageView point = new ImageView(this);
			point.setImageResource(i == 0 ? R.drawable.icon_selected : R.drawable.icon_selecte);
			ll_points.addView(point);
		}
		rg_standard.removeAllViews();
		for (int i = 0; i < vo.getStandards().size(); i++) {
			RadioButton rb = new RadioButton(this);
			// Radio ids are the index plus one, and addCar subtracts 1 to get the index back.
			// Example: three standards get ids 1, 2 and 3, and id 1 is checked below.
			rb.setId(i + 1);
			rb.setText(vo.getStandards().get(i).getStandardValue());
			rg_standard.addView(rb);
		}
		if (vo.getStandards().size() > 0) {
			rg_standard.check(1);
		}
		// A null note is replaced by an empty string so the WebView still receives a document.
		webview.loadDataWithBaseURL(null, vo.getNote() == null ? "" : vo.getNote(), "text/html", "utf-8", null);
	}

	/** 当前图片的指示点 */
	public void changePoint(int position) {
		// Only the dot at position is marked. A position outside the dot count leaves every dot
		// unselected.
		for (int i = 0; i < ll_points.getChildCount(); i++) {
			((ImageView) ll_points.getChildAt(i)).setImageResource(i == position ? R.drawable.icon_selected : R.drawable.icon_selecte);
		}
	}

	/** 加入购物车或立即购买 */
	private void addCar(int what) {
		// Nothing is sent for a guest, because checkLogin has already opened the login screen.
		// Nothing is sent before the detail has loaded either.
		if (!checkLogin(this) || product == null) {
			return;
		}
		if (product.getStandards().size() > 0) {
			// Maps the checked radio id back to its standard. Example: id 2 gives index 1.
			standardId = product.getStandards().get(rg_standard.getCheckedRadioButtonId() - 1).getStandardId();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("productId", id);
		map.put("standardId", standardId);
		map.put("number", number);
		// A buy-now request also sends isImmediatelyBuy, which is "1" for physical goods and "0"
		// for virtual ones. The virtual flag is passed through unchanged.
		if (what == BUY_NOW_WHAT) {
			map.put("isImmediatelyBuy", "1".equals(product.getIsVirtual()) ? "0" : "1");
			map.put("isVirtual", product.getIsVirtual());
		}
		loadDialog.show();
		// The what code travels with the request, so the reply can be matched to add-to-cart or
		// buy-now.
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_BUSINESS, "saveShoppingCart");
		pool.doRequest(pool);
	}

	/** 加入购物车后：立即购买时进入结算的购物车 */
	public void onCarSaved(int what) {
		// Only the buy-now path goes on to the cart. Virtual products open it with isBuyVirtual
		// set to "1", and all others with isImmediatelyBuy set to "1".
		if (what == BUY_NOW_WHAT) {
			Intent intent = new Intent(this, BuyCarNew.class);
			intent.putExtra("1".equals(product.getIsVirtual()) ? "isBuyVirtual" : "isImmediatelyBuy", "1");
			startActivity(intent);
		}
	}

	private void collect() {
		if (!checkLogin(this) || product == null) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("productId", id);
		// The current flag picks the server action: a collected product is removed from favorites,
		// otherwise it is saved. The flag itself flips only in onCollected.
		WebServicePool pool = new WebServicePool(COLLECT_WHAT, handler, "json", map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_MEMBER, "1".equals(product.getIsCollection()) ? "deleteProductFavorites" : "saveProductFavorites");
		pool.doRequest(pool);
	}

	/** 收藏状态改变 */
	public void onCollected() {
		// Toggles the flag locally instead of rereading it, so it must run exactly once per
		// successful collect reply.
		product.setIsCollection("1".equals(product.getIsCollection()) ? "0" : "1");
		btn_collect.setText("1".equals(product.getIsCollection()) ? "已收藏" : "收藏");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_minus:
		case R.id.btn_plus:
			// Plus adds one and minus subtracts one, but the result never goes below 1. Example:
			// at 1, minus gives max(1, 0) = 1.
			number = Math.max(1, number + (v.getId() == R.id.btn_plus ? 1 : -1));
			tv_number.setText(String.valueOf(number));
			break;
		case R.id.btn_addcar:
			addCar(ADD_CAR_WHAT);
			break;
		case R.id.btn_buy:
			addCar(BUY_NOW_WHAT);
			break;
		case R.id.btn_car:
			// The cart opens only for a signed-in member.
			if (checkLogin(this)) {
				startActivity(new Intent(this, BuyCarNew.class));
			}
			break;
		case R.id.btn_collect:
			collect();
			break;
		case R.id.tv_comment:
			// The comment list receives the product id under the extra name id.
			Intent intent = new Intent(this, BuyMsgCommentList.class);
			intent.putExtra("id", id);
			startActivity(intent);
			break;
		}
	}

	public static LoadDataProgress getLoadView(BuyProductDetail act) {
		return act.load;
	}

	/**
	 * Builds the getProductDetail request from the member id and the product id. The caller
	 * chooses the what code, and onCreate passes GET_DETAIL_WHAT.
	 */
	public static void requestData(BuyProductDetail act, int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", act.getInfo().getUserId());
		map.put("id", act.id);
		WebServicePool pool = new WebServicePool(what, act.handler, "json", act.map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_PRODUCT, "getProductDetail");
		pool.doRequest(pool);
	}

	public static String[] getImageUrls(BuyProductDetail act) {
		return act.imageUrls;
	}

	/** 未登录时打开登录界面 */
	public static boolean checkLogin(BuyProductDetail act) {
		// A null user id counts as logged out. The method shows a toast, opens the login class
		// from YYGYContants and returns false so callers stop.
		if (act.getInfo().getUserId() == null) {
			act.initToast("请先登录");
			act.startActivity(new Intent(act, YYGYContants.getLoginClass()));
			return false;
		}
		return true;
	}

	public static Context getActivityContext(BuyProductDetail act) {
		return act;
	}

	/**
	 * Forwards to the inherited checkResult so outside classes can call it.
	 */
	public static boolean checkResult(BuyProductDetail act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}
}
