/*
 * Lists places near the last known location for the user to pick. If YYGYContants.LOCATION_DETAIL
 * is set, onCreate builds a LatLng and starts a reverse geocode. The POI list from that result
 * fills the ListView and is handed to the item-click listener as well. Keyword search is handled
 * by a key listener on the search box. A search result with request code 3 and RESULT_OK is passed
 * straight back to this screen's caller. The static accessors give those listeners the location,
 * the search box, the city and the toast helper.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.PoiSearchAdapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

import unnamed.PoiItemClickListener;
import unnamed.SearchAddressKeyListener;

/**
 * 选择服务地址：当前位置附近的地点，或按关键字搜索地点
 */
public class SelectAddressActivity extends BaseAct implements View.OnClickListener, OnGetGeoCoderResultListener {

	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private EditText edit_search;
	private ListView listView;
	private GeoCoder geoCoder;
	private LatLng locationLatLng;//当前位置
	/**
	 * Never assigned inside this class except through setCity.
	 */
	private String city;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liveservice_select_address);
		HQCHApplication.addActivity(this);
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		edit_search = (EditText) findViewById(R.id.edit_search);
		listView = (ListView) findViewById(R.id.select_address_list);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		btn_back.setOnClickListener(this);
		edit_search.setOnKeyListener(new SearchAddressKeyListener(this));

		// 以当前定位为中心查附近的地点
		if (YYGYContants.LOCATION_DETAIL != null) {
			// The location is read only at creation, so a later location update does not refresh
			// this list.
			locationLatLng = new LatLng(YYGYContants.LOCATION_DETAIL.getLatitude(), YYGYContants.LOCATION_DETAIL.getLongitude());
			// The geocoder is created only in this branch, so it stays null when there is no
			// location. This is why onDestroy checks it.
			geoCoder = GeoCoder.newInstance();
			geoCoder.setOnGetGeoCodeResultListener(this);
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(locationLatLng));
		} else {
			// Without a location the list stays empty, but the search key listener is still
			// attached.
			initToast("您当前不支持定位,请进行相关设置");
		}
	}

	/**
	 * Forward geocoding is not used; the listener interface requires this method.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null POI list leaves the ListView without an adapter or click listener.
		List<PoiInfo> poiList = result.getPoiList();
		if (poiList != null) {
			listView.setAdapter(new PoiSearchAdapter(this, poiList));
			// The adapter and the click listener receive the same list object, so both work from
			// the same entries.
			listView.setOnItemClickListener(new PoiItemClickListener(this, poiList));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 3 is the keyword search. Its data intent is returned unchanged with
		// RESULT_OK and this screen closes. Any other request or result is ignored.
		super.onActivityResult(requestCode, resultCode, data);
		// 关键字搜索选中的地点原样返回
		if (requestCode == 3 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when no location was available at creation.
		if (geoCoder != null) {
			geoCoder.destroy();
		}
	}

	public static LatLng getLocationLatLng(SelectAddressActivity owner) {
		return owner.locationLatLng;
	}

	public static EditText getSearchEditText(SelectAddressActivity owner) {
		return owner.edit_search;
	}

	public static String getCity(SelectAddressActivity owner) {
		return owner.city;
	}

	public static void setCity(SelectAddressActivity owner, String city) {
		owner.city = city;
	}

	public static void showToast(SelectAddressActivity owner, String msg) {
		owner.initToast(msg);
	}
}
