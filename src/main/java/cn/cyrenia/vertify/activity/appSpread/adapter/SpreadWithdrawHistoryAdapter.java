/*
 * Lists withdrawal records one per row, reusing the point-history cell layout with its month
 * header hidden. getView binds the title, the time, the amount prefixed with the money sign, and
 * the status name. It shows the help icon only for records whose status is "4". A tap on that icon
 * goes through HelpIconClick to whatever SpreadWithdrawClickListener was given to
 * setSpreadWithdrawClickListener, and with none set the tap does nothing.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;

import java.util.ArrayList;

import unnamed.WithdrawHistoryViewHolder;

/** 提现历史记录列表 */
public class SpreadWithdrawHistoryAdapter extends BaseAdapter {

	private ArrayList<SpreadWithdrawHistoryVo> itemList;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Package-private so that HelpIconClick can read it at tap time. It stays null until the
	 * setter runs, which may happen after rows are already shown.
	 */
	SpreadWithdrawClickListener spreadWithdrawClickListener;

	public SpreadWithdrawHistoryAdapter(Context c, ArrayList<SpreadWithdrawHistoryVo> it) {
		this.context = c;
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemList = it;
	}

	public void setSpreadWithdrawClickListener(SpreadWithdrawClickListener spreadWithdrawClickListener)
	{
		this.spreadWithdrawClickListener = spreadWithdrawClickListener;
	}
	
	@Override
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WithdrawHistoryViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spread_pointhistory_celllist, null);
			holder = new WithdrawHistoryViewHolder(null);
			holder.title = (TextView) convertView.findViewById(R.id.detail_title);
			holder.price = (TextView) convertView.findViewById(R.id.detail_price);
			holder.hiddenView = (TextView) convertView.findViewById(R.id.cell_list_head);
			holder.createTime = (TextView) convertView.findViewById(R.id.detail_time);
			holder.statusName = (TextView) convertView.findViewById(R.id.detail_status);
			holder.helpIcon = (ImageView) convertView.findViewById(R.id.detail_help);
			convertView.setTag(holder);
		} else {
			holder = (WithdrawHistoryViewHolder) convertView.getTag();
		}

		// The shared layout's month header has no use in this list, so it is hidden on every bind,
		// recycled views included.
		holder.hiddenView.setVisibility(View.GONE);
		holder.title.setText(itemList.get(position).getTitle()); 
		holder.createTime.setText(itemList.get(position).getCreateTime());
		holder.price.setText(YYGYContants.moneyFlag + itemList.get(position).getWithdrawPrice());
		holder.statusName.setText(itemList.get(position).getStatusName());
		// Status "4" is the only one that offers help, and the else branch clears an icon that a
		// recycled row may still show.
		if("4".equals(itemList.get(position).getStatus()))
		{
			holder.helpIcon.setVisibility(View.VISIBLE);
		}else {
			holder.helpIcon.setVisibility(View.GONE);
		}
		
		//点击帮助
		holder.helpIcon.setOnClickListener(new HelpIconClick(this, position));
		return convertView;
	}

	/**
	 * Reports the row position captured at bind time. Because a new instance is made on every
	 * bind, the position matches the record that a recycled view now shows.
	 */
	public static class HelpIconClick implements View.OnClickListener {
		final SpreadWithdrawHistoryAdapter adapter;
		final int position;

		HelpIconClick(SpreadWithdrawHistoryAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View paramView) {
			if (this.adapter.spreadWithdrawClickListener != null)
				this.adapter.spreadWithdrawClickListener.onHelpClick(this.position);
		}
	}

	/**
	 * Implemented by the host screen to react to a help tap on the given row position.
	 */
	public abstract interface SpreadWithdrawClickListener {
		public abstract void onHelpClick(int position);
	}
}
