/*
 * Province picker at the top of the region chain. It lists the areas whose parent is "0". A tap
 * opens BuySelCity for that province with request code 1.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cyrenia.mcd.vo.buy.BuyBaseAreaVo;
import cn.cyrenia.vertify.activity.buy.adapter.BuySelAreaListAdapter;

import java.util.ArrayList;

import unnamed.ProvinceHandler;
import unnamed.ProvinceLoadRunnable;

/**
 * 选择省份
 */
public class BuySelProvience extends BuySelBaseAct {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init("选择省份", new ProvinceHandler(this), new ProvinceLoadRunnable(this));
		// The tapped position indexes areaList directly, so areaList must hold the same items in
		// the same order as the adapter rows.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(BuySelProvience.this, BuySelCity.class);
				intent.putExtra("id", areaList.get(position).getId());
				intent.putExtra("name", areaList.get(position).getName());
				// Started for a result so the inherited onActivityResult can pass a finished pick
				// back up and close this screen.
				startActivityForResult(intent, 1);
			}
		});
	}

	@Override
	protected String getParentId() {
		// Provinces are the entries whose parent field is "0".
		return "0";
	}

	public static ArrayList<BuyBaseAreaVo> getAreaList(BuySelProvience act) {
		return act.areaList;
	}

	public static void assignAdapter(BuySelProvience act, BuySelAreaListAdapter adapter) {
		act.adapter = adapter;
	}

	public static Context getContext(BuySelProvience act) {
		return context(act);
	}

	public static ListView getListView(BuySelProvience act) {
		return act.listView;
	}

	public static BuySelAreaListAdapter getAdapter(BuySelProvience act) {
		return act.adapter;
	}

	public static Handler getHandler(BuySelProvience act) {
		return act.handler;
	}
}
