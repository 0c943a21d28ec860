/*
 * Shows the signed-in member's promotion profile: name, avatar, grade, points, member counts,
 * campaign text and up to three recommended products, with taps leading to other screens. onCreate
 * binds the views and sends a getSpreadPersonCenter request carrying the member id, and onResume
 * sends it again. The request's callback target is a PersonCenterHandler built with this activity.
 * Public static accessors let such helper classes read and write the activity's private fields,
 * store the response object and product list, and call setData to fill the views. A
 * GradationScrollView reports scrolling, and onScrollChanged fades the top bar in over the first
 * height pixels.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersonCenterVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.GradationScrollView;
import cn.cyrenia.mcd.widget.GradationScrollView.ScrollViewListener;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.SquareLayout;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.PersonCenterHandler;
import unnamed.PersonCenterLayoutListener;

/**
 * 个人主页
 */
public class SpreadPersonCenter extends BaseAct implements OnClickListener,ScrollViewListener{

	/**
	 * rel_topMenu is the bar whose colour and alpha follow the scroll; rel_topMenu2 is shown while
	 * the view is at the top and hidden once the middle scroll band is reached.
	 */
	private RelativeLayout rel_topMenu,rel_topMenu2;
	
	private Button btn_back;
	
	private SquareLayout rel_newSpread;
	
	private TextView tv_points,tv_memberNum,tv_grade,tv_memberName,tv_memberType,tv_actName;
	
	private LinearLayout ll_spread,ll_spreadMall,ll_spreadBaike,ll_points,ll_member;
	
	private RemoteImageView iv_head;
	
	private LinearLayout ll_Recommand,ll_empty;
	
	/**
	 * Text views for the three product slots, filled by setData from list positions 0, 1 and 2.
	 */
	private TextView tv_productName1,tv_productName2,tv_productName3;
	private TextView tv_productMsg1,tv_productMsg2,tv_productMsg3;
	//-----------------商品推荐------------------------------
	private LinearLayout ll_product1,ll_product2,ll_product3;
	private RemoteImageView iv_product1,iv_product2,iv_product3;
	//----------------上拉滑动控制-------------------------
	private GradationScrollView scrollView;
	/**
	 * Scroll distance in pixels over which the top bar fades in; it stays 0 until setHeight writes
	 * it, and while it is 0 every positive scroll goes straight to full opacity.
	 */
	private int height;
	//-------------------数据---------------------
	private SpreadPersonCenterVo spreadPersonCenterVo;
	/**
	 * Recommended products; setData and onClick read at most the first three, and each slot is
	 * guarded by a size check.
	 */
	private ArrayList<SpreadProductVo> goodsRecommendList;
	//-------------------请求--------------------------
	private final int GETDETAIL_WHAT = 1;
	/**
	 * Server method name sent with every request from getDetail.
	 */
	private final String METHOD_GETDETAIL = "getSpreadPersonCenter";
	/**
	 * Callback target handed to each WebServicePool; initWidget builds it with this activity
	 * before the first request is sent.
	 */
	private PersonCenterHandler handler;
	/**
	 * Progress widget that starts hidden; helpers reach it through getLoad.
	 */
	private LoadDataProgress load;
	// 供外部回调类访问的方法
	public static LoadDataProgress getLoad(SpreadPersonCenter center) {
		return center.load;
	}

	/**
	 * Setters here return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	public static SpreadPersonCenterVo setSpreadPersonCenterVo(SpreadPersonCenter center, SpreadPersonCenterVo vo) {
		center.spreadPersonCenterVo = vo;
		return vo;
	}

	public static SpreadPersonCenterVo getSpreadPersonCenterVo(SpreadPersonCenter center) {
		return center.spreadPersonCenterVo;
	}

	/**
	 * Raw ArrayList parameter: the list is stored without an element type check, and setData and
	 * onClick then call SpreadProductVo methods on its elements.
	 */
	public static ArrayList setGoodsRecommendList(SpreadPersonCenter center, ArrayList list) {
		center.goodsRecommendList = list;
		return list;
	}

	/**
	 * Fills the views from the stored data; setData does nothing while the response object is
	 * null.
	 */
	public static void invokeSetData(SpreadPersonCenter center) {
		center.setData();
	}

	public static RelativeLayout getTopMenu(SpreadPersonCenter center) {
		return center.rel_topMenu;
	}

	public static int setHeight(SpreadPersonCenter center, int height) {
		center.height = height;
		return height;
	}

	public static GradationScrollView getScrollView(SpreadPersonCenter center) {
		return center.scrollView;
	}

