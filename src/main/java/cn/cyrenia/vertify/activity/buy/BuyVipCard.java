/*
 * Shows the member's card list. init sets up the views, creates VipCardHandler with this activity,
 * requests the list under message code GET_VIPLIST and then attaches an item-click listener.
 * Nothing here fills vipList. The static helpers at the end give outside classes the list, the
 * progress and empty views, a way to repeat the request with a given code, and refreshData, which
 * binds the adapter or refreshes it.
 */
package cn.cyrenia.vertify.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyVipListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.adapter.BuyVipListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.VipCardItemClickListener;
import unnamed.VipCardHandler;

/**
 * 会员卡列表
 */
public class BuyVipCard  extends BaseAct implements View.OnClickListener{
	
	private PullDownListViewAutoLoad lv;
	private ArrayList<BuyVipListVo> vipList = new ArrayList<BuyVipListVo>();
	
	
	private LoadDataProgress load;
	private VipCardHandler mHandler;
	private Button btn_back;
	private View emp_view;
	private BuyVipListAdapter adapter;
	private RelativeLayout rl_topMenu;
	
	/**
	 * Passed as the first argument of the WebServicePool request.
	 */
	private static final int GET_VIPLIST = 1;//获取会员卡列表
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_vipcard_act);
		
		init();
	}
	
	
	private void init(){
		lv = (PullDownListViewAutoLoad)findViewById(R.id.vipcard_lv);
		emp_view = findViewById(R.id.vipcard_emp);
		load = (LoadDataProgress)findViewById(R.id.loaddata_progress);
		btn_back = (Button)findViewById(2131100263);
		rl_topMenu = (RelativeLayout) findViewById(2131100262);
		rl_topMenu.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		mHandler = new VipCardHandler(this, null);
		btn_back.setOnClickListener(this);

		// The list stays empty until vipList is filled through the a accessor and refreshData is
		// called.
		getVipCard(GET_VIPLIST);
		lv.setOnItemClickListener(new VipCardItemClickListener(this));

	}
	
	
	/**
	 * 获取会员卡列表
	 */
	private void getVipCard(int what){
		Map<String, Object>  map = new HashMap<String, Object>();
		// Only the member id and app id are sent, with no page number, unlike the coupon list.
		map.put("memberId", getInfo().getUserId());
		map.put("appId", "YOUR_APP_ID");	
		WebServicePool pool = new WebServicePool(what,mHandler, "json", map2Json(map), "http://ws.shop.example", YYGYContants.BUY_SUBURL_MEMBER,
				"vipCard");
		pool.doRequest(pool);
	}
	
 
	/**
	 * 显示数据
	 */
	private void refreshData(){
		
		// The adapter is created once over vipList, so callers must change that same list in place
		// for notifyDataSetChanged to show the changes.
		if(adapter == null){
			
			adapter = new BuyVipListAdapter(vipList, this);
			lv.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Matches the id used to look up btn_back, so the back button finishes the activity.
		case 2131100263:
			finish();
			break;

		default:
			break;
		}
		
		
	}


	/**
	 * Returns the live list, not a copy, so changes made by callers are what the adapter displays.
	 */
	public static ArrayList<BuyVipListVo> a(BuyVipCard act) {
		return act.vipList;
	}

	public static void a(BuyVipCard act, int what) {
		act.getVipCard(what);
	}

	public static LoadDataProgress b(BuyVipCard act) {
		return act.load;
	}

	public static View c(BuyVipCard act) {
		return act.emp_view;
	}

	public static void d(BuyVipCard act) {
		act.refreshData();
	}
}
