/*
 * Handles two kinds of reply for the order list screen. With what 1 it ends both refresh
 * indicators and, if the "soresult" string passes the same marker and checkResult tests, stores
 * the total count, parses the "exchangeRecordList" array for applyItems and calls verifyResult;
 * otherwise it shows the error view with a reload listener. With what 2 it reports a delete,
 * receipt or cancel request, using the type saved by SpreadOrderActionListener to pick the verb,
 * and reloads the list from page 1 on success.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.appSpread.SpreadOrderVo;
import cn.cyrenia.vertify.activity.appSpread.SpreadOrderList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpreadOrderListHandler extends Handler {
	public SpreadOrderListHandler(SpreadOrderList activity) {
		this.activity = activity;
	}

	// 第二个参数未使用
	public SpreadOrderListHandler(SpreadOrderList activity, SpreadOrderListRefreshListener listener) {
		this(activity);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		message.getData();
		String resultString = message.getData().getString("soresult");
		switch (message.what) {
		case 1:
			boolean flag = false;

			SpreadOrderList.getListView(activity).onHeadRefreshComplete();
			// 无论是上拉还是下拉,FootComplete均需进行刷新
			SpreadOrderList.getListView(activity).onFootRefreshComplete();

			if (!(WebServiceRequest.NO_DATA.equals(resultString) || WebServiceRequest.WEB_ERROR.equals(resultString))) {

				if (YYGYContants.checkResult(resultString)) {
					flag = true;
				}
			}
			
			if (flag) {
				SpreadOrderList.getLoad(activity).hidden();

				try {
					JSONObject json = new JSONObject(resultString);
					// A missing "count" key throws JSONException, which is only printed; the count
					// keeps its earlier value and the items are still applied.
					SpreadOrderList.setCount(activity, json.getString("count"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				ArrayList<SpreadOrderVo> mallVoArray = JsonParserDyn.parseItem2Vo(resultString,
						new SpreadOrderTypeToken(this).getType(), "exchangeRecordList");
				SpreadOrderList.applyItems(activity, mallVoArray);
				SpreadOrderList.verifyResult(activity);
			} else {
				SpreadOrderList.getLoad(activity).showError(2131361837, true, false, "255");
				SpreadOrderList.getLoad(activity).setInterfaceRef(new SpreadOrderListReloadListener(this));
			}

			break;
		case 2:
			// A type other than "1", "2" or "3" leaves the hint text unchanged. For "1" the texts
			// are "订单删除失败，请重试" and "订单删除成功".
			if ("1".equals(SpreadOrderList.getType(activity))) {
				SpreadOrderList.setHintMsg(activity, "删除");
			} else if ("2".equals(SpreadOrderList.getType(activity))) {
				SpreadOrderList.setHintMsg(activity, "确认");
			} else if ("3".equals(SpreadOrderList.getType(activity))) {
				SpreadOrderList.setHintMsg(activity, "取消");
			}

			if (YYGYContants.checkResult(resultString, "订单" + SpreadOrderList.getHintMsg(activity) + "失败，请重试", "订单"
					+ SpreadOrderList.getHintMsg(activity) + "成功")) {
				// Reset to page 1 before requesting, the same steps as a pull-down refresh.
				SpreadOrderList.resetPage(activity, 1);
				SpreadOrderList.requestList(activity, 1);
			}
			break;
		default:

			break;
		}
	}

	final SpreadOrderList activity;
}
