/*
 * Turns web-service replies for the shopping-cart screen into UI updates, reading the raw reply
 * from the "soresult" string in each message's data and branching on msg.what. Branch 1 loads the
 * cart: it refills the activity's item list, builds or refreshes the expandable adapter, toggles
 * the empty and totals panels and seeds requestList. Branches 2 and 3 finish a save or a delete
 * and then trigger another load, and branch 4 opens the order screen. Every branch works through
 * BuyCarNew's static accessors and public fields, and any other what value is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.ShopCarRequestVo;
import cn.cyrenia.mcd.vo.buy.ShopItemVo;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;
import cn.cyrenia.vertify.activity.buy.BuyOrderTempNew;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyCarNewHandler extends Handler {
	final BuyCarNew activity;

	public BuyCarNewHandler(BuyCarNew activity) {
		super();
		this.activity = activity;
	}


	@SuppressWarnings({ "unused" })
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String backStr = "";
		Bundle bundle = msg.getData();
		backStr = msg.getData().getString("soresult");
		switch (msg.what) {
			case 1:// 加载购物车数据
				try {
					JSONObject json = new JSONObject(backStr);
					if ("-2".equals(json.getString("retFlag"))) { // 请求出错
						
					}
				} catch (JSONException e) {
					// A reply that is not JSON only prints the stack trace; execution still
					// reaches the marker check below.
					e.printStackTrace();
				}
				// On either marker the load view shows the network error and gets a
				// BuyCarNewReloadListener, so the retry starts another load.
				if (WebServiceRequest.NO_DATA.equals(backStr) || WebServiceRequest.WEB_ERROR.equals(backStr)) { //返回空或者错误
					BuyCarNew.getLoad(activity).showError(R.string.network_error, true, false, "255");
					BuyCarNew.getLoad(activity).setInterfaceRef(new BuyCarNewReloadListener(this));
				} else{
					BuyCarNew.getLoad(activity).hidden();
					final Type itemListType = new BuyCarNewItemListTypeToken(this).getType();
					BuyCarNew.setItemListTemp(activity, JsonParserBuy.parseToListByNode(backStr, itemListType, "shopItem"));
					
					// A null parse result becomes an empty list, so the size check below sees 0
					// and shows the empty-cart panel.
					if (BuyCarNew.getItemListTemp(activity) == null) {
						BuyCarNew.setItemListTemp(activity, new ArrayList<ShopItemVo>());
					}

					// The first load builds the adapter over the list from getItemList; later
					// loads clear and refill that same list object and only notify the adapter.
					if (activity.adapter == null) {
						BuyCarNew.getItemList(activity).clear();
						BuyCarNew.getItemList(activity).addAll(BuyCarNew.getItemListTemp(activity));
							activity.adapter = new BuyCarNewAdapter(BuyCarNew.getContext(activity),activity, BuyCarNew.getItemList(activity));
						BuyCarNew.getExplistView(activity).setAdapter(activity.adapter);
					} else {
						BuyCarNew.getItemList(activity).clear();
						BuyCarNew.getItemList(activity).addAll(BuyCarNew.getItemListTemp(activity));
						activity.adapter.notifyDataSetChanged();	
					}
					if (BuyCarNew.getItemListTemp(activity).size() == 0) {
						HQCHApplication.instance.initToast("购物车是空的", Toast.LENGTH_SHORT);
						BuyCarNew.getLlNull(activity).setVisibility(View.VISIBLE);
						BuyCarNew.getLlCaculate(activity).setVisibility(View.GONE);
					} else {
						BuyCarNew.getLlNull(activity).setVisibility(View.GONE);
						BuyCarNew.getLlCaculate(activity).setVisibility(View.VISIBLE);
					}

					// 初始化订单提交类
					for (int i = 0; i < BuyCarNew.getItemList(activity).size(); i++) {
						// Entries are added until requestList matches the item count. For example,
						// 3 items and an empty requestList give 3 entries, and a later reload with
						// the same 3 items adds none.
						if(activity.requestList.size() == BuyCarNew.getItemList(activity).size()){
							continue;
						}
						ShopCarRequestVo shopCarRequestVo = new ShopCarRequestVo();
						shopCarRequestVo.setPreferentialType(BuyCarNew.getItemList(activity).get(i).getPreferentialType());
						shopCarRequestVo.setShopId(BuyCarNew.getItemList(activity).get(i).getShopId());
						activity.requestList.add(shopCarRequestVo);
					}
					for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
						BuyCarNew.getExplistView(activity).expandGroup(i);
					}

					// 设置回调函数
					activity.adapter.setInterfaces(new BuyCarNewShopCarCallback(this));

					// With isImmediatelyBuy set to "1", the first finished load acts as if llIv were
					// tapped.
					if ("1".equals(activity.isImmediatelyBuy) && !activity.isSelectAll) {
						BuyCarNew.getLlIv(activity).performClick();
					}
				}
				break;
			// Branches 2 to 4 dismiss the load dialog and call setFinish(true) before the reply is
			// checked, so the dialog closes on failure as well.
			case 2:// 修改购物车
				BuyCarNew.getLoadDialog(activity).dismiss();
				BuyCarNew.setFinish(activity, true);
				if (BuyCarNew.isCheckOkAlt(activity, backStr, "保存失败", "保存成功")) {
					BuyCarNew.reloadData(activity, 1);
				}
				break;
				
			case 3:// 删除购物车
				BuyCarNew.getLoadDialog(activity).dismiss();
				BuyCarNew.setFinish(activity, true);
				if(BuyCarNew.isCheckOkAll(activity, backStr, "删除失败,请重试", "删除成功")){
					activity.adapter.notifyDataSetChanged();
				}
				// The panel toggle and the reload below run whether or not the delete succeeded.
				if (BuyCarNew.getItemList(activity).size() == 0) {
					BuyCarNew.getLlNull(activity).setVisibility(View.VISIBLE);
					BuyCarNew.getLlCaculate(activity).setVisibility(View.GONE);
				} else {
					BuyCarNew.getLlNull(activity).setVisibility(View.GONE);
					BuyCarNew.getLlCaculate(activity).setVisibility(View.VISIBLE);
				}
				BuyCarNew.reloadData(activity, 1);
				break;
				
			case 4:
				BuyCarNew.getLoadDialog(activity).dismiss();
				BuyCarNew.setFinish(activity, true);
				if(BuyCarNew.isCheckOk(activity, backStr, "提交失败,请重试")){//点击确认订单
					Intent intent = new Intent(BuyCarNew.getContext(activity), BuyOrderTempNew.class);
					// requestList, seeded during load, goes to BuyOrderTempNew as the "vos" extra;
					// each flag extra is added only when its field equals "1".
					intent.putExtra("vos", activity.requestList);
					if ("1".equals(activity.isImmediatelyBuy)) {
						intent.putExtra("isImmediatelyBuy", "1");
					}
					if ("1".equals(activity.isBuyVirtual)) {
						intent.putExtra("isBuyVirtual", "1");
					}
					activity.startActivity(intent);
				}
				break;
		}
	}
}
