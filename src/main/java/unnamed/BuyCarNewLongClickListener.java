/*
 * On a long press, asks the adapter's activity to delete one goods item. The item is found in the
 * adapter data by the group, activity and order indices fixed when the listener was created.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;

/**
 * 购物车长按事件
 */
public final class BuyCarNewLongClickListener implements View.OnLongClickListener{
	final BuyCarNewAdapter adapter;
	/**
	 * These indices are captured at bind time and resolve, in order, the group, its active item
	 * and the order item. They must still match the data when the press happens.
	 */
	private int groupIndex;
	private int activityIndex;
	private int orderIndex;

	public BuyCarNewLongClickListener(BuyCarNewAdapter adapter, int groupIndex, int activityIndex, int orderIndex)
	{
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.activityIndex = activityIndex;
		this.orderIndex = orderIndex;
	}

	@Override
	public final boolean onLongClick(View view)
	{
		//长按商品
		BuyCarNewAdapter.getActivity(adapter).delCommodity(
				BuyCarNewAdapter.getData(adapter).get(groupIndex).getActiveItem().get(activityIndex).getOrderItem().get(orderIndex).getId(),
						BuyCarNewAdapter.getData(adapter).get(groupIndex).getActiveItem().get(activityIndex).getOrderItem(),
				orderIndex);
		// Returns true, so the long press is consumed and no click follows.
		return true;
	}
}
