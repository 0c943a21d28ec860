/*
 * Holds one product row's views for BuyCarNewAdapter, so they are looked up only once. The adapter
 * assigns the public fields after construction.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;

public final class BuyCarNewViewHolder
{
	final BuyCarNewAdapter adapter;

	public TextView nameText;//商品名称
	public TextView countText;//数量
	public TextView priceText;//价格

	//sku属性
	public LinearLayout skuLayout;
	public LinearLayout actionLayout;//操作
	public LinearLayout infoLayout;
	public View divider;
	
	private BuyCarNewViewHolder(BuyCarNewAdapter buycarnewadapter)
	{
		adapter = buycarnewadapter;
	}
	
	/**
	 * Sets only the adapter, through the private constructor, and does not keep the marker.
	 */
	public BuyCarNewViewHolder(BuyCarNewAdapter buycarnewadapter, BuyCarNewAdapter.ShopSelectClick marker)
	{
		this(buycarnewadapter);
	}
}
