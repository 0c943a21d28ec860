/*
 * Lists nearby location messages page by page. onCreate shows the progress view and asks the
 * location client for one fix. onReceiveLocation stops the client, stores "longitude,latitude" and
 * loads page 1. setLbsList merges a page into lbsList, replacing it on page 1 and appending
 * otherwise. refreshList then builds the adapter once, tells the list whether another page may
 * exist and advances pageNo. The static methods expose loadData and the private state to the
 * listeners that hold the activity.
 */
package cn.cyrenia.vertify.activity.persion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.free.LBSReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView4;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.PersonLbsMsgFootRefreshListener;
import unnamed.PersonLbsMsgHandler;
import unnamed.PersonLbsMsgItemClickListener;
import unnamed.PersonLbsMsgReloadListener;

/**
 * 附近消息：定位后分页显示附近的位置消息，点击打开消息页面
 */
public class PersonLbsMsg extends BaseAct implements BDLocationListener {
	/**
	 * Number of rows per request. refreshList also uses it to decide whether a page came back
	 * full.
	 */
	private static final int PAGE_SIZE = 10;
	private PullDownListView4 listView;
	private LoadDataProgress load;
	/**
	 * Raw list; its elements are cast to LBSReturnVo when drawn.
	 */
	private ArrayList lbsList;
	private BaseAdapter adapter;
	/**
	 * Page last requested. loadData sets it and refreshList moves it one past.
	 */
	private int pageNo = 1;
	private String location;
	private LocationClient locationClient;
	private PersonLbsMsgHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_lbs_msg);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.lbsmsg_rel_top));
		findViewById(R.id.lbsmsg_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		load = (LoadDataProgress) findViewById(R.id.lbsmsg_load);
		listView = (PullDownListView4) findViewById(R.id.lbsmsg_list);
		listView.setonFootRefreshListener(new PersonLbsMsgFootRefreshListener(this));
		listView.setOnItemClickListener(new PersonLbsMsgItemClickListener(this));
		handler = new PersonLbsMsgHandler(this, null);
		load.show(R.string.loaddata, true, true, "255");
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(this);
		// start followed by requestLocation asks for a single fix; onReceiveLocation stops the
		// client after the first callback.
		locationClient.start();
		locationClient.requestLocation();
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		locationClient.stop();
		// Longitude comes first, so 116.4 and 39.9 give "116.4,39.9".
		location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
		// Always restarts at page 1 with tag 1.
		loadData(this, 1, 1);
	}

	public static void loadData(PersonLbsMsg act, int page, int what) {
		// Set before the request so that setLbsList can tell a first page, which replaces the
		// list, from a later one, which is appended.
		act.pageNo = page;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("location", act.location);
		map.put("currPage", page);
		map.put("pageSize", PAGE_SIZE);
		WebServicePool pool = new WebServicePool(what, act.handler, "json", act.map2Json(map), YYGYContants.NAME_SPACE,
				YYGYContants.MSG_PUSH_URL, "getLbsMsgList");
		pool.doRequest(pool);
	}

	/**
	 * 显示一页消息：第一页替换，之后追加
	 */
	public static void refreshList(PersonLbsMsg act) {
		if (act.adapter == null) {
			// Created on the first refresh only. Later pages just notify it, because it reads
			// lbsList directly.
			act.adapter = new BaseAdapter() {
				@Override
				public int getCount() {
					return act.lbsList.size();
				}

				@Override
				public Object getItem(int position) {
					return act.lbsList.get(position);
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView tv = (TextView) convertView;
					// Reuses a recycled TextView and pads only newly created ones, by 12 dp.
					if (tv == null) {
						tv = new TextView(act);
						int pad = PublicUtil.dip2px(12);
						tv.setPadding(pad, pad, pad, pad);
					}
					tv.setText(((LBSReturnVo) act.lbsList.get(position)).getTitle());
					return tv;
				}
			};
			act.listView.setAdapter(act.adapter);
		} else {
			act.adapter.notifyDataSetChanged();
		}
		// The first argument is one more than the loaded count only when the list holds at least
		// pageNo full pages. For example, on page 2 with 20 rows it passes 21 and 20; with 14 rows
		// it passes 14 and 14.
		int loaded = act.lbsList.size();
		act.listView.onFootNodata(loaded >= act.pageNo * PAGE_SIZE ? loaded + 1 : loaded, loaded);
		// Advanced here, so setLbsList must run before refreshList; otherwise a page-1 reply would
		// be appended instead of replacing the list.
		act.pageNo++;
	}

	public static void setLbsList(PersonLbsMsg act, ArrayList list) {
		// A null list on page 1 becomes an empty one so refreshList's size calls work. A null list
		// on a later page adds nothing.
		if (act.pageNo == 1 || act.lbsList == null)
			act.lbsList = list == null ? new ArrayList() : list;
		else if (list != null)
			act.lbsList.addAll(list);
	}

	public static ArrayList getLbsList(PersonLbsMsg act) {
		return act.lbsList;
	}

	public static ArrayList getMsgList(PersonLbsMsg act) {
		return act.lbsList;
	}

	public static void onLoadFailed(PersonLbsMsg act) {
		// Attaches a reload listener to the progress view after a failed load.
		act.load.setInterfaceRef(new PersonLbsMsgReloadListener(act));
	}

	public static PullDownListView4 getListView(PersonLbsMsg act) {
		return act.listView;
	}

	public static LoadDataProgress getLoadDataProgress(PersonLbsMsg act) {
		return act.load;
	}

	public static LoadDataProgress getLoadProgress(PersonLbsMsg act) {
		return act.load;
	}

	public static int getPageNo(PersonLbsMsg act) {
		return act.pageNo;
	}
}
