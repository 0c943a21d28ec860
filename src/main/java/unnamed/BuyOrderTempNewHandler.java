/*
 * Handles web-request results for the order-confirmation screen on the main thread, reading the
 * response string from the "soresult" bundle key: what 1 loads the order and what 2 handles
 * submission. Loading parses the items and the address, rejects some retFlag values, fills or
 * refreshes the adapter, expands the groups and, on the first load, copies each shop's activities
 * into shopCarRequests. Submission opens the result screen on success or hands the response to
 * applyStoreCheck. All state lives on the BuyOrderTempNew screen and is reached through its static
 * accessors.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.vo.buy.BuyTempOrderActivityItemVo;
import cn.cyrenia.mcd.vo.buy.BuyTempOrderVoNew;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.buy.BuyOrderTempNew;
import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;
import cn.cyrenia.vertify.activity.buy.adapter.BuyTempOrderAdapter_new;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's leak warning is silenced; the handler holds a strong reference to the screen.
 */
@SuppressLint("HandlerLeak")
public final class BuyOrderTempNewHandler extends Handler {

	final BuyOrderTempNew orderTempNew;

	private BuyOrderTempNewHandler(BuyOrderTempNew pOrderTempNew) {
		super();
		orderTempNew = pOrderTempNew;
	}

	/**
	 * Delegates to the private constructor, so only the screen is stored.
	 */
	public BuyOrderTempNewHandler(BuyOrderTempNew pOrderTempNew,
			BuyOrderTempNewItemClickListener pBuyOrderTempNewHandler) {
		this(pOrderTempNew);
	}

