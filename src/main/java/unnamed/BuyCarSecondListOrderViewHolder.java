/*
 * Holds one order row's views for BuyCarNewSecondListAdapter: title, price and count texts, plus a
 * layout for sku attributes. The adapter assigns them after construction.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewSecondListAdapter;

public final class BuyCarSecondListOrderViewHolder
{
	final BuyCarNewSecondListAdapter adapter;


	public TextView titleText;//商品名称
	public TextView priceText;//价格
	public TextView countText;//数量

	//sku属性
	public LinearLayout layout;
	
	private BuyCarSecondListOrderViewHolder(BuyCarNewSecondListAdapter buycarnewsecondlistadapter)
	{
		adapter = buycarnewsecondlistadapter;
	}
	
	/**
	 * Only the adapter is stored, and the listener argument is not kept.
	 */
	public BuyCarSecondListOrderViewHolder(BuyCarNewSecondListAdapter buycarnewsecondlistadapter, BuyCarSecondListLongClickListener marker)
	{
		this(buycarnewsecondlistadapter);
	}
	
}
