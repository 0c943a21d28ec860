/*
 * Feeds a grid of attribute option cells from its own internal list. notifyDataSetChanged(boolean,
 * list) rebuilds that list from a caller's option list, either in full or trimmed to the first
 * three. Each cell shows the option name, with a red background and white text when the option's
 * check flag is set, and gray otherwise.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo;

import java.util.ArrayList;
import java.util.List;

import unnamed.SingleTextViewHolder;

public class GoodsAttrsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Owned list that is cleared and refilled rather than replaced, so it is never null. It holds
	 * the caller's option objects themselves, so flag changes on them show after a refresh.
	 */
	private List<InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo> data = new ArrayList<InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo>();

	public GoodsAttrsAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleTextViewHolder holder;
		if (convertView == null) {
			holder = new SingleTextViewHolder();
			convertView = View.inflate(context, R.layout.mall_goods_attrs_grid_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.mall_goods_attrs_item_text);
			convertView.setTag(holder);
		} else {
			holder = (SingleTextViewHolder) convertView.getTag();
		}
		holder.textView.setText(data.get(position).getName());
		// Both branches set the background and the text color, so a recycled cell never keeps the
		// previous option's selected look.
		if (data.get(position).isCheck()) {
			holder.textView.setBackgroundResource(R.drawable.mall_stock_red_background);
			holder.textView.setTextColor(Color.WHITE);
		} else {
			holder.textView.setBackgroundResource(R.drawable.mall_stock_gray_background);
			holder.textView.setTextColor(Color.GRAY);
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	public void notifyDataSetChanged(boolean isCheck, List<InfoReleaseTemplateItemVo.InfoReleaseTemplateOptionVo> list) {
		// A null or empty list returns without touching the current contents or refreshing the
		// view.
		if (list != null && list.size() != 0) {
			data.clear();
			// For example, with five options, true copies all five and false keeps options 0, 1
			// and 2. With two options, false keeps just those two.
			if (isCheck) {
				data.addAll(list);
			} else {
				if (list.size() > 0) {
					data.add(list.get(0));
				}
				if (list.size() >= 2) {
					data.add(list.get(1));
				}
				if (list.size() >= 3) {
					data.add(list.get(2));
				}
			}
			notifyDataSetChanged();
		}
	}
}
