/*
 * Shows the member's delivery addresses and either returns the tapped one to the caller or opens
 * it for editing. getData posts one request for the whole list, and AddressHandler parses the
 * reply into itemList, the list that AddressAdapter renders. The list is fetched again when
 * BuyAddressEdit finishes with result code 1, after an add, edit or delete. The value of
 * addressType chosen at start decides what a tap does for the whole life of the screen.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址：addressType 为 1 时点选地址以结果码 1 返回（address），否则点选进入编辑
 */
public class BuyAddressList extends BuyBaseAct implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Used for both adding and editing; onActivityResult treats them the same.
	 */
	private static final int REQUEST_EDIT = 1;
	private int addressType;
	/**
	 * Shared by AddressHandler and AddressAdapter. It is cleared and refilled rather than
	 * replaced, so the adapter always reads the current rows.
	 */
	private ArrayList<BuyAddressVo> itemList = new ArrayList<BuyAddressVo>();
	/**
	 * A non-static inner class, so it reads itemList from this activity directly.
	 */
	private AddressAdapter adapter = new AddressAdapter();
	private LoadDataProgress load;
	private TextView tv_empty;
	private Handler handler = new AddressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_address_list);
		// The default of 0 means browse mode; only 1 turns the screen into a picker.
		addressType = getIntent().getIntExtra("addressType", 0);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		load = (LoadDataProgress) findViewById(R.id.load);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		ListView listView = (ListView) findViewById(R.id.lv_address);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_add).setOnClickListener(this);
		// The progress view stays up until the first reply is handled.
		load.show(R.string.loading);
		getData();
	}

	/**
	 * Always fetches the complete list with no paging; it runs on create and after each successful
	 * edit result.
	 */
	private void getData() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		WebServicePool pool = new WebServicePool(1, handler, "json", map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_MEMBER, "addressList");
		pool.doRequest(pool);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (addressType == 1) {
			Intent intent = new Intent();
			// Picker mode hands back the whole BuyAddressVo under the "address" extra with result
			// code 1.
			intent.putExtra("address", itemList.get(position));
			setResult(1, intent);
			finish();
		} else {
			Intent intent = new Intent(this, BuyAddressEdit.class);
			intent.putExtra("address", itemList.get(position));
			// BuyAddressEdit finishes with code 1 after a save or delete, which triggers the
			// reload below.
			startActivityForResult(intent, REQUEST_EDIT);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		} else if (v.getId() == R.id.btn_add) {
			// No address extra is passed, so the edit screen opens in new-address mode.
			startActivityForResult(new Intent(this, BuyAddressEdit.class), REQUEST_EDIT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes other than 1, for example from the back button, leave the current list as
		// it is.
		if (requestCode == REQUEST_EDIT && resultCode == 1) {
			getData();
		}
	}

	private static class AddressHandler extends Handler {
		private final BuyAddressList act;

		AddressHandler(BuyAddressList act) {
			this.act = act;
		}

		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("soresult");
			// On failure the error appears in the progress view and the previous rows stay
			// untouched.
			if (!act.checkResult(result, "获取地址失败")) {
				act.load.showError(R.string.network_error, true, false, "255");
				return;
			}
			act.load.hidden();
			// A null parse result is treated as an empty list.
			ArrayList<BuyAddressVo> list = JsonParserBuy.parseJson2List(result, new TypeToken<ArrayList<BuyAddressVo>>() {
			}.getType());
			act.itemList.clear();
			if (list != null) {
				act.itemList.addAll(list);
			}
			// The empty label shows only when zero addresses remain after refilling.
			act.tv_empty.setVisibility(act.itemList.size() == 0 ? View.VISIBLE : View.GONE);
			act.adapter.notifyDataSetChanged();
		}
	}

	private class AddressAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, not address ids.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, so every field is set again below for each position.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.buy_address_item, parent, false);
			}
			// The name line appends the default marker only when isDefault equals "1". The address
			// line joins address1 and address2 with no separator.
			BuyAddressVo vo = itemList.get(position);
			((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getName() + "  " + vo.getPhone() + ("1".equals(vo.getIsDefault()) ? "  [默认]" : ""));
			((TextView) convertView.findViewById(R.id.tv_address)).setText(vo.getAddress1() + vo.getAddress2());
			return convertView;
		}
	}
}
