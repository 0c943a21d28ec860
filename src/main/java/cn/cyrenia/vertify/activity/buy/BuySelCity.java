/*
 * City picker. It reads the province id, name and selectType from the intent and lists the cities
 * whose parent is that province id, using the loading and result passing from BuySelBaseAct. Its
 * handler, loader and item listener are outside classes given this activity. The static accessors
 * expose the fields those classes read, including the province and selectType.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cn.cyrenia.mcd.vo.buy.BuyBaseAreaVo;
import cn.cyrenia.vertify.activity.buy.adapter.BuySelAreaListAdapter;

import java.util.ArrayList;

import unnamed.CityHandler;
import unnamed.CityLoadRunnable;
import unnamed.CityItemClickListener;

/**
 * 选择城市
 */
public class BuySelCity extends BuySelBaseAct {
	private String provinceId, provinceName, selectType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		provinceId = getIntent().getStringExtra("id");
		provinceName = getIntent().getStringExtra("name");
		// selectType is only stored here and handed out through getSelectType.
		selectType = getIntent().getStringExtra("selectType");
		init("选择城市", new CityHandler(this), new CityLoadRunnable(this));
		listView.setOnItemClickListener(new CityItemClickListener(this));
	}

	@Override
	protected String getParentId() {
		return provinceId;
	}

	public static ArrayList<BuyBaseAreaVo> getAreaList(BuySelCity act) {
		return act.areaList;
	}

	public static void assignAdapter(BuySelCity act, BuySelAreaListAdapter adapter) {
		act.adapter = adapter;
	}

	public static Context getContext(BuySelCity act) {
		return context(act);
	}

	public static ListView getListView(BuySelCity act) {
		return act.listView;
	}

	public static BuySelAreaListAdapter getAdapter(BuySelCity act) {
		return act.adapter;
	}

	public static Handler getHandler(BuySelCity act) {
		return act.handler;
	}

	public static String getProvinceName(BuySelCity act) {
		return act.provinceName;
	}

	public static String getProvinceId(BuySelCity act) {
		return act.provinceId;
	}

	public static String getSelectType(BuySelCity act) {
		return act.selectType;
	}
}
