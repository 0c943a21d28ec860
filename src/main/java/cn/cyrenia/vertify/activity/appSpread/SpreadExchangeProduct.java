/*
 * Shows one spread product priced in points, lets the member choose a quantity and a delivery
 * address, and submits the exchange. onCreate reads productId from the intent, and initWidget
 * binds the views, creates an ExchangeProductHandler and requests the product detail at once. Both
 * requests go through WebServicePool with that same handler and a different what code. The shared
 * state is detailVo and addressVo: detailVo is assigned only through the static setDetailVo and is
 * shown by setData, while addressVo arrives from BuyAddressList in onActivityResult. The quantity
 * buttons only react after setData has run, and an exchange is refused until an address is chosen.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadExchangeDetailVo;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuyAddressList;
import cn.cyrenia.vertify.activity.buy.BuyBaseParam;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import unnamed.ExchangeProductHandler;

/**
 * 兑换商品
 */
public class SpreadExchangeProduct extends BaseAct implements View.OnClickListener{

	private Button btn_exchange,btn_back,btn_add,btn_minus,btn_record,btn_backcenter;
	private LinearLayout ll_address,ll_exchanged,ll_discount;
	private RelativeLayout rel_topMenu;
	private LinearLayout ll_addressRoot;
	private LoadDataProgress load;
	private TextView tv_discount,tv_title,tv_points,tv_count,tv_address,tv_hint,tv_connectPerson,tv_pointsBottom;
	private RemoteImageView iv_head;

	private ExchangeProductHandler handler;
	
	/**
	 * Each request method has its own what code, passed to WebServicePool together with the shared
	 * handler.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "exchangeSpreadProductDetail";
	
	private final int EXCHANGE_WHAT = 2;
	private final String METHOD_EXCHANGE = "exchangeSpreadProduct";
	
	
	/**
	 * Null until setDetailVo stores a value; setData does nothing while it is null.
	 */
	private SpreadExchangeDetailVo detailVo;
	
	private String productId;
	private int count = 1;//兑换商品数量默认为1
	/**
	 * Null until an address comes back in onActivityResult; the exchange button checks it before
	 * calling exchangeProduct, which reads it without a null check.
	 */
	private BuyAddressVo addressVo;

	// 供外部回调类访问的方法
	public static SpreadExchangeDetailVo setDetailVo(SpreadExchangeProduct product, SpreadExchangeDetailVo detailVo) {
		// The setter returns the value it stored, so a caller can assign it and use it in one
		// expression.
		product.detailVo = detailVo;
		return detailVo;
	}

	public static LoadDataProgress getLoad(SpreadExchangeProduct product) {
		return product.load;
	}

	public static void requestDetail(SpreadExchangeProduct product, int what) {
		// The what argument is ignored, so the detail request always uses GETDETAIL_WHAT.
		product.getDetail(product.GETDETAIL_WHAT);
	}

	public static void callSetData(SpreadExchangeProduct product) {
		product.setData();
	}

	public static LinearLayout getExchangedLayout(SpreadExchangeProduct product) {
		return product.ll_exchanged;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread_exchangeproduct);
		
		// If the extra is absent, productId is null and both requests send it as it is.
		productId = getIntent().getStringExtra("productId");//商品productId
		HQCHApplication.addActivity(this);
		initWidget();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget() {
		rel_topMenu =(RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);//返回按钮
		btn_exchange = (Button) findViewById(R.id.btn_exchange);//立即兑换
		btn_record = (Button) findViewById(R.id.btn_record);//兑换记录
		btn_backcenter = (Button) findViewById(R.id.btn_backcenter);//返回会员中心
		btn_minus = (Button) findViewById(R.id.btn_minus);//提交数量减
		btn_add = (Button) findViewById(R.id.btn_add);//提交数量加
		ll_address = (LinearLayout) findViewById(R.id.ll_address);//地址内容布局，有此布局说明有地址
		ll_addressRoot= (LinearLayout) findViewById(R.id.ll_addressRoot);//地址布局的最上层布局
		ll_exchanged = (LinearLayout) findViewById(R.id.ll_exchanged);// 已兑换数量布局
		iv_head = (RemoteImageView) findViewById(R.id.iv_head);//商品图片
		tv_title = (TextView) findViewById(R.id.tv_title);//商品标题
		ll_discount = (LinearLayout) findViewById(R.id.ll_discount);//折扣点布局
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,rel_topMenu);//设置顶部背景颜色
		tv_address = (TextView) findViewById(R.id.tv_address);//地址标题
		tv_connectPerson = (TextView) findViewById(R.id.tv_connectPerson);//收货人及手机
		tv_count = (TextView) findViewById(R.id.tv_count);//提交数量
		tv_discount = (TextView) findViewById(R.id.tv_discount);//折扣点标题
		tv_points = (TextView) findViewById(R.id.tv_points);//积分价格
		tv_pointsBottom = (TextView) findViewById(R.id.tv_pointsBottom);//积分标题
		tv_hint = (TextView) findViewById(R.id.tv_hint);//提示标题
		load = (LoadDataProgress) findViewById(R.id.load);
		
