/*
 * Binds a list of goods attributes, each row showing the attribute name, an expand arrow and a
 * grid of its options filled by a per-row GoodsAttrsAdapter. The attribute's check flag serves as
 * its expanded state: the grid shows every option when the flag is set and at most the first three
 * otherwise. Clicking the arrow flips that flag on the shared item object and refills the grid.
 * Option clicks go to a GoodsAttrItemClickListener, which is given this adapter, the row position,
 * the holder and the row's grid adapter.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseTemplateItemVo;

import java.util.List;

import unnamed.GoodsAttrItemClickListener;
import unnamed.GoodsAttrViewHolder;

public class GoodsAttrListAdapter extends BaseAdapter{
	private List<InfoReleaseTemplateItemVo> data;
	private Context context;

	// 供选项点击监听读取
	public static List<InfoReleaseTemplateItemVo> getData(GoodsAttrListAdapter a) {
		// Returns the adapter's own list reference, so edits made through it change what the rows
		// render after the next refresh.
		return a.data;
	}


	public GoodsAttrListAdapter(Context context, List<InfoReleaseTemplateItemVo> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null? 0:data.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GoodsAttrViewHolder holder;
		if (convertView == null) {
			holder = new GoodsAttrViewHolder();
			convertView = View.inflate(context, R.layout.mall_goods_attrs_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.mall_goods_attrs_item_title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.mall_goods_attrs_item_expand);
			holder.gridView = (GridView) convertView.findViewById(R.id.mall_goods_attrs_item_grid);
			// A transparent selector replaces the grid's default press highlight on option cells.
			holder.gridView.setSelector(new ColorDrawable(0));
			convertView.setTag(holder);
		} else {
			holder = (GoodsAttrViewHolder) convertView.getTag();
		}
		holder.titleView.setText(data.get(position).getName());
		// A fresh grid adapter is made on every bind, including for recycled rows, so each grid is
		// filled only from this position's options. Both listeners below capture this instance and
		// the position.
		final GoodsAttrsAdapter adapter = new GoodsAttrsAdapter(context);
		holder.gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged(data.get(position).isCheck(), data.get(position).getInfoReleaseTemplateOptionsList());

		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is read before it is flipped. An expanded row (flag true) gets the down
				// arrow and collapses, and a collapsed row gets the up arrow and expands.
				if (data.get(position).isCheck()) {
					((ImageView) v).setImageResource(R.drawable.arrow_down);
				} else {
					((ImageView) v).setImageResource(R.drawable.arrow_up);
				}
				// The grid is refilled for the inverted flag, which is then stored, so the displayed
				// list follows the arrow.
				adapter.notifyDataSetChanged(!data.get(position).isCheck(), data.get(position).getInfoReleaseTemplateOptionsList());
				data.get(position).setCheck(!data.get(position).isCheck());
			}
		});

		holder.gridView.setOnItemClickListener(new GoodsAttrItemClickListener(this, position, holder, adapter));

		return convertView;
	}

}