	@Override
	public final void handleMessage(Message pMsg) {
		super.handleMessage(pMsg);

		Bundle vBundle = pMsg.getData();

		String vResultStr = vBundle.getString("soresult");

		switch (pMsg.what) {
		case 1: // 初始化数据
			if (WebServiceRequest.NO_DATA.equals(vResultStr)||WebServiceRequest.WEB_ERROR.equals(vResultStr)) {
				// On no data or a web error, the error view is shown and a retry hook is set; the
				// group-expand loop below is skipped.
				BuyOrderTempNew.getLoad(orderTempNew).showError(2131361837, true, false, "255");
				BuyOrderTempNew.getLoad(orderTempNew).setInterfaceRef(new BuyOrderTempNewReloader(this));
				break;
			} else {
				BuyOrderTempNew.getLoad(orderTempNew).hidden();
				// A TypeToken subclass captures ArrayList<BuyTempOrderVoNew> for Gson; the list
				// comes from the "item" node and the address from the "contact" node.
				Type type = new BuyTempOrderVoNewListType(this).getType();
				BuyOrderTempNew.setItemListTemp(orderTempNew, JsonParserBuy.parseToListByNode(vResultStr, type, "item"));
				BuyAddressVo vAddressVo = (BuyAddressVo) JsonParserBuy.parseJson2VoByNode(vResultStr, BuyAddressVo.class, "contact");
				BuyOrderTempNew.setAddressVo(orderTempNew, vAddressVo);

				BuyOrderTempNew.showAddress(orderTempNew, BuyOrderTempNew.getAddressVo(orderTempNew));
				// retFlag stays empty if the response fails to parse or has no retFlag key, and a
				// missing retMsg throws only after retFlag is set; an empty flag takes the normal
				// flow below.
				String retFlag="";
				try {
					JSONObject jsonObject=new JSONObject(vResultStr);
					retFlag =jsonObject.getString("retFlag");
					jsonObject.getString("retMsg");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Each rejection flag shows its own toast and closes the screen; the break skips
				// group expansion and the activity setup.
				if("-2".equals(retFlag)){
					BuyOrderTempNew.showToast(orderTempNew,"商品超过限购数量，请调整后重新结算",Toast.LENGTH_SHORT);
					orderTempNew.finish();//关闭结算页面，重新进入
					break;
				}else if("-3".equals(retFlag)){
					BuyOrderTempNew.showTipToast(orderTempNew,"未设置自营店铺支付方式",Toast.LENGTH_SHORT);
					orderTempNew.finish();//关闭结算页面，重新进入
					break;
				}else if("-4".equals(retFlag)){
					BuyOrderTempNew.showAlertToast(orderTempNew,"同一订单只限一个满足“仅限新用户”的活动",Toast.LENGTH_SHORT);
					orderTempNew.finish();//关闭结算页面，重新进入
					break;
				}else{
					if (BuyOrderTempNew.getItemListTemp(orderTempNew) == null) {
					BuyOrderTempNew.showInfoToast(orderTempNew, "确认订单失败",Toast.LENGTH_SHORT);
					orderTempNew.finish();
					break;
				}else{//正常流程
					// The first load wraps a new list in the adapter; later loads clear and refill
					// the list given to the adapter and call notifyDataSetChanged instead of
					// building a new adapter.
					if (BuyOrderTempNew.getAdapter(orderTempNew) == null) {
						// 初始化adapter
						BuyOrderTempNew.setItemList(orderTempNew, new ArrayList<BuyTempOrderVoNew>());
						BuyOrderTempNew.getItemList(orderTempNew).clear();
						BuyOrderTempNew.getItemList(orderTempNew).addAll(BuyOrderTempNew.getItemListTemp(orderTempNew));
						BuyTempOrderAdapter_new vAdapter = new BuyTempOrderAdapter_new(BuyOrderTempNew.getContext(orderTempNew), orderTempNew, BuyOrderTempNew.getItemList(orderTempNew), BuyOrderTempNew.getIsVirtuals(orderTempNew));
						BuyOrderTempNew.setAdapter(orderTempNew,vAdapter);
						BuyOrderTempNew.getListView(orderTempNew).setAdapter(BuyOrderTempNew.getAdapter(orderTempNew));
					} else {
						BuyOrderTempNew.getItemList(orderTempNew).clear();
						BuyOrderTempNew.getItemList(orderTempNew).addAll(BuyOrderTempNew.getItemListTemp(orderTempNew));
						BuyOrderTempNew.getAdapter(orderTempNew).notifyDataSetChanged();
					}
				}
				// 设置合计价格
				orderTempNew.setTotalPrice(BuyOrderTempNew.getItemList(orderTempNew));
				}

			}

			// Reached only on the normal path, where the adapter has been set; every shop group is
			// expanded.
			for (int i = 0; i < BuyOrderTempNew.getAdapter(orderTempNew).getGroupCount(); i++) {
				BuyOrderTempNew.getListView(orderTempNew).expandGroup(i);
			}

			//第一次加载完数据之后设置活动参数
			if(BuyOrderTempNew.isFirstGetData(orderTempNew)){
				// Runs only while isFirstGetData is true; the flag is cleared with false before
				// the copy starts.
				BuyOrderTempNew.clearFirstGetData(orderTempNew, false);
				// Each shop gets its own list holding only that shop's activities.
				for (int i = 0; i < BuyOrderTempNew.getItemList(orderTempNew).size(); i++) {
					ArrayList<BuyTempOrderActivityItemVo>  activityItemVoList=new ArrayList<BuyTempOrderActivityItemVo>();
					for (int j = 0; j <  BuyOrderTempNew.getItemList(orderTempNew).get(i).getActiveItem().size(); j++) {
						BuyTempOrderActivityItemVo vo=new BuyTempOrderActivityItemVo();
						vo.setActivityId(BuyOrderTempNew.getItemList(orderTempNew).get(i).getActiveItem().get(j).getActivityId());
						vo.setActivityType(BuyOrderTempNew.getItemList(orderTempNew).get(i).getActiveItem().get(j).getActivityType()+"");
						vo.setType(BuyOrderTempNew.getItemList(orderTempNew).get(i).getActiveItem().get(j).getType());
						activityItemVoList.add(vo);
					}
					// Entry i of shopCarRequests takes the activities of item i, so that list
					// needs at least as many entries as the item list.
					orderTempNew.shopCarRequests.get(i).setActiveItem(activityItemVoList);
				}
			}

			break;
		case 2:
			// The progress dialog is dismissed before the result check, so it closes on success
			// and failure alike.
			BuyOrderTempNew.getLoadDialog(orderTempNew).dismiss();
			// isResultOk is given the failure and success messages; the submit path goes on only
			// when it returns true.
			if (BuyOrderTempNew.isResultOk(orderTempNew, vResultStr, "订单提交失败,请重试","订单提交成功")) {
				try {
					JSONObject vjsonObject = new JSONObject(vResultStr);
					// A missing "ids" key throws JSONException, which is caught and logged, so the
					// screen stays open and nothing is launched.
					String ids = vjsonObject.getString("ids");
					if (ids != null) {
						Intent vIntent = new Intent(BuyOrderTempNew.getContext(orderTempNew), BuySubOrderResult.class);
						vIntent.putExtra("ids", ids);
						// The virtual-goods flag is passed on only when the screen's value is
						// exactly "1".
						if("1".equals(BuyOrderTempNew.getIsVirtuals(orderTempNew))){
							vIntent.putExtra("isVirtuals","1");
						}
						orderTempNew.startActivity(vIntent);
						// After the result screen is launched, the shared tempMsgVos list is
						// cleared and this screen is closed.
						HQCHApplication.tempMsgVos.clear();
						orderTempNew.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else { // 如果result标识失败或尝试
				BuyOrderTempNew.applyStoreCheck(orderTempNew,vResultStr);
			}
			break;
		default:
			break;
		}
	}

}
