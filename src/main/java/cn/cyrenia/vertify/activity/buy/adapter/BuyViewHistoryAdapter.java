/*
 * Shows a flat list of BuyProductVo products. Each row has an image loaded from a URL, the title,
 * the price after the money flag and the sold count after "购买:".
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.adapter.TMyHistoryAdapter;

import java.util.ArrayList;

import unnamed.ItemViewHolder2;

public class BuyViewHistoryAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    private TMyHistoryAdapter.onRightItemClickListener mListener = null;
    private ArrayList<BuyProductVo> itemList;

    public BuyViewHistoryAdapter(Context context, ArrayList<BuyProductVo> itemList)
    {
		// The inflater is fetched once from the context and reused for every row.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
	}

	@Override
	public int getCount()
	{
        // Row count follows the list directly, so the list must not be null.
        return itemList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemViewHolder2 holder = null;
        // A new row caches its subviews in a holder tag, and a recycled row reads them back from
        // that tag.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.c_buy_view_history_item, null);
            holder = new ItemViewHolder2();
            holder.showLayout = (RelativeLayout)convertView.findViewById(R.id.c_buy_product_show_rl);
			holder.image = (RemoteImageView) convertView.findViewById(R.id.product_item_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.product_item_title);
			holder.soldCountText = (TextView) convertView.findViewById(R.id.product_item_number);
			holder.priceText = (TextView) convertView.findViewById(R.id.product_item_price);
			holder.funcButton = (Button) convertView.findViewById(R.id.center_func_btn);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder2) convertView.getTag();
        }
        BuyProductVo fv = itemList.get(position);
        if (fv != null)
        {	
        	holder.image.setImageUrl(fv.getPicPath());
        	holder.titleText.setText(fv.getTitle());
        	// The money flag is joined to the price with no space, so "¥" and 12 show as "¥12".
        	holder.priceText.setText(YYGYContants.moneyFlag + fv.getPrice());
        	holder.soldCountText.setText("购买:"+fv.getSoldCount());

        }

        return convertView;
    }

    public void setOnRightItemClickListener(TMyHistoryAdapter.onRightItemClickListener listener)
    {
        mListener = listener;
    }


}
