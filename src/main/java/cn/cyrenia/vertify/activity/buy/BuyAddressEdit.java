/*
 * Adds a new delivery address or edits an existing one. onCreate fills the form from the optional
 * address extra, and the area line comes back from BuySelProvience through onActivityResult. Save
 * and delete both build a parameter map and pass it to send, which shows the loading dialog and
 * posts a JSON request. The reply arrives on EditHandler, which dismisses the dialog and, on
 * success, closes the screen with result code 1 so the caller can reload. The area text and areaId
 * always change together, from either the edited address or the picker.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增或编辑收货地址（extra address 为要编辑的地址），地区由 BuySelProvience 选择；保存成功以结果码 1 返回
 */
public class BuyAddressEdit extends BuyBaseAct implements View.OnClickListener {
	/**
	 * Passed to WebServicePool as the message code; EditHandler never reads msg.what, so save and
	 * delete replies are handled alike.
	 */
	private static final int SAVE_WHAT = 1;
	private static final int DELETE_WHAT = 2;
	/**
	 * Request code for the area picker, matched in onActivityResult.
	 */
	private static final int REQUEST_AREA = 1;
	private BuyAddressVo address;
	private EditText et_name, et_phone, et_address;
	private TextView tv_area;
	private CheckBox cb_default;
	/**
	 * Empty for a new address until the picker returns. save does not check it directly; it relies
	 * on the area text being non-empty instead.
	 */
	private String areaId = "";
	/**
	 * Created at field initialisation and holds a strong reference to this activity for the
	 * lifetime of any pending request.
	 */
	private Handler handler = new EditHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_address_edit);
		// loadDialog is inherited and must exist before send runs, because send calls show on it.
		loadDialog = createLoadingDialog(R.string.loading);
		address = (BuyAddressVo) getIntent().getSerializableExtra("address");
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_address = (EditText) findViewById(R.id.et_address);
		tv_area = (TextView) findViewById(R.id.tv_area);
		cb_default = (CheckBox) findViewById(R.id.cb_default);
		View btn_delete = findViewById(R.id.btn_delete);
		// A non-null address means edit mode. Without one the delete button is hidden, because the
		// delete branch reads address.getId().
		if (address != null) {
			et_name.setText(address.getName());
			et_phone.setText(address.getPhone());
			tv_area.setText(address.getAddress1());
			et_address.setText(address.getAddress2());
			// Only the exact string "1" checks the box; null or any other value leaves it
			// unchecked.
			cb_default.setChecked("1".equals(address.getIsDefault()));
			areaId = address.getAreaId();
		} else {
			btn_delete.setVisibility(View.GONE);
		}
		// One listener serves all four views, and onClick dispatches on the view id. btn_delete is
		// registered even when it is hidden.
		for (View v : new View[] {findViewById(R.id.btn_back), findViewById(R.id.btn_save), btn_delete, tv_area}) {
			v.setOnClickListener(this);
		}
	}

	/**
	 * The checks run in order and the first failure shows its toast and sends nothing. For
	 * example, an empty name is reported even when the phone is also invalid.
	 */
	private void save() {
		String name = et_name.getText().toString().trim();
		String phone = et_phone.getText().toString().trim();
		String detail = et_address.getText().toString().trim();
		if (name.length() == 0) {
			initToast("请填写收货人");
		} else if (!PublicUtil.chekPhone(phone)) {
			initToast("电话号码格式错误！");
		} else if (tv_area.getText().length() == 0) {
			initToast("请选择所在地区");
		} else if (detail.length() == 0) {
			initToast("请填写详细地址");
		} else {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("appId", "YOUR_APP_ID");
			map.put("memberId", getInfo().getUserId());
			// New addresses send an empty id; edits send the existing address id.
			map.put("id", address == null ? "" : address.getId());
			map.put("name", name);
			map.put("phone", phone);
			// The area text the user saw is sent as address1, together with its areaId.
			map.put("address1", tv_area.getText().toString());
			map.put("address2", detail);
			map.put("areaId", areaId);
			map.put("isDefault", cb_default.isChecked() ? "1" : "0");
			send(SAVE_WHAT, "saveAddress", map);
		}
	}

	/**
	 * The dialog is shown before the request starts and is dismissed only in
	 * EditHandler.handleMessage.
	 */
	private void send(int what, String method, Map<String, Object> map) {
		loadDialog.show();
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_MEMBER, method);
		pool.doRequest(pool);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_area:
			// The picker's reply is handled in onActivityResult under REQUEST_AREA.
			startActivityForResult(new Intent(this, BuySelProvience.class), REQUEST_AREA);
			break;
		case R.id.btn_save:
			save();
			break;
		case R.id.btn_delete:
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("appId", "YOUR_APP_ID");
			map.put("memberId", getInfo().getUserId());
			// address is non-null here because btn_delete is hidden in new mode.
			map.put("id", address.getId());
			send(DELETE_WHAT, "deleteAddress", map);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 with data updates the area; cancelling the picker keeps the previous
		// area text and id.
		if (requestCode == REQUEST_AREA && resultCode == 1 && data != null) {
			tv_area.setText(data.getStringExtra("name"));
			areaId = data.getStringExtra("id");
		}
	}

	private static class EditHandler extends Handler {
		private final BuyAddressEdit act;

		EditHandler(BuyAddressEdit act) {
			this.act = act;
		}

		@Override
		public void handleMessage(Message msg) {
			// Dismissed before the result is checked, so the dialog closes on failure as well.
			act.loadDialog.dismiss();
			if (act.checkResult(msg.getData().getString("soresult"), "保存失败,请重试", null)) {
				// Result code 1 is what BuyAddressList waits for before it reloads its list.
				act.setResult(1);
				act.finish();
			}
		}
	}
}
