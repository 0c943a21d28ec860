/*
 * Holds the views of one activity row for BuyCarNewAdapter, so the adapter looks them up once and
 * then only fills them. All of the public view fields start null and are assigned by the code that
 * inflates the row.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewAdapter;

/**
 * 活动
 */
public final class BuyCarNewActivityViewHolder
{
	/**
	 * The owning adapter is set once, at construction, and never changes.
	 */
	final BuyCarNewAdapter adapter;

	//活动标题
	public TextView titleText;//名称
	public TextView priceText;
	public TextView oldPriceText;
	public TextView statusText;//状态


	//两个按钮
	public Button leftButton;
	public Button rightButton;

	public TextView countText;//数量
	public TextView noteText;//活动标识
	public LinearLayout actionLayout;//操作
	public LinearLayout infoLayout;
	public LinearLayout priceLayout;//总价
	//尾部
	public ImageView arrowIcon;//向上向下箭头
	public LinearLayout bottomLayout;//底部
	public TextView footerText;
	public ImageView footerIcon;
	
	private BuyCarNewActivityViewHolder(BuyCarNewAdapter buycarnewadapter)
	{
		adapter = buycarnewadapter;
	}
	
	/**
	 * Delegates to the private constructor, so only the adapter is stored and the marker is not
	 * kept.
	 */
	public BuyCarNewActivityViewHolder(BuyCarNewAdapter buycarnewadapter, BuyCarNewAdapter.ShopSelectClick marker)
	{
		this(buycarnewadapter);
	}
	
}
