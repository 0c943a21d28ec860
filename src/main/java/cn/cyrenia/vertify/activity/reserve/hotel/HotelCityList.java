/*
 * Shows the hotel city list: initWidget builds a JSON body with map2Json and sends it through
 * WebServicePool to the getHotelCityList method, with a HotelCityListHandler as the callback
 * target. Results come back through the static updateData bridge into setData, which refills the
 * single itemList that the adapter reads. Item taps go to HotelCityItemClickListener, and the
 * close button only finishes the activity.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCityVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelCityListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HotelCityItemClickListener;
import unnamed.HotelCityListHandler;

/**
 * 酒店城市列表
 */
public class HotelCityList extends BaseAct implements View.OnClickListener {
	//顶部菜单背景
	private RelativeLayout rel_topMenu;
	private Button btn_close;
	private ListView listView;
	private LoadDataProgress load;
	
	private HotelCityListAdapter adapter;
	/**
	 * Created once and never replaced; setData refills it in place, so the adapter, which is given
	 * this same list, sees each new result.
	 */
	private ArrayList<HotelCityVo> itemList = new ArrayList<HotelCityVo>();
	private HotelCityListHandler handler;
	
	/* 供HotelCityListHandler及点击、重新加载监听访问 */
	public static LoadDataProgress getLoad(HotelCityList cityList) {
		return cityList.load;
	}

	public static void updateData(HotelCityList cityList, ArrayList<HotelCityVo> list) {
		cityList.setData(list);
	}

	public static void loadDetail(HotelCityList cityList, int what) {
		cityList.getDetail(what);
	}

	public static ArrayList<HotelCityVo> getItemList(HotelCityList cityList) {
		return cityList.itemList;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_citylist);
		initWidget();
	}
	
	private void initWidget(){
		rel_topMenu = (RelativeLayout) findViewById(R.id.hotel_citylist_rel_top);
		btn_close = (Button) findViewById(R.id.hotel_citylist_btn_close);
		listView = (ListView) findViewById(R.id.hotel_citylist_listview);
		load = (LoadDataProgress) findViewById(R.id.hotel_citylist_ldp);
		
		// Must exist before getDetail runs, because the request is built with this handler as its
		// target; otherwise a null handler would be passed.
		handler = new HotelCityListHandler(this, null);
		/**顶部菜单背景颜色设置*/
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		
		btn_close.setOnClickListener(this);
		getDetail(GETDETAIL_WHAT);
		listView.setOnItemClickListener(new HotelCityItemClickListener(this));
	}
	
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getHotelCityList";
	/**
	 * 列表查询
	 */
	private void getDetail(int what){
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("appId", "YOUR_APP_ID");		
		String json = map2Json(paramMap);
		WebServicePool requestPool = new WebServicePool(what, handler,
				"json", json,
				"http://ws.service.example",YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
		requestPool.doRequest(requestPool);
	}
	
	/**
	 * 装载数据
	 * 
	 * @param list
	 */
	private void setData(ArrayList<HotelCityVo> list){
		// Emptying and refilling the existing list, instead of assigning a new one, keeps the
		// adapter's reference valid. The first call creates and attaches the adapter; later calls
		// only notify it.
		if(itemList.size() > 0){
			itemList.clear();
		}
		itemList.addAll(list);
		if(adapter == null){
			adapter = new HotelCityListAdapter(this, itemList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_citylist_btn_close:
			finish();
			break;

		default:
			break;
		}
	}
}
