/*
 * Shows the points flow one entry per row, in the same cell layout as withdrawals, with the help
 * icon hidden and the header reused as a month label. getView fills in the change amount, the
 * running total, the time and the flow status, and colours the amount by its leading sign. It
 * shows the label on the first row and wherever an entry's year and month differ from the row
 * above. Each createTime is assumed to start with a year-month prefix at least seven characters
 * long, such as yyyy-MM.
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
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.PointHistoryListVo;

import java.util.ArrayList;

import unnamed.PointHistoryViewHolder;

/**
 * 积分流水明细
 *
 */
public class spreadPointHistoryAdapter extends BaseAdapter {

	private ArrayList<PointHistoryListVo> itemList;
	private Context context;
	private LayoutInflater mInflater;

	public spreadPointHistoryAdapter(Context c,
			ArrayList<PointHistoryListVo> it) {
		this.context = c;
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemList = it;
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
		PointHistoryViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spread_pointhistory_celllist, null);

			holder = new PointHistoryViewHolder(null);
			// Views are mapped by id onto this holder's own field names, so the title slot shows
			// the flow status and the status slot shows the running total.
			holder.flowStatus = (TextView) convertView
					.findViewById(R.id.detail_title);
			holder.operaPoints = (TextView) convertView
					.findViewById(R.id.detail_price);
			holder.createTime = (TextView) convertView
					.findViewById(R.id.detail_time);
			holder.totalPoint = (TextView) convertView
					.findViewById(R.id.detail_status);
			holder.hiddenIcon = (ImageView) convertView
					.findViewById(R.id.detail_help);
			holder.monthLabel = (TextView) convertView
					.findViewById(R.id.cell_list_head);

			convertView.setTag(holder);
		} else {
			holder = (PointHistoryViewHolder) convertView.getTag();
		}
		

		holder.operaPoints.setText(itemList.get(position).getOperaPoints());
		holder.totalPoint.setText("佣金总额:"+itemList.get(position).getTotalPoint());
		holder.createTime.setText(itemList.get(position).getCreateTime());
		holder.flowStatus.setText(itemList.get(position).getFlowStatus());
		// Only a non-empty amount is coloured: a leading "-" gets one colour and a leading "+"
		// another, while any other first character leaves the colour as it was.
		if (StringUtil.isNotNull((itemList.get(position).getOperaPoints())))
		{
			if ("-".equals((itemList.get(position).getOperaPoints()).substring(0, 1)))
			{
				FunctionPublic.setTextColor(holder.operaPoints, "#5BD385");
			}else if ("+".equals((itemList.get(position).getOperaPoints()).substring(0, 1)))
			{
				FunctionPublic.setTextColor(holder.operaPoints, "#F85F4F");
			}
		}
		
		holder.hiddenIcon.setVisibility(View.GONE);
		
		// The first row always opens with a label, and characters 5 to 7 of a yyyy-MM style time
		// are the month digits.
		if(position==0)
		{
			holder.monthLabel.setVisibility(View.VISIBLE);
			holder.monthLabel.setText(itemList.get(position).getCreateTime().substring(5, 7)+"月");
		}else
		{
			//判断是否跨月
			boolean isMonthChanged = !itemList.get(position).getCreateTime().substring(0, 7).
					equals(itemList.get(position-1).getCreateTime().substring(0, 7));
			// Comparing the first seven characters takes the year into account, so the same month
			// in a different year still starts a new label. Labels group whole months only when
			// the list is in time order.
			if(isMonthChanged)
			{
				holder.monthLabel.setText(itemList.get(position).getCreateTime().substring(5, 7)+"月");
				holder.monthLabel.setVisibility(View.VISIBLE);
			}else {
				holder.monthLabel.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

}
