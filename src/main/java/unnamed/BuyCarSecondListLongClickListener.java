/*
 * On a long press, deletes an activity sub-order. It finds the order item at orderPosition inside
 * the ShopCarActivityVo at groupPosition in the adapter data, then hands the item's id, the list
 * that holds it and the index to the activity's delCommodity.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.vo.buy.ShopCarActivityVo;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewSecondListAdapter;

/**
 * 购物车长按事件
 */
public final class BuyCarSecondListLongClickListener implements View.OnLongClickListener{
	final BuyCarNewSecondListAdapter adapter;
	final int groupPosition;
	final int orderPosition;

	public BuyCarSecondListLongClickListener(BuyCarNewSecondListAdapter adapter,int groupPosition, int orderPosition)
	{
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.orderPosition = orderPosition;
	}

	@Override
	public final boolean onLongClick(View view)
	{
		//活动子订单的长按
		BuyCarNewSecondListAdapter.getAct(adapter).delCommodity(
				((ShopCarActivityVo) BuyCarNewSecondListAdapter.getData(adapter).get(groupPosition)).getOrderItem().get(orderPosition).getId(),
				((ShopCarActivityVo) BuyCarNewSecondListAdapter.getData(adapter).get(groupPosition)).getOrderItem(),
				orderPosition);
		// Returns true, so the long press is consumed and no click follows.
		return true;
	}
}
