/*
 * Applies order-list web responses to the activity; each message holds the response text under
 * "soresult". Message 1 is a list load: a failure shows the error view with an
 * OrderListReloadListener for retry, and a success stores count and hands the parsed
 * "serviceOrderList" items to the activity. Message 2 is a confirm or delete result, and a success
 * reloads from page 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderListVo;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderListHandler extends Handler
{
	final LiveServiceOrderList activity;

	private OrderListHandler(LiveServiceOrderList liveserviceorderlist)
	{
		super();
		activity = liveserviceorderlist;
	}

	/**
	 * The listener argument is not used; this constructor only forwards to the private one.
	 */
	public OrderListHandler(LiveServiceOrderList liveserviceorderlist, OrderListRefreshListener orderlistrefreshlistener)
	{
		this(liveserviceorderlist);
	}

	@Override
	public final void handleMessage(Message message)
	{
		String str = null;
		JSONObject jsonobj = null;
		ArrayList<LiveServiceOrderListVo> orderVoList = null;
		
		super.handleMessage(message);
		message.getData();
		str = message.getData().getString("soresult");
		switch (message.what)
		{
		case 1:
			// Both refresh indicators are stopped before the outcome check, so they end on failure
			// as well as on success.
			LiveServiceOrderList.getListView(activity).onHeadRefreshComplete();
			LiveServiceOrderList.getListView(activity).onFootRefreshComplete();
			if (WebServiceRequest.NO_DATA.equals(str) || WebServiceRequest.WEB_ERROR.equals(str) || !YYGYContants.checkResult(str))
			{
				LiveServiceOrderList.getLoad(activity).showError(
						2131361837, true, false, "255");
				LiveServiceOrderList.getLoad(activity).setInterfaceRef(new OrderListReloadListener(this));
			}
			else
			{
				LiveServiceOrderList.getLoad(activity).hidden();
				LiveServiceOrderList.getLoadDialog(activity).hide();
				try {
					jsonobj = new JSONObject(str);
					LiveServiceOrderList.setCount(activity,jsonobj.getString("count"));
				}catch (JSONException e)
				{
					// A missing or unparsable count is only logged; the list is still parsed and
					// applied.
					e.printStackTrace();
				}
				
				//调用公共方法，直接返回itemList
				orderVoList = JsonParserDyn.parseItem2Vo(str, new OrderListTypeToken(this).getType(), "serviceOrderList");
				LiveServiceOrderList.applyData(activity, orderVoList);
				LiveServiceOrderList.updateFootState(activity);
			}
			break;
		case 2:// 删除或者确认订单
			// The messages depend on the operation type recorded before the dialog opened: "1"
			// gives the confirm texts, and any other value gives the delete texts. Only a verified
			// success reloads.
			if (!LiveServiceOrderList.verifyResult(activity, str, "1".equals(LiveServiceOrderList.getOperationType(activity)) ? "确认订单失败" : "删除订单失败", "1".equals(LiveServiceOrderList.getOperationType(activity)) ? "确认订单成功" : "删除订单成功")) {
			} else {
				LiveServiceOrderList.resetPage(activity, 1);
				LiveServiceOrderList.refreshList(activity, 1);
			}
			break;
		}
	}
}
