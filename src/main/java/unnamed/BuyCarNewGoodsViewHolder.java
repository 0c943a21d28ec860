/*
 * Caches the views of one goods row for BuyCarNewAdapter. Its public view fields start null and
 * are assigned by the code that inflates the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;

public final class BuyCarNewGoodsViewHolder
{
	final BuyCarNewAdapter adapter;
	public ImageView thumb;//图片
	public TextView nameText;//商品名称
	public TextView priceText;//价格
	public LinearLayout leftLayout;
	public LinearLayout rightLayout;
	
	public View topDivider;//分割线
	public View bottomDivider;
	
	public BuyCarNewGoodsViewHolder(BuyCarNewAdapter buycarnewadapter)
	{
		adapter = buycarnewadapter;
	}
}