		// One handler instance serves both the detail and the exchange request.
		handler = new ExchangeProductHandler(this, null);
		
		//点击事件
		btn_back.setOnClickListener(this);
		btn_exchange.setOnClickListener(this);
		ll_addressRoot.setOnClickListener(this);
		btn_backcenter.setOnClickListener(this);
		btn_record.setOnClickListener(this);
		
		//按钮效果
		ButtonColorFilter.setButtonFocusChanged(btn_back);
		ButtonColorFilter.setButtonFocusChanged(btn_exchange);
		ButtonColorFilter.setButtonFocusChanged(btn_record);
		ButtonColorFilter.setButtonFocusChanged(btn_add);
		ButtonColorFilter.setButtonFocusChanged(btn_minus);
		
		// The detail is requested as soon as the views are ready, so the page fills itself without
		// user input.
		getDetail(GETDETAIL_WHAT);
	}
	
	/**
	 * 获取商品详情
	 * @param what 
	 */
	private void getDetail(int what){
		Map<String, Object> maps = new HashMap<String, Object>();
		
		maps.put("appId", "YOUR_APP_ID");
		
		maps.put("memberId",  getInfo().getUserId());//用户id
		
		maps.put("productId",  productId);//商品productId
		
		// The parameter map is turned into JSON by map2Json, and the request is sent under the
		// detail method name.
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(maps), "http://service.example", YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
		
	}
	
	/**
	 * 立即兑换
	 * @param what 
	 */
	private void exchangeProduct(int what){
		
		Map<String, Object> maps = new HashMap<String, Object>();
		
		maps.put("appId", "YOUR_APP_ID");
		
		maps.put("memberId",  getInfo().getUserId());//用户id
		
		maps.put("productId",  productId);//商品productId
		
		// The quantity sent is the count field, not the text in tv_count.
		maps.put("productNum",  count);//兑换数量
		
		maps.put("contactPerson",  addressVo.getName());//联系人
		
		maps.put("contactPhone",  addressVo.getPhone());//手机
		
		maps.put("receiveAddress",  addressVo.getAddress());//详细地址
		
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(maps), "http://service.example", YYGYContants.APP_SPREAD_BASE, METHOD_EXCHANGE);
		pool.doRequest(pool);
		
	}
	
	/**
	 * 设置绑定数据
	 */
	private void setData (){
		if(detailVo!=null){
			tv_title.setText(""+detailVo.getProductName());
			tv_points.setText(""+detailVo.getPointsPrice());
			tv_pointsBottom.setText(""+detailVo.getPayPrice());
			iv_head.setImageUrl(detailVo.getPicPath());
			// Any value other than "1", including null, hides the discount row.
			if (!"1".equals(detailVo.getHaveDiscount())) {//haveDiscount 会员折扣点标识 1：有折扣点
				ll_discount.setVisibility(View.GONE);
			}else {
				tv_discount.setText("-"+detailVo.getDiscountPoints()+"佣金点"+"("+detailVo.getDiscountRate()+"折)");
			}
			// Add and minus are wired only here, after detailVo is known to be non-null, because
			// their handlers in onClick dereference detailVo without a check.
			btn_add.setOnClickListener(this);
			btn_minus.setOnClickListener(this);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			case R.id.btn_back://返回按钮
				finish();
				break;
			case R.id.ll_addressRoot://选择地址界面
				Intent i_address = new Intent(this, BuyAddressList.class);
				i_address.putExtra("addressType", 1);
				startActivityForResult(i_address, BuyBaseParam.REQUEST_CODE_GET_ADDRESS);
				break;
			case R.id.btn_exchange://立即兑换按钮
				// Without this check, exchangeProduct would dereference a null addressVo.
				if (addressVo == null) {
					initToast("请选择收货地址");
					break;
				}
				exchangeProduct(EXCHANGE_WHAT);
				break;
			case R.id.btn_record://兑换记录
				Intent i = new Intent(SpreadExchangeProduct.this,SpreadOrderList.class);
				startActivity(i);
				break;
			case R.id.btn_backcenter://返回会员中心按钮
				startActivity(new Intent(SpreadExchangeProduct.this,SpreadPersonCenter.class));
				HQCHApplication.finishActivity();
				break;
			case R.id.btn_add://数量加
				// The limit is checked against the number shown in tv_count, which every add or
				// minus branch rewrites from count, so the two stay equal. With a saleRestrict of
				// 3 and 3 shown, 3+1 exceeds 3 and only a toast follows.
				if (FunctionPublic.str2int(tv_count.getText().toString())+1<=detailVo.getSaleRestrict()) {//增加后的数不能超过兑换限定
					count++;
				}else{
					// A limit of zero or below means nothing can be exchanged, so a different
					// message is shown.
					if (detailVo.getSaleRestrict()<=0) {
						initToast("该商品已达到兑换上限");
					}else {
						initToast("最多可兑换"+detailVo.getSaleRestrict()+"件");
					}
				}
				tv_count.setText(""+count);
				// Discount = pointsPrice × count × (10 − rate)/10, computed in float and truncated
				// to two places. Example: price 100, count 2, rate 8 gives 100×2×0.2 = 40.00.
				tv_discount.setText("-"+new BigDecimal(String.valueOf(detailVo.getPointsPrice()*count*((10-detailVo.getDiscountRate())/10.0f))).setScale(2, BigDecimal.ROUND_DOWN)+"佣金点"+"("+detailVo.getDiscountRate()+"折)");
				// Payable = full price minus the same discount, rounded up to two places. With the
				// numbers above, 200 − 40 = 160.00.
				tv_pointsBottom.setText(""+new BigDecimal(String.valueOf((detailVo.getPointsPrice()*count)-(detailVo.getPointsPrice()*count*((10-detailVo.getDiscountRate())/10.0f)))).setScale(2, BigDecimal.ROUND_UP));
				break;
			case R.id.btn_minus://数量减
				// Count never drops below 1: from 1, the step would reach 0, so only the toast is
				// shown.
				if (FunctionPublic.str2int(tv_count.getText().toString())-1<=0) {//减完后的数要大于0
					initToast("至少兑换一件");
				}else {
					count--;
				}
				tv_count.setText(""+count);
				// Same discount and payable formulas as in the add branch, rerun with the new
				// count.
				tv_discount.setText("-"+new BigDecimal(String.valueOf(detailVo.getPointsPrice()*count*((10-detailVo.getDiscountRate())/10.0f))).setScale(2, BigDecimal.ROUND_DOWN)+"佣金点"+"("+detailVo.getDiscountRate()+"折)");
				tv_pointsBottom.setText(""+new BigDecimal(String.valueOf((detailVo.getPointsPrice()*count)-(detailVo.getPointsPrice()*count*((10-detailVo.getDiscountRate())/10.0f)))).setScale(2, BigDecimal.ROUND_UP));
				break;
		}
	}
	
	

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the address screen is accepted; any other result leaves
        // addressVo unchanged.
        if (requestCode == BuyBaseParam.REQUEST_CODE_GET_ADDRESS && resultCode == 1){//选择地址界面
            
            addressVo = (BuyAddressVo) data.getSerializableExtra("address");
            // The full address is the two address parts joined with no separator, and the joined
            // value is what exchangeProduct sends.
            addressVo.setAddress(addressVo.getAddress1()+ addressVo.getAddress2());
            tv_address.setText(""+addressVo.getAddress());
            tv_connectPerson.setText(addressVo.getName()+"  "+addressVo.getPhone());
            // The address block is revealed and the hint hidden once an address exists.
            ll_address.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.GONE);
        }
    }

}
