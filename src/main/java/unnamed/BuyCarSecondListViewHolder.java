/*
 * Holds the views of one activity row in BuyCarNewSecondListAdapter. These include an editable
 * quantity field, a remote image, two action buttons and a footer with an up/down arrow icon. The
 * public fields start null and are filled by the adapter after the row is inflated.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewSecondListAdapter;

public final class BuyCarSecondListViewHolder
{
	final BuyCarNewSecondListAdapter adapter;

	//活动标题
	public TextView titleText;//名称
	public TextView priceText;
	public TextView oldPriceText;
	public TextView statusText;//状态


	//两个按钮
	public Button leftButton;
	public Button rightButton;

	public EditText countEdit;//数量
	public RemoteImageView image;//标识
	public LinearLayout actionLayout;//操作
	public LinearLayout infoLayout;
	public LinearLayout priceLayout;//总价
	//尾部
	public ImageView arrowIcon;//向上向下箭头
	public LinearLayout bottomLayout;//底部
	public TextView footerText;
	public ImageView footerIcon;
	
	private BuyCarSecondListViewHolder(BuyCarNewSecondListAdapter buycarnewsecondlistadapter)
	{
		adapter = buycarnewsecondlistadapter;

	}

	/**
	 * Only the adapter is kept, and the listener argument is not stored.
	 */
	public BuyCarSecondListViewHolder(BuyCarNewSecondListAdapter buycarnewsecondlistadapter, BuyCarSecondListLongClickListener marker)
	{
		this(buycarnewsecondlistadapter);
	}
}
