/*
 * Shared base for the region pickers. init sets up the list screen and starts the given loader on
 * a new thread. getProSet reads the bundled area JSON and collects the entries whose parent equals
 * the subclass's getParentId. When a screen started from here returns result code 1, this screen
 * passes the same data up and closes.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyBaseAreaVo;
import cn.cyrenia.vertify.activity.buy.adapter.BuySelAreaListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 省市区选择的共同部分：本地地区数据 res/raw/buy_area.json（id, name, parent），
 * getProSet 取 parentId 的下级，后台加载后由 handler 显示
 */
public abstract class BuySelBaseAct extends BuyBaseAct {
	protected ArrayList<BuyBaseAreaVo> areaList = new ArrayList<BuyBaseAreaVo>();
	protected BuySelAreaListAdapter adapter;
	protected ListView listView;
	protected Handler handler;

	protected void init(String title, Handler handler, Runnable loader) {
		setContentView(R.layout.buy_sel_area);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		((TextView) findViewById(R.id.tv_title)).setText(title);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.lv_area);
		// handler is assigned before the thread starts, so the loader can use it immediately.
		this.handler = handler;
		new Thread(loader).start();
	}

	/** 下级地区的上级id */
	protected abstract String getParentId();

	/** 把 parentId 的下级地区放进 list */
	public void getProSet(ArrayList<BuyBaseAreaVo> list) {
		try {
			InputStream in = getResources().openRawResource(R.raw.buy_area);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads the whole raw resource into memory. read returns -1 at the end, which stops
			// the loop.
			for (int n; (n = in.read(buf)) > 0; ) {
				data.write(buf, 0, n);
			}
			in.close();
			JSONArray all = new JSONArray(data.toString("UTF-8"));
			for (int i = 0; i < all.length(); i++) {
				JSONObject area = all.getJSONObject(i);
				// Only the direct children of the current parent are kept. For provinces the
				// parent id is "0".
				if (!area.getString("parent").equals(getParentId())) {
					continue;
				}
				BuyBaseAreaVo vo = new BuyBaseAreaVo();
				vo.setId(area.getString("id"));
				vo.setCity_id(area.getString("id"));
				vo.setName(area.getString("name"));
				// Scans all entries again to find any whose parent is this area, and marks it with
				// setNext if one exists.
				for (int j = 0; j < all.length(); j++) {
					if (all.getJSONObject(j).getString("parent").equals(vo.getId())) {
						vo.setNext(true);
						break;
					}
				}
				list.add(vo);
			}
		} catch (Exception e) {
			// Any read or parse failure leaves the list empty rather than half filled.
			list.clear();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 下一级选好后一并返回
		if (resultCode == 1) {
			setResult(1, data);
			finish();
		}
	}

	protected static Context context(BuySelBaseAct act) {
		return act;
	}
}
