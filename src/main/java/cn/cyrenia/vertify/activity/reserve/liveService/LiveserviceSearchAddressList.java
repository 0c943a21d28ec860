/*
 * Searches for places in a city by keyword and lists the results so one can be tapped. onCreate
 * reads cityName, provinceName and keyword from the intent, and initWidget creates the map search
 * objects with this activity as their listener. initData then starts a single city search for the
 * first page of up to 20 results. onGetPoiResult turns each place into a BaiduiAddressVo holding
 * name, address and a "longitude,latitude" string, and shows them through the adapter. The item
 * click listener reads the same list through getAddressList, and onDestroy releases both search
 * objects.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.BaiduiAddressVo;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveserviceAddressAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.util.ArrayList;

import unnamed.LiveserviceAddressItemClickListener;

/**
 * @desc 百度地图搜索结果
 *
 */
public class LiveserviceSearchAddressList extends BaseAct implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener
{	
	private LiveserviceAddressAdapter adapter;
	private RelativeLayout rel_topMenu;//头部xml
	private ListView listView;
	private  PoiSearch mpoiSearch ;
	 private SuggestionSearch mSuggestionSearch = null;
	 private Button btn_back;
	 /**
	  * Results are appended here and shared with the click listener, so list positions match the
	  * adapter rows.
	  */
	 private ArrayList<BaiduiAddressVo> itemList = new ArrayList<BaiduiAddressVo>();
	 private String city,province,keyWord;
	 private TextView tv_nodata;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liveservice_location_customaddress_list);
		HQCHApplication.addActivity(this);
		city = getIntent().getStringExtra("cityName");
		province = getIntent().getStringExtra("provinceName");
		keyWord = getIntent().getStringExtra("keyword");
		initWidget();
	}
	
	private void initWidget()
	{
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		listView = (ListView) findViewById(R.id.liveservice_myaddress_town_list);
		// The listener is registered before initData starts the search, so the reply reaches
		// onGetPoiResult.
		mpoiSearch = PoiSearch.newInstance();
		mpoiSearch.setOnGetPoiSearchResultListener(this);
		mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
		btn_back.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		// Must follow the listener setup above, because the search is started inside it.
		initData();
		listView.setOnItemClickListener(new LiveserviceAddressItemClickListener(LiveserviceSearchAddressList.this));
	}
	
	private void initData()
	{
		PoiCitySearchOption mcity = new PoiCitySearchOption();
		mcity.city(city);
		mcity.keyword(keyWord);
		// Asks for one page of at most 20 places.
		mcity.pageCapacity(20);
		mcity.pageNum(1);
		mpoiSearch.searchInCity(mcity);
	}
	@Override
	public void onGetSuggestionResult(SuggestionResult result) 
	{
		if (result == null || result.getAllSuggestions() == null)
        {
            return;
        }
	}
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) 
	{
		
	}
	@Override
	public void onGetPoiResult(PoiResult result) 
	{
		 // A null result or null place list shows the no-data text. A non-null empty list keeps
		 // that text hidden and sets an empty adapter.
		 if (result == null || result.getAllPoi() == null)
	        {
	            tv_nodata.setVisibility(View.VISIBLE);
	            return;
	        }else{
	        	for (int i = 0; i < result.getAllPoi().size(); i++)
				{
					BaiduiAddressVo vo = new BaiduiAddressVo();
					vo.setName(result.getAllPoi().get(i).name);
					vo.setAddress(result.getAllPoi().get(i).address);
					// Longitude comes first: a place at longitude 116.4 and latitude 39.9 is
					// stored as "116.4,39.9".
					vo.setLocation(result.getAllPoi().get(i).location.longitude+ "," + result.getAllPoi().get(i).location.latitude);
					itemList.add(vo);
				}
				
				// A new adapter is built over itemList each time a result arrives.
				adapter = new LiveserviceAddressAdapter(LiveserviceSearchAddressList.this,itemList);
				listView.setAdapter(adapter);
	        }
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Both search objects are released when the screen is destroyed.
		mpoiSearch.destroy();
		mSuggestionSearch.destroy();
	}

	/**
	 * Static access lets LiveserviceAddressItemClickListener read the private result list.
	 */
	public static ArrayList<BaiduiAddressVo> getAddressList(LiveserviceSearchAddressList owner)
	{
		return owner.itemList;
	}
}