	/**
	 * Lets helpers send the request again with a chosen what code.
	 */
	public static void refreshDetail(SpreadPersonCenter center, int what) {
		center.getDetail(what);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.app_spread_personcenter);	
		HQCHApplication.addActivity(this);
		initWidget();
	}
	
	private void initWidget(){
		rel_topMenu  = (RelativeLayout)findViewById(R.id.rel_topMenu);
		rel_topMenu2  = (RelativeLayout)findViewById(R.id.rel_topMenu2);
		btn_back = (Button)findViewById(R.id.btn_back);
		tv_points = (TextView)findViewById(R.id.tv_points);
		tv_memberNum = (TextView)findViewById(R.id.tv_memberNum);
		ll_spread = (LinearLayout)findViewById(R.id.ll_spread);
		rel_newSpread = (SquareLayout)findViewById(R.id.rel_newSpread);
		ll_spreadMall = (LinearLayout)findViewById(R.id.ll_spreadMall);
		ll_spreadBaike = (LinearLayout)findViewById(R.id.ll_spreadBaike);
		ll_points = (LinearLayout)findViewById(R.id.ll_points);
		ll_member = (LinearLayout)findViewById(R.id.ll_member);
		//----------------上拉滑动控制-------------------------
		scrollView = (GradationScrollView)findViewById(R.id.scr);
		//---------------用户信息-------------------
		iv_head = (RemoteImageView)findViewById(R.id.iv_head);
		tv_memberName = (TextView)findViewById(R.id.tv_memberName);
		tv_grade = (TextView)findViewById(R.id.tv_grade);
		tv_memberType = (TextView)findViewById(R.id.tv_memberType);
		//----------------商品推荐------------------------------
		ll_Recommand = (LinearLayout)findViewById(R.id.ll_Recommand);
		tv_productName1 = (TextView)findViewById(R.id.tv_productName1);
		tv_productName2 = (TextView)findViewById(R.id.tv_productName2);
		tv_productName3 = (TextView)findViewById(R.id.tv_productName3);
		tv_productMsg1 = (TextView)findViewById(R.id.tv_productMsg1);
		tv_productMsg2 = (TextView)findViewById(R.id.tv_productMsg2);
		tv_productMsg3 = (TextView)findViewById(R.id.tv_productMsg3);
		iv_product1 = (RemoteImageView)findViewById(R.id.iv_product1);
		iv_product2 = (RemoteImageView)findViewById(R.id.iv_product2);
		iv_product3 = (RemoteImageView)findViewById(R.id.iv_product3);
		ll_product1 = (LinearLayout)findViewById(R.id.ll_product1);
		ll_product2 = (LinearLayout)findViewById(R.id.ll_product2);
		ll_product3 = (LinearLayout)findViewById(R.id.ll_product3);
		ll_empty = (LinearLayout)findViewById(R.id.ll_empty);
		tv_actName = (TextView)findViewById(R.id.tv_actName);
		load = (LoadDataProgress)findViewById(R.id.load);

		load.hidden();
		// The handler must exist before getDetail runs at the end of this method, because the pool
		// receives it as its callback target.
		handler = new PersonCenterHandler(this);
		btn_back.setOnClickListener(this);
		ll_product1.setOnClickListener(this);
		ll_product2.setOnClickListener(this);
		ll_product3.setOnClickListener(this);
		ll_spread.setOnClickListener(this);
		ll_spreadMall.setOnClickListener(this);
		ll_spreadBaike.setOnClickListener(this);
		rel_newSpread.setOnClickListener(this);
		tv_grade.setOnClickListener(this);
		ll_points.setOnClickListener(this);
		ll_member.setOnClickListener(this);
		
		// The listener receives this activity, which gives it the static accessors such as
		// setHeight and getScrollView; until height is set, the fade range is 0.
		rel_topMenu.getViewTreeObserver().addOnGlobalLayoutListener(new PersonCenterLayoutListener(this));
		// First request; onResume follows onCreate and sends another request with the same code.
		getDetail(GETDETAIL_WHAT);
	}
	@Override
	public void onScrollChanged(GradationScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Three bands: at or above the top the bar is transparent and the second bar shows; within
		// height pixels the bar fades in; beyond height it is fully opaque.
		if (y <= 0) {
			rel_topMenu2.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor("#00000000", rel_topMenu);
		} else if (y > 0 && y <= height) {
			// 导航栏过渡颜色
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
			rel_topMenu2.setVisibility(View.GONE);
			// Alpha is the fraction of the fade range scrolled. For example, height 200 and y 50
			// give 50/200 = 0.25, and y equal to height gives 1. The cast keeps the division in
			// floating point; integer division would give 0 for every y below height.
			float scale = (float) y / height;
			rel_topMenu.setAlpha(scale);
		} else {
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
			// rel_topMenu2 is not touched here; it is hidden only if an earlier scroll event
			// landed in the middle band.
			rel_topMenu.setAlpha(1);
		}

	}
	/**
	 * 获取数据
	 * @param what
	 */
	private void getDetail(int what) {
		// Parameters go out as a JSON body built by map2Json: the application id and the current
		// user's id from getInfo.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appId", "YOUR_APP_ID");
		paramMap.put("memberId",getInfo().getUserId());
		WebServicePool pool = new WebServicePool(what,handler,"json",map2Json(paramMap),"http://ws.app.example",YYGYContants.APP_SPREAD_BASE,METHOD_GETDETAIL);
		pool.doRequest(pool);
	}
	/**
	 * 填充数据
	 */
	private void setData() {
		// All filling is skipped until a response object has been stored.
		if(spreadPersonCenterVo != null){
			// Visibility is set here from the product count, then set again by the recommendation
			// list check below, so the list size decides the final state.
			if(spreadPersonCenterVo.getProductCount() >0){
				ll_Recommand.setVisibility(View.VISIBLE);
			}else{
				ll_Recommand.setVisibility(View.GONE);
			}
			tv_memberName.setText(spreadPersonCenterVo.getUserName());
			iv_head.setDefaultImage(R.drawable.app_spread_headpic);
			iv_head.setImageUrlRound(spreadPersonCenterVo.getAvatarUrl(),100);
			tv_grade.setText(spreadPersonCenterVo.getGradeName());
			tv_points.setText(spreadPersonCenterVo.getPoints());
			
			// Each slot is filled only when the list is long enough. A list of two fills slots 1
			// and 2 and leaves slot 3 showing whatever it showed before.
			if(goodsRecommendList != null && goodsRecommendList.size()>0){
				tv_productName1.setText(goodsRecommendList.get(0).getProductName());				
				iv_product1.setImageUrl(goodsRecommendList.get(0).getPicUrl());
				tv_productMsg1.setText(goodsRecommendList.get(0).getProductMsg());
			}
			if(goodsRecommendList != null && goodsRecommendList.size()>=2){
				tv_productName2.setText(goodsRecommendList.get(1).getProductName());				
				iv_product2.setImageUrl(goodsRecommendList.get(1).getPicUrl());
				tv_productMsg2.setText(goodsRecommendList.get(1).getProductMsg());
			}
			if(goodsRecommendList != null && goodsRecommendList.size()>=3){
				tv_productName3.setText(goodsRecommendList.get(2).getProductName());				
				iv_product3.setImageUrl(goodsRecommendList.get(2).getPicUrl());
				tv_productMsg3.setText(goodsRecommendList.get(2).getProductMsg());
			}
			// A null or empty list shows ll_empty and hides the recommendations; a non-empty list
			// shows the recommendations but does not hide ll_empty.
			if(goodsRecommendList != null && goodsRecommendList.size() != 0){
				ll_Recommand.setVisibility(View.VISIBLE);
			}else{
				ll_empty.setVisibility(View.VISIBLE);
				ll_Recommand.setVisibility(View.GONE);
			}
			
			// The member type picks the label and how many level counts appear; for example, type
			// 2 with counts 5 and 3 shows 5/3. It also stores 1, 2 or 3 in the shared static
			// YYGYContants.MemberType. Any other value leaves the label, the counts and MemberType
			// unchanged.
			if("1".equals(spreadPersonCenterVo.getMemberType())){
				tv_memberType.setText("会员");
				tv_memberNum.setText(spreadPersonCenterVo.getOneNumber());
				YYGYContants.MemberType = 1;
			}else if("2".equals(spreadPersonCenterVo.getMemberType())){
				tv_memberType.setText("一级/二级会员");
				tv_memberNum.setText(spreadPersonCenterVo.getOneNumber() + "/" + spreadPersonCenterVo.getTwoNumber());
				YYGYContants.MemberType = 2;
			}else if("3".equals(spreadPersonCenterVo.getMemberType())){
				tv_memberType.setText("一级/二级/三级会员");
				tv_memberNum.setText(spreadPersonCenterVo.getOneNumber() + "/" + spreadPersonCenterVo.getTwoNumber()  + "/" + spreadPersonCenterVo.getThreeNumber());
				YYGYContants.MemberType = 3;
			}
			
			// Without campaign text the name view is hidden; ll_spread's click handler checks the
			// same text before opening the campaign page.
			if(StringUtil.isNotNull(spreadPersonCenterVo.getSpreadTxt())){
				tv_actName.setText(spreadPersonCenterVo.getSpreadTxt());
			}else{
				tv_actName.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Each product slot opens SpreadWebView only when the list holds that position, matching the
	 * size checks in setData; taps on empty slots do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		
		case R.id.ll_product1:
			if(goodsRecommendList != null && goodsRecommendList.size()>0){
				Intent intent3 = new Intent(this,SpreadWebView.class);
				intent3.putExtra("title", goodsRecommendList.get(0).getProductName());
				intent3.putExtra("url", goodsRecommendList.get(0).getProductUrl());
				intent3.putExtra("productId", goodsRecommendList.get(0).getProductId());
				// Product pages also get the product id and isProduct set to the string 1; the
				// campaign and wiki pages get only a title and url.
				intent3.putExtra("isProduct", "1");
				this.startActivity(intent3);
			}				
			break;
		case R.id.ll_product2:
			if(goodsRecommendList != null && goodsRecommendList.size()>=2){				
				Intent intent3 = new Intent(this,SpreadWebView.class);
				intent3.putExtra("title", goodsRecommendList.get(1).getProductName());
				intent3.putExtra("url", goodsRecommendList.get(1).getProductUrl());
				intent3.putExtra("productId", goodsRecommendList.get(1).getProductId());
				intent3.putExtra("isProduct", "1");
				this.startActivity(intent3);
			}			
			break;
		case R.id.ll_product3:
			if(goodsRecommendList != null && goodsRecommendList.size()>=3){				
				Intent intent3 = new Intent(this,SpreadWebView.class);
				intent3.putExtra("title", goodsRecommendList.get(2).getProductName());
				intent3.putExtra("url", goodsRecommendList.get(2).getProductUrl());
				intent3.putExtra("productId", goodsRecommendList.get(2).getProductId());
				intent3.putExtra("isProduct", "1");
				this.startActivity(intent3);
			}		
			break;
		case R.id.ll_spread:		
			// This case, like ll_spreadMall and ll_spreadBaike, reads spreadPersonCenterVo, so these
			// taps do nothing until a response has arrived.
			if(spreadPersonCenterVo == null) break;
			if(StringUtil.isNull(spreadPersonCenterVo.getSpreadTxt())){
				initToast("未设置相关活动");
			}else{
				Intent intent = new Intent(this , SpreadWebView.class);
				intent.putExtra("title", "我要推广");
				intent.putExtra("url", spreadPersonCenterVo.getSpreadUrl());
				this.startActivity(intent);
			}			
			break;
		// These destinations need no loaded data and open on any tap.
		case R.id.ll_member:
			Intent intent3 = new Intent(this , SpreadMyMemberList.class);
			this.startActivity(intent3);
			break;
		case R.id.tv_grade:
			Intent intent4 = new Intent(this , SpreadGradeDetail.class);
			this.startActivity(intent4);
			break;
		case R.id.ll_points:
			Intent intent5 = new Intent(this , SpreadPointDetail.class);
			this.startActivity(intent5);
			break;
		// Opens the product list with the fixed category id -2 and the label 新人专享.
		case R.id.rel_newSpread:
			Intent intent2 = new Intent(this , SpreadProductList.class);
			intent2.putExtra("categoryId", "-2");
			intent2.putExtra("categoryName", "新人专享");
			this.startActivity(intent2);
			break;
		case R.id.ll_spreadMall:
			if(spreadPersonCenterVo == null) break;
			// The mall opens only when the server reported at least one product; otherwise a
			// notice is shown.
			if(spreadPersonCenterVo.getProductCount() >0){
				Intent intent6 = new Intent(this , SpreadMall.class);
				this.startActivity(intent6);
			}else{
				initToast("暂未开放，敬请期待！");
			}			
			break;
		case R.id.ll_spreadBaike:
			if(spreadPersonCenterVo == null) break;
			Intent intent7 = new Intent(this,SpreadWebView.class);
			intent7.putExtra("title", "推广百科");
			intent7.putExtra("url", spreadPersonCenterVo.getBaikeUrl());
			this.startActivity(intent7);
			break;									
			
		}
	}
	/**
	 * The request is sent before super.onResume, so returning from any screen opened here
	 * refreshes the data.
	 */
	@Override
	protected void onResume() {
		getDetail(GETDETAIL_WHAT);
		super.onResume();
	}
	
}
