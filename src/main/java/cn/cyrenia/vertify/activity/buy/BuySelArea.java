/*
 * District picker, the last step after province and city. It reads the city id and name from the
 * intent and uses the city id as the parent for the area loading inherited from BuySelBaseAct. Its
 * handler, loader and item listener are outside classes given this activity. The static accessors
 * hand them its list, adapter, list view, handler and parent name.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import cn.cyrenia.mcd.vo.buy.BuyBaseAreaVo;
import cn.cyrenia.vertify.activity.buy.adapter.BuySelAreaListAdapter;

import java.util.ArrayList;

import unnamed.AreaHandler;
import unnamed.AreaLoadRunnable;
import unnamed.AreaItemClickListener;

/**
 * 选择区县
 */
public class BuySelArea extends BuySelBaseAct {
	private String cityId, parentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read before init because init starts the loader thread, and getParentId
		// returns cityId.
		cityId = getIntent().getStringExtra("cityid");
		parentName = getIntent().getStringExtra("name");
		init("选择区县", new AreaHandler(this), new AreaLoadRunnable(this));
		listView.setOnItemClickListener(new AreaItemClickListener(this));
	}

	@Override
	protected String getParentId() {
		return cityId;
	}

	public static ArrayList<BuyBaseAreaVo> getAreaList(BuySelArea act) {
		return act.areaList;
	}

	public static void assignAdapter(BuySelArea act, BuySelAreaListAdapter adapter) {
		act.adapter = adapter;
	}

	public static Context getContext(BuySelArea act) {
		return context(act);
	}

	public static ListView getListView(BuySelArea act) {
		return act.listView;
	}

	public static BuySelAreaListAdapter getAdapter(BuySelArea act) {
		return act.adapter;
	}

	public static Handler getHandler(BuySelArea act) {
		return act.handler;
	}

	public static String getParentName(BuySelArea act) {
		return act.parentName;
	}
}
